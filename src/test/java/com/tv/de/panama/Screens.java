package com.tv.de.panama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Test helpers: fresh service stand-ins, and HomeActivity opened and read as a user sees it. */
final class Screens {

    private Screens() {
    }

    /** The stand-ins keep their data in statics, which outlive one test under Robolectric. */
    static void freshServices() throws ReflectiveOperationException {
        for (Class<?> type : List.of(FirebaseDatabase.class, FirebaseRemoteConfig.class)) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Tests that want server values set the property again after this call.
        System.clearProperty("firebase.remoteconfig");
    }

    /** Fresh stand-ins whose channel node holds Canal Uno (exo), Canal Dos (ts), Noticias (url). */
    static void threeChannels() throws ReflectiveOperationException {
        freshServices();
        db("canales").setValue(Map.of("a", channel("Canal Uno", "exo"), "b", channel("Canal Dos", "ts"),
                "c", channel("Noticias", "url")));
    }

    static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    static Map<String, Object> channel(String name, String link) {
        return Map.of("C", name, "link", link, "url", "http://127.0.0.1:9/" + name.replace(' ', '_'));
    }

    static ActivityController<HomeActivity> openHome() {
        // setup only queues the database answers; settle delivers them before this returns.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        return home;
    }

    /** Delivers what is due: database answers, broadcasts, and one layout pass. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Each row on screen as "C link". */
    static List<String> rows(HomeActivity home) {
        // Only rows with an attached view are counted, so rows scrolled off screen are left out.
        RecyclerView list = home.findViewById(R.id.recyclerview1);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.textview2)).getText() + " "
                    + ((TextView) row.findViewById(R.id.link)).getText());
        }
        return rows;
    }

    /**
     * row indexes the attached child views, in the order rows lists them, not adapter positions.
     */
    static void tap(HomeActivity home, int row) {
        ((RecyclerView) home.findViewById(R.id.recyclerview1)).getChildAt(row).findViewById(R.id.linear1).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
