package com.ixrazo.princessfeygidressing;

/**
 * The avatar's click listener: a click does nothing.
 */
final class MainNoopListener
    implements org.andengine.c.f.b
{

    MainNoopListener(MainActivity mainactivity)
    {
    }

    @Override
    public final void a(org.andengine.c.f.a_2 a_2)
    {
    }
}
