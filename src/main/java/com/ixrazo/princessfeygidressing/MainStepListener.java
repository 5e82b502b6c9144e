package com.ixrazo.princessfeygidressing;

final class MainStepListener
    implements org.andengine.c.f.b
{

    MainStepListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    /**
     * The first menu button opens the dress-up screen.
     */
    @Override
    public final void a(org.andengine.c.f.a_2 a_2)
    {
        activity.openDressLayer();
    }

    final MainActivity activity;
}
