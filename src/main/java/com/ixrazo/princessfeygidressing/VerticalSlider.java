/*
 * Vertical picker. buildItems stacks one sprite per region in scrollEntity, itemHeight apart, and
 * touches drag the strip. A press on the background starts a gesture, moving past slideThreshold
 * switches to sliding, and ACTION_MOVE passes touchStartY plus the drag distance to
 * scrollEntity.c. Release picks an index from scrollEntity.o() through indexAt and hands it to
 * scrollToIndex, which animates and notifies the IndexSelectListener. addBottomBar must come
 * before buildItems, scrollToIndex or any touch, and setBackground and addOverlay must come before
 * touches or a(boolean), since these use the fields without null checks.
 */
package com.ixrazo.princessfeygidressing;

import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.c.a_2;

public final class VerticalSlider extends org.andengine.b.a.a.a
    implements org.andengine.c.d.c
{

    public VerticalSlider(IndexSelectListener indexselectlistener, SceneBase scenebase)
    {
        // Starting at -1 makes the first scrollToIndex count as a change, even for index 0, so the
        // listener hears about it. state stays null until the first ACTION_DOWN.
        selectedIndex = -1;
        itemHeight = 100F;
        b(scenebase.camera);
        scene = scenebase;
        listener = indexselectlistener;
        a((org.andengine.c.d.c) this);
        slideThreshold = 30F;
        ease = org.andengine.e.g.a.c.a();
    }

    // Rounds the scroll offset to the nearest item index
    private int indexAt(float f)
    {
        // With itemHeight 100, -230 gives 2.3, ceil gives 3, and 3 - 2.3 = 0.7 drops it to 2. -250
        // gives 2.5, which also becomes 2, so exact halves go to the lower index. With no items
        // the clamp returns -1.
        float f1 = -f / itemHeight;
        int i = (int)Math.ceil(f1);
        if(i - f1 >= 0.5F)
            i--;
        return Math.min(items.size() - 1, Math.max(0, i));
    }

    public final void setBackground(float x, float y, org.andengine.opengl.c.d.b region)
    {
        // background is also the hit area that ACTION_DOWN checks with a.
        background = new org.andengine.c.f.d(x, y, region, scene.getVertexBufferObjectManager());
        c(background);
    }

    /**
     * When i is already selected the strip only snaps back, so the listener is told once per
     * change. The target is -i*itemHeight, so 3 gives -300.
     */
    public final void scrollToIndex(int i)
    {
        if(selectedIndex != i)
        {
            selectedIndex = i;
            float f = i * itemHeight * -1F;
            // The first change builds scrollAnim from baseY and attaches it. Later changes reuse
            // it through a with 0.3, the current o() and the new target.
            if(scrollAnim == null)
            {
                scrollAnim = new org.andengine.c.b.i(baseY, f, ease);
                scrollAnim.f();
                scrollEntity.a(scrollAnim);
            } else
            {
                scrollAnim.a(0.3F, scrollEntity.o(), f);
            }
            // The listener's boolean result is ignored.
            listener.onSelect(i);
        } else if(scrollAnim != null)
        {
            // A release at the selected index still snaps the strip back to it.
            scrollAnim.a(0.3F, scrollEntity.o(), i * itemHeight * -1F);
        }
    }

    /**
     * Passes the flag to every item and to background, overlay and scrollEntity, so all three of
     * those must already exist.
     */
    @Override
    public final void a(boolean flag)
    {
        for(int i = 0; i < items.size(); i++)
            items.get(i).a(flag);

        background.a(flag);
        overlay.a(flag);
        scrollEntity.a(flag);
    }

    /**
     * A rebuild replaces this slider's items.
     */
    final void buildItems(org.andengine.opengl.c.d.b regions[])
    {
        // Item i gets x scrollEntity.p()/2 and y scrollEntity.o() + i*itemHeight, so three items
        // with o() 0 get 0, 100 and 200.
        scrollEntity.B();
        items.clear();
        for(int i = 0; i < regions.length; i++)
        {
            org.andengine.c.f.d d1 = new org.andengine.c.f.d(scrollEntity.p() / 2.0F, scrollEntity.o() + itemHeight * i, regions[i], scene.getVertexBufferObjectManager());
            d1.b(120);
            scrollEntity.c(d1);
            items.add(d1);
        }

        // Nulling scrollAnim makes the next change start a fresh animation from baseY.
        // selectedIndex is kept, so asking again for the same index does nothing.
        b(scrollAnim);
        scrollAnim = null;
        // baseY is passed back to scrollEntity.c, the value addBottomBar recorded.
        scrollEntity.c(baseY);
    }

    /**
     * Consumes a press on the background, moves after the threshold, and an up or cancel only
     * while SLIDING. Up and cancel always call scrollToIndex, even after a tap that never moved.
     */
    @Override
    public final boolean a(org.andengine.input.a.a_2 a1)
    {
        float f = a1.c();
        switch(a1.e())
        {
        case MotionEvent.ACTION_DOWN:
            if(background.a(a1.b(), a1.c()))
            {
                touchDownY = f;
                touchStartY = scrollEntity.o();
                state = SlideState.STARTED;
                return true;
            } else
            {
                // A press the background's a rejects sets IDLE and is not consumed, so later moves
                // return false.
                state = SlideState.IDLE;
                return false;
            }

        case MotionEvent.ACTION_MOVE:
            // Crossing the threshold re-bases touchDownY, so the strip does not jump: with a press
            // at 100 and a crossing at 130, the drag distance restarts from 0.
            if(state == SlideState.STARTED && Math.abs(f - touchDownY) >= slideThreshold)
            {
                state = SlideState.SLIDING;
                touchDownY = f;
                return true;
            }
            if(state == SlideState.SLIDING)
            {
                // Continuing that example, touchStartY 0 with the finger at 180 gives 0 + 50 = 50
                // for scrollEntity.c.
                float f1 = f - touchDownY;
                scrollEntity.c(touchStartY + f1);
                return true;
            } else
            {
                return false;
            }

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            break;

        default:
            // Any other action is only logged and is not consumed.
            Log.e("durak4", "y=" + scrollEntity.o());
            return false;
        }
        // Both branches snap to indexAt of the current o(), and only the return value differs.
        if(state == SlideState.SLIDING)
        {
            float f2 = f - touchDownY;
            scrollToIndex(indexAt(scrollEntity.o()));
            Log.e("durak2", "y=" + scrollEntity.o() + " delta=" + f2);
            return true;
        } else
        {
            scrollToIndex(indexAt(scrollEntity.o()));
            Log.e("durak3", "y=" + scrollEntity.o() + " touchY=" + f);
            return false;
        }
    }

    /**
     * scrollEntity is centred on half of the region's b() and c() inside bottomBar. Its initial
     * o() becomes baseY, where the first animation and every buildItems reset start.
     */
    public final void addBottomBar(float x, float y, org.andengine.opengl.c.d.b region)
    {
        bottomBar = new org.andengine.c.a.a(x, y, region.b(), region.c());
        bottomBar.b(10);
        c(bottomBar);
        scrollEntity = new a_2(region.b() / 2.0F, region.c() / 2.0F);
        bottomBar.c(scrollEntity);
        baseY = scrollEntity.o();
    }

    public final void addOverlay(float x, float y, org.andengine.opengl.c.d.b region)
    {
        // The b values in use are 10 for bottomBar, 120 for items and 200 for overlay.
        overlay = new org.andengine.c.f.d(x, y, region, scene.getVertexBufferObjectManager());
        overlay.b(200);
        c(overlay);
    }

    /**
     * Each slider has its own list, so a slider that was never built has no items.
     */
    private final ArrayList<org.andengine.c.f.d> items = new ArrayList<org.andengine.c.f.d>();
    private org.andengine.c.a.a bottomBar;
    protected org.andengine.c.f.d background;
    private a_2 scrollEntity;
    /**
     * scrollEntity.o() just after addBottomBar, used as the start of a fresh scrollAnim.
     */
    private float baseY;
    /**
     * Null until the first selection change, and null again after buildItems.
     */
    private org.andengine.c.b.i scrollAnim;
    private SlideState state;
    private IndexSelectListener listener;
    /**
     * The index most recently passed to scrollToIndex as a change, or -1 before any.
     */
    private int selectedIndex;
    protected final SceneBase scene;
    /**
     * Spacing between items and the divisor in indexAt, fixed at 100.
     */
    private float itemHeight;
    /**
     * Finger travel, 30, needed before STARTED becomes SLIDING.
     */
    private float slideThreshold;
    /**
     * scrollEntity.o() at the press, the base that drag distances are added to.
     */
    private float touchStartY;
    /**
     * The finger's y at the press, then reset to its y when the threshold is crossed.
     */
    private float touchDownY;
    private org.andengine.c.f.d overlay;
    private org.andengine.e.g.a.d ease;

}
