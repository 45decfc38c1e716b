/*
 * Checks the splash screen. On opening it stores "0" under data in the contar preferences and
 * shows 3. It counts down once per second of main-looper time. After the third second it starts
 * HomeActivity and finishes.
 */
package com.tv.de.panama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashCountsDownThenOpensHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView counter = activity.findViewById(R.id.counterTextView);
        assertEquals("0", activity.getSharedPreferences("contar", 0).getString("data", ""));
        assertEquals("3", counter.getText().toString());
        // idleFor advances Robolectric's paused main-looper clock and runs only what falls due, so
        // each call is one tick of the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", counter.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", counter.getText().toString());
        // At 1 nothing has started yet; home opens only once the third second has passed.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
