/*
 * Holds the main activity and, when its engine menu item is clicked, forwards the click to
 * openWebsite without any checks.
 */
package com.ixrazo.princessfeygidressing;

final class MainSyncListener
    implements org.andengine.c.f.b
{

    MainSyncListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    /**
     * The clouds button opens the website.
     */
    @Override
    public final void a(org.andengine.c.f.a_2 a_2)
    {
        activity.openWebsite();
    }

    final MainActivity activity;
}
