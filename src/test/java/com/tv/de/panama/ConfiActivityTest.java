/*
 * Reaches the settings screen the way a user does: it clicks set on a freshly opened home and
 * builds ConfiActivity from the intent that click queued. Each test then checks one control: the
 * version label, back to home, copying to the clipboard with a toast, the share chooser, the store
 * links and the non-cancelable privacy dialog.
 */
package com.tv.de.panama;

import static com.tv.de.panama.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened from the home screen's set button. */
@RunWith(RobolectricTestRunner.class)
public class ConfiActivityTest {

    private ConfiActivity confi;

    @Before
    public void open() throws Exception {
        Screens.freshServices();
        HomeActivity home = Screens.openHome().get();
        // Clears anything home queued while opening, so the next read returns exactly the intent
        // from the set click.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.set).performClick();
        // Building from the queued intent gives the settings screen the same extras it would get
        // on a device.
        confi = Robolectric.buildActivity(ConfiActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private Intent click(int id) {
        // Returns the single intent queued by this click, or null if the click started nothing.
        confi.findViewById(id).performClick();
        return shadowOf(confi).getNextStartedActivity();
    }

    @Test
    public void showsTheVersion() {
        assertEquals("2.5", text(confi, R.id.ver));
    }

    @Test
    public void backOpensHome() {
        assertEquals(HomeActivity.class.getName(), click(R.id.reg).getComponent().getClassName());
    }

    @Test
    public void copyPutsTheAddressOnTheClipboard() {
        confi.findViewById(R.id.cop).performClick();
        ClipboardManager clipboard = (ClipboardManager) confi.getSystemService(Context.CLIPBOARD_SERVICE);
        // Compared with the label's own text rather than a literal, so the test follows whatever
        // address the layout shows.
        assertEquals(text(confi, R.id.cor), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Correo Copiado", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheStoreLink() {
        Intent chooser = click(R.id.com);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartir Aplicación", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual send intent inside EXTRA_INTENT, so the type and text are
        // read from there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Only a fragment and the link suffix are checked, so the rest of the share wording may
        // change.
        assertTrue(text.contains(" en Panamá ") && text.endsWith("https://play.google.com/store/apps/details?id=com.tv.de.panama"));
    }

    @Test
    public void storePagesOpen() {
        // Only the prefix of the developer page address is fixed here; the id after it is not
        // checked.
        assertTrue(click(R.id.mas).getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        assertEquals("https://play.google.com/store/apps/details?id=com.tv.de.panama", click(R.id.cal).getDataString());
    }

    @Test
    public void privacyDialogClosesOnlyFromItsButton() {
        confi.findViewById(R.id.pol).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so back presses and outside taps leave it open, and button1 is the only
        // way to close it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());
    }
}
