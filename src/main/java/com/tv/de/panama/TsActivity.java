/*
 * Plays one stream full screen with a Media3 ExoPlayer. onCreate hides the system bars, then
 * playChannel reads the "url" and "C" extras, shows the channel name and the current time, builds
 * the player with a custom buffer policy and attaches it to the binding's PlayerView. A listener
 * switches the loading text, spinner and counter by playback state, and reloads the stream on each
 * error. The first error seen while the counter reads "7" also starts a chain of three six-second
 * CountDownTimer stages. The chain ends with a no-signal message and sets sinSenal, which stops
 * further reloads. The lifecycle methods pause, stop, re-prepare and finally release the player,
 * and onDestroy cancels whichever stage is still running.
 */
package com.tv.de.panama;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;

import com.tv.de.panama.databinding.ActivityExoBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TsActivity extends AppCompatActivity {
    protected ExoPlayer player;
    /**
     * Written in onPause only while the player was set to play, so onResume treats a non-zero
     * value as a sign that playback had been running.
     */
    private long playbackPosition;
    /**
     * Set only in the pre-Android R branch of hideSystemBars. On R and later it stays 0, so
     * onWindowFocusChanged skips the legacy flags there.
     */
    private int currentApiVersion;
    private View decorView;
    /**
     * Whole seconds left in the running stage: rounded up in each onTick and set to 0 in each
     * onFinish.
     */
    private long secondRemaining;
    private ActivityExoBinding binding;
    /**
     * Length of each countdown stage in seconds. Times 1000 it gives the 6000 ms each
     * CountDownTimer runs, ticking every 1000 ms.
     */
    private static final long COUNTER_TIMES=6;
    /** The countdown stage that runs now, cancelled when the activity is destroyed. */
    private CountDownTimer timer;
    /** Set when the last stage ends with the "try later" message: later errors are not retried. */
    private boolean sinSenal;


    @OptIn(markerClass = UnstableApi.class)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before the content view is attached, because that is when Android applies this
        // window flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);


        super.onCreate(savedInstanceState);
        // bind throws if the layout lacks any of the four views used below, so the binding fields
        // need no null checks.
        binding = ActivityExoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        hideSystemBars();

        // Must run after setContentView, since it reads views through the binding and
        // findViewById.
        playChannel();
        reg();
    }
    @OptIn(markerClass = UnstableApi.class)
    public  void playChannel(){
        binding.playerView.requestFocus();
        binding.playerView.setUseController(true);

        // Both extras come from the launching Intent and neither is checked before use: url goes
        // to MediaItem.fromUri and canal to the label.
        String url = getIntent().getStringExtra("url");
        String canal = getIntent().getStringExtra("C");

        TextView ncanal = findViewById(R.id.ncanal);
        TextView hora = findViewById(R.id.hora);

        ncanal.setText(canal);
        // 12-hour clock with a marker, e.g. 14:05 shows as 02:05 PM, with the marker text
        // following the default locale; it is written once and not updated.
        hora.setText(new SimpleDateFormat("hh:mm aa").format(new Date()));


        // Keep 25 s to 50 s of media loaded, start once 1.5 s is buffered, and resume after a
        // stall once 2 s is buffered.
        int minBufferMs = 25000;
        int maxBufferMs = 50000;
        int bufferForPlaybackMs = 1500;
        int bufferForPlaybackAfterRebufferMs = 2000;
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
                .build();
        // PREFER makes ExoPlayer try extension decoders before the platform ones when both can
        // handle a format.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        player = new ExoPlayer.Builder(this,renderersFactory).setLoadControl(loadControl).build();
        MediaItem mediaItem = MediaItem.fromUri(url);

        // The item is queued and loading starts before the view is attached, and playWhenReady
        // makes playback begin as soon as STATE_READY is reached.
        player.addMediaItem(mediaItem);
        player.prepare();
        player.setPlayWhenReady(true);
        binding.playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // Keep-screen-on is left as buffering set it, so it stays on while the stream
                // plays.
                if(playbackState == Player.STATE_READY) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.in.setVisibility(View.GONE);
                    binding.counterTextView.setVisibility(View.GONE);
                    player.setPlayWhenReady(true);

                }
                else if(playbackState == Player.STATE_BUFFERING) {
                    binding.in.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.counterTextView.setVisibility(View.GONE);
                    binding.playerView.setKeepScreenOn(true);
                }
                else {
                    // idle or ended
                    binding.in.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.counterTextView.setVisibility(View.GONE);
                    // Idle or ended lets the screen turn off again, while playWhenReady stays true
                    // so a later prepare starts playing at once.
                    binding.playerView.setKeepScreenOn(false);
                    player.setPlayWhenReady(true);
                }
            }


            @Override
            public void onPlayerErrorChanged(@Nullable PlaybackException error) {
                // A cleared error needs no retry, and none follows the "try later" message.
                if (error == null || sinSenal) {
                    return;
                }

                // stop() returns the player to STATE_IDLE and prepare() reloads the same item, so
                // every error gives a fresh attempt at the stream.
                player.stop();
                player.prepare();
                player.setPlayWhenReady(true);

                // The stages only write "6" to "1" and "0" into the counter. Once a chain has
                // started, this test fails and later errors reload without starting a second
                // chain.
                String v =binding.counterTextView.getText().toString();
                if (v.equals("7")) {
                    iniciTimer();
                }

            }

        });


    }

    private void iniciTimer(){
        // The field always holds the running stage, so onDestroy can cancel whichever one is live.
        timer = new CountDownTimer(COUNTER_TIMES*1000, 1000) {
            public void onTick(long l) {
                // The value is rounded up to whole seconds. For example, l=6000 and l=5400 give 6
                // and l=400 gives 1, so the display runs from 6 to 1 and never reads "7".
                secondRemaining = (l + 999) / 1000;
                binding.counterTextView.setText(secondRemaining + "");
                binding.in.setText("Cargando Canal en segunda vez ...");
                binding.counterTextView.setVisibility(View.VISIBLE);
            }

            public void onFinish() {
                secondRemaining = 0;

                binding.counterTextView.setText("0");
                // Starting the next stage from onFinish runs the three stages back to back, about
                // 18 s in all.
                continusTimer();

            }
        }.start();
    }
    private void continusTimer() {
        timer = new CountDownTimer(COUNTER_TIMES*1000, 1000) {
            public void onTick(long l) {
                // Same rounding as the first stage, e.g. l=5400 gives 6; only the status text
                // differs.
                secondRemaining = (l + 999) / 1000;
                binding.counterTextView.setText(secondRemaining + "");
                binding.in.setText("Cargando Canal en Tercera vez ...");
                binding.counterTextView.setVisibility(View.VISIBLE);
            }

            public void onFinish() {
                secondRemaining = 0;

                binding.counterTextView.setText("0");
                // Hands over to the last stage, whose onFinish ends the chain.
                finTimer();

            }
        }.start();
    }

    /**
     * Last stage. Its onFinish shows the final message and ends the chain and the retries.
     */
    private void finTimer() {
        timer = new CountDownTimer(COUNTER_TIMES*1000, 1000) {
            public void onTick(long l) {
                secondRemaining = (l + 999) / 1000;
                binding.counterTextView.setText(secondRemaining + "");
                binding.in.setText("Cargando Canal en cuarta vez ...");
                binding.counterTextView.setVisibility(View.VISIBLE);
            }

            public void onFinish() {
                secondRemaining = 0;
                // From here on, onPlayerErrorChanged returns early. Nothing in this class clears
                // the flag, so reloads on error stop for this activity.
                sinSenal = true;
                binding.in.setText("Canal si señal, Intente mas tarde..");
                binding.counterTextView.setText("0");
                // Hidden because the chain is over and no further count follows.
                binding.counterTextView.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop's stop() leaves the player idle, so prepare() is needed here to reload the stream
        // when the activity is shown again.
        player.prepare();
        player.setPlayWhenReady(true);
        if(binding.playerView!=null){
            // Lets the PlayerView resume its video surface together with the activity.
            binding.playerView.onResume();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after onPause saved a position, i.e. the player had been set to play when the
        // activity was paused.
        if (playbackPosition != 0) {
            if (player != null) {
                player.setPlayWhenReady(true);
                player.getPlaybackState();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            if (player.getPlayWhenReady()) {
                // Saved before playWhenReady is cleared, since afterwards getPlayWhenReady would
                // report false.
                playbackPosition = player.getCurrentPosition();
                player.setPlayWhenReady(false);
                player.getPlaybackState();
            }
        }
        player.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops loading and drops buffered media while the activity is hidden; onStart prepares
        // again.
        player.stop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the running stage keeps its ticks from writing to views after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        releasePlayer();
    }
    @OptIn(markerClass = UnstableApi.class)
    private void releasePlayer() {
        if (player != null) {
            // The field is nulled after release so the null checks in onResume and onPause skip
            // the released player, and the view is detached from it.
            player.release();
            player = null;
            binding.playerView.setPlayer(null);

        }
    }
    private void hideSystemBars() {
        // Android R and later hide bars through WindowInsetsController; older versions use system
        // UI visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
            if (insetsController == null) {
                return;
            }
            // Hidden bars come back only on a swipe from an edge, and then only briefly.
            insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            insetsController.hide(WindowInsets.Type.systemBars());
        } else {
            decorView = getWindow().getDecorView();
            currentApiVersion = Build.VERSION.SDK_INT;
            decorView = getWindow().getDecorView();

            // Re-applies the immersive flags whenever the fullscreen flag is cleared, so bars
            // brought back by the system are hidden again.
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(immersiveFlags());

                    }

                }

            });
        }
    }

    /**
     * Layout flags keep content laid out behind the bars, hide flags remove them, and
     * IMMERSIVE_STICKY lets bars shown by a swipe hide again by themselves.
     */
    public int immersiveFlags() {
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        // Applies the flags each time the window regains focus, e.g. after a dialog closes.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(immersiveFlags());
        }
    }

    private void reg() {
        ImageView regresar = findViewById(R.id.regresar);

        // Opens HomeActivity without finishing this one, so this activity stays on the back stack
        // with its player stopped by onStop.
        regresar.setOnClickListener(v -> {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        });
    }


}
