/*
 * Walks the app's chain of screens in Robolectric, starting from its launcher entry. It resolves
 * the launcher activity and builds and starts it, then lets the main looper run for five simulated
 * seconds. Next it follows whatever activity that screen started, repeating until no further
 * activity is started. Finally it writes the visible text of the last screen to standard output,
 * listing any RecyclerView rows as name and link.
 */
package com.tv.de.panama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in Robolectric as a phone would (see README): the launcher activity, with the
 * database stand-in on the sample in stubs/, then each screen it opens, and prints what the last
 * screen shows. Not a test: the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Set before any activity is built, so every screen in the chain reads the database from
        // the sample file.
        System.setProperty("firebase.database", "stubs/sample-database.json");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Finds the launcher activity by querying the package manager with the MAIN/LAUNCHER
        // intent and taking the first match.
        intent.setClassName(intent.getPackage(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0).activityInfo.name);
        Activity activity = null;
        // The loop stops when a screen starts nothing, or starts an intent without a component,
        // such as a link opened with ACTION_VIEW. Because the first intent always has a component,
        // activity is never null after the loop.
        while (intent != null && intent.getComponent() != null) {
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Advances the simulated clock so delayed main-thread tasks posted within five seconds
            // run before the next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Hidden or gone subtrees are skipped entirely, so the dump shows only what the screen
        // displays.
        if (view.getVisibility() != View.VISIBLE) return;
        // Tested before the ViewGroup branch because RecyclerView is itself a ViewGroup. Only rows
        // that are currently laid out are printed, not every item in the adapter.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            System.out.println("Channels:");
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewGroup row = (ViewGroup) list.getChildAt(i);
                System.out.println("  " + ((TextView) row.findViewById(R.id.textview2)).getText()
                        + " [" + ((TextView) row.findViewById(R.id.link)).getText() + "]");
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
