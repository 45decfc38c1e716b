/*
 * Runs ExoActivity and TsActivity against a loopback HTTP server that returns a playlist for .m3u8
 * paths and one MPEG-TS segment for any other path. It checks the screen and the player state
 * through the activity lifecycle. The player loads on its own threads while Robolectric keeps the
 * main looper paused, so await alternates advancing the looper's clock with real sleeps. The
 * failure test points both activities at a port where nothing listens and follows the retry
 * messages on screen.
 */
package com.tv.de.panama;

import static com.tv.de.panama.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The players, on streams served on loopback: one audio-only MPEG-TS segment, alone or in HLS. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    /**
     * A finished playlist (ENDLIST) of one 2-second segment. The relative name seg.ts resolves
     * against the playlist's URL, so the segment request comes back to this server.
     */
    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n"
            + "#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:2.0,\nseg.ts\n#EXT-X-ENDLIST\n";
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        byte[] segment;
        try (InputStream in = getClass().getResourceAsStream("/media/seg.ts")) {
            segment = in.readAllBytes();
        }
        // Port 0 lets the system choose a free port, which is read back into base; backlog 0 takes
        // the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Any path that does not end in .m3u8 gets the segment, so stream.ts and seg.ts both
            // serve the same bytes.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".m3u8") ? PLAYLIST.getBytes() : segment;
            // The length sets a fixed Content-Length, so the whole body must be written before
            // close ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        // Zero stops the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type, String url) {
        // The activities take the stream from the "url" extra and the channel name from "C"; the
        // tests find that name in R.id.ncanal.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("url", url).putExtra("C", "Canal Uno");
        // setup runs create, start, post-create and resume, and makes the window visible before it
        // returns.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs the main looper and the player's threads until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 2000 rounds of 20 ms of looper time plus a 5 ms real sleep. That allows up to 40
        // s on the looper clock and takes at least 10 s of wall time before the assertion fails.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void exoActivityPlaysHls() throws Exception {
        ActivityController<ExoActivity> controller = open(ExoActivity.class, base + "index.m3u8");
        ExoActivity activity = controller.get();
        assertEquals("Canal Uno", text(activity, R.id.ncanal));
        // The clock shows 12-hour time with AM or PM, for example 09:05 PM.
        assertTrue(text(activity, R.id.hora).matches("\\d\\d:\\d\\d [AP]M"));
        View overlay = activity.findViewById(R.id.progressBar);
        await(() -> activity.player.getPlaybackState() == Player.STATE_READY);
        // Once the player is ready, both the loading overlay and the R.id.in message are hidden.
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.in).getVisibility());

        activity.findViewById(R.id.regresar).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Stopping the activity leaves the player idle.
        controller.pause().stop();
        assertEquals(Player.STATE_IDLE, activity.player.getPlaybackState());
        // Coming back puts the player into buffering again, with the overlay shown until the
        // player is ready.
        controller.restart().start();
        assertEquals(Player.STATE_BUFFERING, activity.player.getPlaybackState());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        controller.resume();
        await(() -> activity.player.getPlaybackState() == Player.STATE_READY && overlay.getVisibility() == View.GONE);
        // After destroy, the activity's player field is null.
        controller.pause().stop().destroy();
        assertNull(activity.player);
    }

    @Test
    public void tsActivityPlaysAStream() throws Exception {
        // A bare segment URL with no playlist in front of it.
        ActivityController<TsActivity> controller = open(TsActivity.class, base + "stream.ts");
        TsActivity activity = controller.get();
        assertEquals("Canal Uno", text(activity, R.id.ncanal));
        await(() -> activity.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        controller.pause().stop().destroy();
        assertNull(activity.player);
    }

    @Test
    public void aFailingStreamIsRetriedUnderThreeCountdownsThenLeft() throws Exception {
        int closed;
        // Takes a free loopback port and closes the socket at once, so nothing listens there and
        // every load fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        // Both activities go through the same check. The player is read from the PlayerView
        // because Activity has no player field.
        for (Class<? extends Activity> type : List.of(ExoActivity.class, TsActivity.class)) {
            Activity activity = open(type, "http://127.0.0.1:" + closed + "/index.m3u8").get();
            TextView message = activity.findViewById(R.id.in);
            Player player = ((PlayerView) activity.findViewById(R.id.playerView)).getPlayer();
            // The first failure is waited for in real time; from then on each step is timed on the
            // looper clock.
            await(() -> message.getText().toString().equals("Cargando Canal en segunda vez ..."));
            // Each 6 s of looper time moves the message one step: third try, fourth try, then the
            // no-signal message.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals("Cargando Canal en Tercera vez ...", message.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals("Cargando Canal en cuarta vez ...", message.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals("Canal si señal, Intente mas tarde..", message.getText().toString());
            // After the last message the player ends up reporting an error.
            await(() -> player.getPlayerError() != null);
            // Ten more seconds of looper time still leave the player idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        }
    }
}
