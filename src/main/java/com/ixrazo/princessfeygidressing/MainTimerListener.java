package com.ixrazo.princessfeygidressing;

final class MainTimerListener
    implements org.andengine.b.b.b.a
{

    MainTimerListener(MainActivity mainactivity, org.andengine.c.f.a_2 a_2)
    {
        cloudsItem = a_2;
    }

    /**
     * When the startup timer fires, the clouds item starts the same looping pulse as the avatar.
     */
    @Override
    public final void a(org.andengine.b.b.b.b b)
    {
        cloudsItem.a(new org.andengine.c.b.h(new org.andengine.c.b.m(
                new org.andengine.c.b.l(2.0f, 1.0f, .8f, org.andengine.e.g.a.b.a()),
                new org.andengine.c.b.l(2.0f, .8f, 1.0f, org.andengine.e.g.a.b.a())
                )));
    }

    private final org.andengine.c.f.a_2 cloudsItem;
}
