/*
 * Taps rows of the three-channel home list and checks where each tap leads. The row's link type
 * picks the target: exo and ts open player activities carrying the name and url extras, and url
 * opens the address with ACTION_VIEW. When the ad message is si, a counter stored in preferences
 * sends every second tap through a gate dialog before the player opens. data() reseeds the
 * channels before each test, so tests share no data.
 */
package com.tv.de.panama;

import static com.tv.de.panama.Screens.channel;
import static com.tv.de.panama.Screens.db;
import static com.tv.de.panama.Screens.openHome;
import static com.tv.de.panama.Screens.tap;
import static com.tv.de.panama.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** A tap on a row of the home list: the link decides the player, and the ad gate may come first. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTapTest {

    @Before
    public void data() throws Exception {
        Screens.threeChannels();
    }

    /**
     * Takes the next intent from the shadow's queue, so two calls in a row check two successive
     * launches. The expected url comes from channel(name, ""), so this relies on the url not
     * depending on the link type.
     */
    private static void assertOpened(HomeActivity home, Class<?> player, String name) {
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(player.getName(), started.getComponent().getClassName());
        assertEquals(name, started.getStringExtra("C"));
        assertEquals(channel(name, "").get("url"), started.getStringExtra("url"));
    }

    private static String counter(HomeActivity home) {
        // The tap counter is kept as a string under key data in preferences contar. An empty
        // string means it was never written.
        return home.getSharedPreferences("contar", Context.MODE_PRIVATE).getString("data", "");
    }

    @Test
    public void urlRowOpensItsAddress() {
        HomeActivity home = openHome().get();
        // Row 2 is Noticias, whose link type is url.
        tap(home, 2);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(channel("Noticias", "").get("url"), started.getDataString());
    }

    @Test
    public void exoRowOpensTheHlsPlayer() {
        // The message is set before home opens so the screen has it when the taps happen.
        db("ads/app/men").setValue("si");
        HomeActivity home = openHome().get();
        tap(home, 0);
        assertOpened(home, ExoActivity.class, "Canal Uno");
        // A first tap with the message set counts once: numero and the stored counter both read 1,
        // and no gate appears.
        assertEquals("1", text(home, R.id.numero));
        assertEquals("1", counter(home));
    }

    @Test
    public void tsRowOpensTheTsPlayerAndLeavesTheCounterWithoutTheMessage() {
        // With no, the counter stays 0 across both taps and both taps open the player directly.
        db("ads/app/men").setValue("no");
        HomeActivity home = openHome().get();
        tap(home, 1);
        assertOpened(home, TsActivity.class, "Canal Dos");
        tap(home, 1);
        assertOpened(home, TsActivity.class, "Canal Dos");
        assertEquals("0", text(home, R.id.numero));
    }

    @Test
    public void everySecondTapGoesThroughTheAdGate() {
        db("ads/app/men").setValue("si");
        HomeActivity home = openHome().get();
        tap(home, 1);
        assertOpened(home, TsActivity.class, "Canal Dos");
        // Clears the queue so the null check below sees only what the second tap starts.
        shadowOf(home).clearNextStartedActivities();

        // Trace: the first tap set the counter to 1, so this second tap resets it to 0, starts
        // nothing and shows the gate instead.
        tap(home, 1);
        assertEquals("0", counter(home));
        assertNull(shadowOf(home).getNextStartedActivity());
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        // button1 closes the gate without opening the player and counts as a tap, raising the
        // counter to 1. That is why the next tap meets the gate again.
        gate.findViewById(R.id.button1).performClick();
        assertFalse(gate.isShowing());
        assertEquals("1", text(home, R.id.numero));
        assertEquals("1", counter(home));

        tap(home, 1);
        gate = ShadowDialog.getLatestDialog();
        // button2 closes the gate and opens a countdown dialog. Its text reads 3, 2 and 1 a second
        // apart, and the player opens on the tick after 1.
        gate.findViewById(R.id.button2).performClick();
        assertFalse(gate.isShowing());
        Dialog countdown = ShadowDialog.getLatestDialog();
        assertTrue(countdown.isShowing());
        // A short idle runs the countdown's first update, which is posted at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals("3", text(countdown, R.id.counterTextView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", text(countdown, R.id.counterTextView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", text(countdown, R.id.counterTextView));
        // At 1 the player has not started yet; it starts only on the following one-second tick.
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertOpened(home, TsActivity.class, "Canal Dos");
        assertFalse(countdown.isShowing());
    }

    @Test
    public void aShownInterstitialIsShownOnceAndTheNextPromptOpensThePlayer() throws Exception {
        db("ads/app/men").setValue("si");
        HomeActivity home = openHome().get();
        int[] shown = {0};
        // A fake interstitial is put into the private mInterstitialAd field by reflection. Its
        // show counts calls and posts the dismissal to the main looper, so the dismissal arrives
        // later, not inside show.
        Field ad = HomeActivity.class.getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        ad.set(home, new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void show(Activity activity) {
                shown[0]++;
                new Handler(Looper.getMainLooper()).post(() -> callback.onAdDismissedFullScreenContent());
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }
        });
        // Each round makes one direct tap, then a gated tap answered with button2. Four idle
        // seconds cover the three-second countdown. shown staying at 1 after both rounds means the
        // ad is shown once and the second round reaches the player without it.
        for (int prompt = 0; prompt < 2; prompt++) {
            tap(home, 0);
            assertOpened(home, ExoActivity.class, "Canal Uno");
            tap(home, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertOpened(home, ExoActivity.class, "Canal Uno");
            assertEquals(1, shown[0]);
        }
    }
}
