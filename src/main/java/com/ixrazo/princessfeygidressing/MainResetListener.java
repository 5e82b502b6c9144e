package com.ixrazo.princessfeygidressing;

final class MainResetListener
    implements org.andengine.c.f.b
{

    MainResetListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    /**
     * The second menu button opens the flower-vase screen.
     */
    @Override
    public final void a(org.andengine.c.f.a_2 a_2)
    {
        activity.openFloralLayer();
    }

    final MainActivity activity;
}
