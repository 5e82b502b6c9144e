package com.ixrazo.princessfeygidressing;

final class MainHideListener
    implements org.andengine.c.f.b
{

    MainHideListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    /**
     * The fourth menu button shows the dialog with the website item.
     */
    @Override
    public final void a(org.andengine.c.f.a_2 a_2)
    {
        activity.showSecondAboutDialog();
    }

    final MainActivity activity;
}
