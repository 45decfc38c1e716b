package com.tv.de.panama;

import static com.tv.de.panama.Screens.openHome;
import static com.tv.de.panama.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** What HomeActivity does as it opens: the update check and the notification permission. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartupTest {

    /**
     * Gives each test its own files, deleted after it, so one test's config file never reaches
     * another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void fresh() throws Exception {
        Screens.freshServices();
    }

    /**
     * Writes {"new_version_code": code} to a new file and names that file in the property, so the
     * code goes in as a JSON string.
     */
    private void serverVersion(String code) throws Exception {
        File values = folder.newFile();
        Files.writeString(values.toPath(), "{\"new_version_code\": \"" + code + "\"}");
        System.setProperty("firebase.remoteconfig", values.getPath());
    }

    @Test
    public void newerVersionOffersTheStore() throws Exception {
        // Expects the update dialog; the texts asserted below show 2.5 as the current version and
        // 2.6 as the new one.
        serverVersion("17");
        HomeActivity home = openHome().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so back or a tap outside cannot close it; here only button1 closes it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("2.5", text(dialog, R.id.version_actual));
        assertEquals("2.6", text(dialog, R.id.nueva_vercion));
        // Drops the activities started while opening, so the next read gets the intent that the
        // store button starts.
        shadowOf(home).clearNextStartedActivities();
        dialog.findViewById(R.id.button2).performClick();
        assertEquals("market://details?id=com.tv.de.panama", shadowOf(home).getNextStartedActivity().getDataString());

        // Where no app handles market:, the store's web page opens instead.
        String web = "https://play.google.com/store/apps/details?id=com.tv.de.panama";
        // A browser that resolves the web URL, so only that intent passes the check turned on
        // below.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // From here Robolectric throws ActivityNotFoundException for an intent that nothing
        // resolves, as the market: one now is, which drives the fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.button2).performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());

        // The other button closes the dialog without starting anything.
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        // The code this test's name treats as the same version, so no dialog is expected.
        serverVersion("16");
        openHome();
        // Null means no dialog was created during startup at all, not just one that was hidden.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void notificationPermissionIsAskedUnlessGranted() {
        // With nothing granted, opening asks for POST_NOTIFICATIONS and nothing else.
        HomeActivity home = openHome().get();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);

        // Granted at application level, so the second HomeActivity opened next sees the grant and
        // asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertNull(shadowOf(openHome().get()).getLastRequestedPermission());
    }
}
