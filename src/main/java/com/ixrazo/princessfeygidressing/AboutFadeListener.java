package com.ixrazo.princessfeygidressing;

final class AboutFadeListener
    implements org.andengine.b.b.b.a
{

    AboutFadeListener(AboutDlg aboutdlg)
    {
        dialog = aboutdlg;
    }

    /**
     * Fires once, 2 seconds after showDelayed, and brings in the dialog's cards.
     */
    @Override
    public final void a(org.andengine.b.b.b.b b)
    {
        dialog.animateCards();
    }

    final AboutDlg dialog;
}
