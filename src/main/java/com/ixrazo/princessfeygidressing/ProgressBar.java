/*
 * Builds a bar from three regions: textures[0] and textures[1] become sprites at x and y, and
 * textures[2] becomes fillSprite inside sliderRect. sliderRect's x is half of textures[1].b() left
 * of x. The entries are passed to c in the order topSprite, sliderRect, bottomSprite.
 */
package com.ixrazo.princessfeygidressing;

public final class ProgressBar extends org.andengine.b.a.a.a
{

    public ProgressBar(float x, float y, SceneBase scenebase, org.andengine.opengl.c.d.b regions[])
    {
        // regions needs at least three entries, because indices 0, 1 and 2 are read.
        textures = regions;
        b(scenebase.camera);
        scene = scenebase;
        topSprite = new org.andengine.c.f.d(x, y, textures[1], scene.getVertexBufferObjectManager());
        c(topSprite);
        topSprite.a_(0.5F);
        fillSprite = new org.andengine.c.f.d(textures[2].b() / 2.0F, textures[2].c() / 2.0F, textures[2], scene.getVertexBufferObjectManager());
        sliderRect = new org.andengine.c.a.a(x - textures[1].b() / 2.0F, y, textures[1].b(), textures[1].c());
        c(sliderRect);
        // Captured once, so setProgress scales against it: with b() 200, progress 0.5 gives 100, 1
        // gives 200 and 0 gives 0.
        barFullWidth = textures[1].b();
        sliderRect.t();
        sliderRect.v();
        sliderRect.w();
        sliderRect.x();
        sliderRect.c(fillSprite);
        bottomSprite = new org.andengine.c.f.d(x, y, textures[0], scene.getVertexBufferObjectManager());
        c(bottomSprite);
    }

    public final void setProgress(float f)
    {
        sliderRect.d(barFullWidth * f);
    }

    protected final SceneBase scene;
    private float barFullWidth;
    private org.andengine.opengl.c.d.b textures[];
    private org.andengine.c.f.d topSprite;
    private org.andengine.c.f.d bottomSprite;
    private org.andengine.c.f.d fillSprite;
    private org.andengine.c.a.a sliderRect;
}
