/*
 * Places two sprites at the same point, spriteA from the back region and spriteB from the face
 * region, and shows one of them by passing 0 or 1 to each sprite's a_ according to selected.
 * animateSelect attaches a modifier whose ToggleCallback calls applyState and then queues an
 * AnimateRunnable on the scene's update thread. row, column and frameIndex are only stored here,
 * for callers.
 */
package com.ixrazo.princessfeygidressing;

import org.andengine.c.a_2;

public final class DressSwitcher extends a_2
{

    public DressSwitcher(float x, float y, org.andengine.opengl.c.d.b backRegion, org.andengine.opengl.c.d.b faceRegion, int frameIndex, 
            int cardId, int row, int column, float dealDelay, SceneBase scenebase)
    {
        selected = false;
        fading = false;
        scene = scenebase;
        this.row = row;
        this.column = column;
        this.frameIndex = frameIndex;
        // cardId becomes both sprites' layerIndex, and only spriteA gets a modifier built from
        // dealDelay and a TintCallback.
        spriteA = new LeftRotatingSprite(this, x, y, backRegion, cardId, scene);
        spriteA.a(new org.andengine.c.b.b(dealDelay, new TintCallback(this)));
        spriteB = new RightRotatingSprite(this, x, y, faceRegion, cardId, scene);
        scene.scene.c(spriteA);
        scene.scene.c(spriteB);
        // Only spriteB goes through this second scene call, and detach undoes it with the matching
        // b call.
        scene.scene.a((org.andengine.c.d.d)spriteB);
        spriteA.b(100);
        spriteB.b(100);
        // Runs last, so a new switcher starts unselected, with spriteA at 1 and spriteB at 0.
        applyState();
    }

    public final void detach()
    {
        scene.scene.b((org.andengine.c.d.d)spriteB);
        spriteA.A();
        spriteB.A();
    }

    /**
     * Forwards only to spriteA, so spriteB keeps its own value.
     */
    @Override
    public final void a_(float f)
    {
        spriteA.a_(f);
    }

    /**
     * selected is set before the modifier is built, so the callback and AnimateRunnable later read
     * the new value. Selecting attaches the modifier to spriteA and deselecting attaches it to
     * spriteB.
     */
    public final void animateSelect(boolean flag)
    {
        selected = flag;
        org.andengine.c.b.m modifier = new org.andengine.c.b.m(new ToggleCallback(this), new org.andengine.c.b.k());
        if(selected)
        {
            spriteA.a(modifier);
        } else
        {
            spriteB.a(modifier);
        }
    }

    /**
     * Sets fading and gives spriteB a new modifier, while spriteA gets none.
     */
    public final void fadeOut()
    {
        fading = true;
        spriteB.a(new org.andengine.c.b.m(new org.andengine.c.b.j(new org.andengine.c.b.a(0.5F, 1.0F, 0.0F), new org.andengine.c.b.l())));
    }

    /**
     * Selected gives spriteA 0 and spriteB 1, and unselected gives the reverse. It is called from
     * the constructor and from ToggleCallback.
     */
    final void applyState()
    {
        if(selected)
        {
            spriteA.a_(0.0F);
            spriteB.a_(1.0F);
        } else
        {
            spriteA.a_(1.0F);
            spriteB.a_(0.0F);
        }
    }

    /**
     * Goes through animateSelect, so each toggle also starts the modifier.
     */
    public final void toggle()
    {
        animateSelect(!selected);
    }

    public boolean selected;
    SceneBase scene;
    JointSprite spriteA;
    JointSprite spriteB;
    int row;
    int column;
    public int frameIndex;
    public boolean fading;
}
