package com.ixrazo.princessfeygidressing;

final class MainPauseListener
    implements org.andengine.c.f.b
{

    MainPauseListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    /**
     * The third menu button shows the difficulty dialog.
     */
    @Override
    public final void a(org.andengine.c.f.a_2 a_2)
    {
        activity.showAboutDialog();
    }

    final MainActivity activity;
}
