/*
 * Covers the home screen's data flow. The list first fills from the canales node and is written as
 * JSON to preferences info. A later opening shows that cached list at once, with the loading label
 * visible, until the live node replaces it once the screen is visible. The tests also check that
 * later node changes only rewrite the cache, that search filters by name regardless of case, and
 * that pull-to-refresh rebuilds the adapter. Further checks cover the ad message cached in
 * preferences men and a connectivity banner that reacts only while the screen is resumed.
 */
package com.tv.de.panama;

import static com.tv.de.panama.Screens.channel;
import static com.tv.de.panama.Screens.db;
import static com.tv.de.panama.Screens.openHome;
import static com.tv.de.panama.Screens.rows;
import static com.tv.de.panama.Screens.settle;
import static com.tv.de.panama.Screens.tap;
import static com.tv.de.panama.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** The home screen's list, its cache, live changes, search, refresh, ad message and banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void data() throws Exception {
        Screens.threeChannels();
    }

    private static String cache(HomeActivity home) {
        // Reads the raw cache string from key info in preferences info, or an empty string if it
        // was never written.
        return home.getSharedPreferences("info", Context.MODE_PRIVATE).getString("info", "");
    }

    @Test
    public void listShowsTheNodeThenTheCacheOnTheNextOpening() {
        HomeActivity home = openHome().get();
        // Each row reads as name then link type, in node order.
        assertEquals(List.of("Canal Uno exo", "Canal Dos ts", "Noticias url"), rows(home));
        assertEquals(View.GONE, home.findViewById(R.id.textviewCargar).getVisibility());
        // Checked for shape, a JSON object holding the Noticias name, rather than exact text, so
        // key order does not matter.
        assertTrue(cache(home).startsWith("{") && cache(home).endsWith("}") && cache(home).contains("\"C\":\"Noticias\""));

        // The node is cut to one channel before the second opening, so three items there can only
        // come from the cache.
        db("canales").setValue(Map.of("a", channel("Canal Uno", "exo")));
        // Built up to resume but not made visible; at this point the screen still shows the cached
        // list.
        ActivityController<HomeActivity> next = Robolectric.buildActivity(HomeActivity.class).create().start().resume();
        RecyclerView list = next.get().findViewById(R.id.recyclerview1);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, next.get().findViewById(R.id.textviewCargar).getVisibility());
        // Only after becoming visible and settling does the live one-channel node replace the
        // cached rows.
        next.visible();
        settle();
        assertEquals(List.of("Canal Uno exo"), rows(next.get()));
    }

    @Test
    public void cachedListKeepsBracketsInsideNames() {
        // Brackets inside a name must come back intact from the cache.
        db("canales").setValue(Map.of("a", channel("Canal [HD]", "exo")));
        openHome();
        // Built with create only, so the list can come only from the cache.
        RecyclerView list = Robolectric.buildActivity(HomeActivity.class).create().get().findViewById(R.id.recyclerview1);
        // Measured and laid out by hand because the activity is never attached to a window;
        // without this the RecyclerView has no child rows to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        assertEquals("Canal [HD]", ((TextView) list.getChildAt(0).findViewById(R.id.textview2)).getText().toString());
    }

    @Test
    public void liveChangesRewriteTheCacheButNotTheRows() {
        ActivityController<HomeActivity> controller = openHome();
        HomeActivity home = controller.get();
        // An addition, a field change and a removal each rewrite the cache, checked one after
        // another.
        db("canales/d").setValue(channel("Deportes", "exo"));
        settle();
        assertTrue(cache(home).contains("Deportes"));
        db("canales/a/C").setValue("Canal 1");
        settle();
        assertTrue(cache(home).contains("Canal 1") && !cache(home).contains("Canal Uno"));
        db("canales/b").setValue(null);
        settle();
        assertFalse(cache(home).contains("Canal Dos"));
        // The rows are still the original three, so live events never touch the adapter.
        assertEquals(List.of("Canal Uno exo", "Canal Dos ts", "Noticias url"), rows(home));
        // Row 1 still opens Canal Dos although it was removed from the node, because rows keep the
        // data they were built with.
        tap(home, 1);
        assertEquals("Canal Dos", shadowOf(home).getNextStartedActivity().getStringExtra("C"));

        String cached = cache(home);
        // After the screen is destroyed, a later node change must leave the cache exactly as it
        // was.
        controller.pause().stop().destroy();
        db("canales/e").setValue(channel("Cine", "exo"));
        settle();
        assertEquals(cached, cache(home));
    }

    @Test
    public void searchShowsTheRowsWhoseNameHoldsTheText() {
        HomeActivity home = openHome().get();
        EditText search = home.findViewById(R.id.edittext1);
        home.findViewById(R.id.buscar).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.bus).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.salir).getVisibility());
        // CANAL matches Canal Uno and Canal Dos but not Noticias, so matching ignores case and
        // looks for the text anywhere in the name.
        search.setText("CANAL");
        settle();
        assertEquals(List.of("Canal Uno exo", "Canal Dos ts"), rows(home));
        // No match gives an empty list, not the full list.
        search.setText("deportes");
        settle();
        assertEquals(List.of(), rows(home));

        // salir hides the search bar, clears the text and restores all three rows.
        home.findViewById(R.id.salir).performClick();
        settle();
        assertEquals(View.GONE, home.findViewById(R.id.bus).getVisibility());
        assertEquals("", search.getText().toString());
        assertEquals(3, rows(home).size());
    }

    @Test
    public void pullToRefreshRebuildsTheListAndStopsTheSpinner() throws Exception {
        HomeActivity home = openHome().get();
        SwipeRefreshLayout re = home.findViewById(R.id.re);
        RecyclerView.Adapter<?> before = ((RecyclerView) home.findViewById(R.id.recyclerview1)).getAdapter();
        // Refreshing is switched on first so the test can see it switched off afterwards.
        re.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(re)).onRefresh();
        settle();
        assertFalse(re.isRefreshing());
        // A different adapter object shows the list was rebuilt, not merely notified of a change.
        assertNotSame(before, ((RecyclerView) home.findViewById(R.id.recyclerview1)).getAdapter());
        assertEquals(3, rows(home).size());
    }

    @Test
    public void adMessageIsShownStoredAndShownFirstOnTheNextOpening() {
        // Set before opening, so the first screen shows the message and stores it in preferences
        // men.
        db("ads/app/men").setValue("si");
        HomeActivity home = openHome().get();
        assertEquals("si", text(home, R.id.mens));
        assertEquals("si", home.getSharedPreferences("men", Context.MODE_PRIVATE).getString("data", ""));

        db("ads/app/men").setValue("no");
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class).create().start().resume().get();
        // Before settling, the next opening shows the stored si. After settling it shows the live
        // no.
        assertEquals("si", text(next, R.id.mens));
        settle();
        assertEquals("no", text(next, R.id.mens));
    }

    @Test
    public void bannerTellsConnectivityWhileResumed() throws Exception {
        ActivityController<HomeActivity> controller = openHome();
        HomeActivity home = controller.get();
        View banner = home.findViewById(R.id.internet);
        ImageView image = home.findViewById(R.id.imageviewInter);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        // The default shadow network is connected, so this broadcast reports a connected device.
        home.sendBroadcast(change);
        settle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The background colour expected for the connected state, together with the publi image
        // and the connected text.
        assertEquals(0xFF4CAF50, ((ColorDrawable) banner.getBackground()).getColor());
        assertEquals(R.drawable.publi, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("Conectado a Internet", text(home, R.id.textviewInter));
        // Real sleeps rather than looper idling, so the banner is expected to hide on wall-clock
        // time. It is still shown after 1.5 s, and the test then polls for up to 50 steps of 100
        // ms until it is gone.
        Thread.sleep(1500);
        settle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        for (int i = 0; i < 50 && banner.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            settle();
        }
        assertEquals(View.GONE, banner.getVisibility());

        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo up = manager.getActiveNetworkInfo();
        // A null active network is what NetworkStateReceiver treats as disconnected.
        shadowOf(manager).setActiveNetworkInfo(null);
        home.sendBroadcast(change);
        settle();
        assertEquals(0xFFF44336, ((ColorDrawable) banner.getBackground()).getColor());
        assertEquals(R.drawable.cloud_off, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("Sin conexión a internet", text(home, R.id.textviewInter));

        // Once paused, a broadcast with the network back up changes nothing. The disconnected text
        // stays and the banner stays visible.
        controller.pause();
        shadowOf(manager).setActiveNetworkInfo(up);
        home.sendBroadcast(change);
        settle();
        assertEquals("Sin conexión a internet", text(home, R.id.textviewInter));
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
