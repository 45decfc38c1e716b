/*
 * Plays an HLS stream in fullscreen, with the stream address and channel name taken from the
 * launching intent, a loading overlay and a timed retry sequence. playChannel builds the ExoPlayer
 * and a listener: state changes show or hide the overlay, and each playback error restarts the
 * same source. The first error starts three chained six-second countdowns (iniciTimer,
 * continusTimer, finTimer), each relabelling the overlay; when the last one ends, sinSenal blocks
 * further retries. The lifecycle methods stop, re-prepare and pause the single player field, and
 * onDestroy finally releases it.
 */
package com.tv.de.panama;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;

import com.tv.de.panama.databinding.ActivityExoBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ExoActivity extends AppCompatActivity {
    private ActivityExoBinding binding;

    /**
     * Set only in onPause, and onResume only tests it against zero; no seek uses it.
     */
    private long playbackPosition;

    protected ExoPlayer player;

    /**
     * Length in seconds of each countdown stage, so the three stages take 18 seconds in all.
     */
    private static final long COUNTER_TIMES = 6;
    /** The countdown stage that runs now, cancelled when the activity is destroyed. */
    private CountDownTimer timer;
    /** Set when the last stage ends with the "try later" message: later errors are not retried. */
    private boolean sinSenal;


    /**
     * Set only on the pre-R branch of hideSystemBars; on API 30 and later it stays 0, so
     * onWindowFocusChanged never reapplies the flags there.
     */
    private int currentApiVersion;
    private View decorView;

    private long secondRemaining;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hardware acceleration is requested on the window before super.onCreate and before any
        // view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onCreate(savedInstanceState);
        binding = ActivityExoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hideSystemBars();
        playChannel();
        reg();
    }

    public void playChannel() {
        String url = getIntent().getStringExtra("url");
        String canal = getIntent().getStringExtra("C");
        TextView ncanal = findViewById(R.id.ncanal);
        TextView hora = findViewById(R.id.hora);
        ncanal.setText(canal);
        // The pattern gives a 12-hour clock with an AM/PM marker; the label is set once and does
        // not update.
        hora.setText(new SimpleDateFormat("hh:mm aa").format(new Date()));
        binding.playerView.requestFocus();
        binding.playerView.setUseController(true);
        //Create a Media Source
        DefaultHttpDataSource.Factory hlsDataSourceFactory = new DefaultHttpDataSource.Factory();
        // Playlist and segments are fetched through an HTTP data source with its default settings.
        HlsMediaSource media = new HlsMediaSource.Factory(hlsDataSourceFactory).createMediaSource(MediaItem.fromUri(url));

        //setting buffer
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(25000, 50000, 1500, 2000).build();
        // The load control above keeps 25 to 50 seconds buffered and starts playback after 1.5
        // seconds are buffered, or after 2 seconds following a rebuffer. Extension renderers, when
        // bundled, are chosen before platform decoders.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

        //create player
        player = new ExoPlayer.Builder(this, renderersFactory).setLoadControl(loadControl).build();

        // Because playWhenReady is set, playback begins as soon as enough media is buffered, with
        // no user action.
        player.setMediaSource(media);
        player.prepare();
        player.setPlayWhenReady(true);
        binding.playerView.setPlayer(player);

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(@Player.State int playbackState) {
                // Ready: the loading overlay is hidden.
                if (playbackState == Player.STATE_READY) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.in.setVisibility(View.GONE);
                    binding.counterTextView.setVisibility(View.GONE);
                    player.setPlayWhenReady(true);
                } else if (playbackState == Player.STATE_BUFFERING) {
                    binding.in.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.counterTextView.setVisibility(View.GONE);
                    // Keep-screen-on is turned on here and turned off only at STATE_ENDED.
                    binding.playerView.setKeepScreenOn(true);
                } else if (playbackState == Player.STATE_ENDED) {
                    binding.in.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.counterTextView.setVisibility(View.GONE);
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
                // Any other error restarts the same media source through stop, prepare and play.
                player.stop();
                player.prepare();
                player.setPlayWhenReady(true);
                // The counter shows 7 only until the first countdown writes to it, so only the
                // first error starts the chain; later errors just restart the player.
                if (binding.counterTextView.getText().toString().equals("7")) {
                    iniciTimer();
                }
            }
        });
    }

    private void iniciTimer() {
        //setup timer
        timer = new CountDownTimer(COUNTER_TIMES * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up. With 6000 or 5400 ms left it shows 6, and the last partial second
                // shows 1. It never shows 7, the counter's text before the first error.
                secondRemaining = ((millisUntilFinished + 999) / 1000);
                binding.counterTextView.setText("" + secondRemaining);
                binding.in.setText("Cargando Canal en segunda vez ...");
                binding.counterTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                secondRemaining = 0;
                binding.counterTextView.setText("0");
                // The next stage starts only from onFinish, so the stages run one after another
                // and never overlap.
                continusTimer();
            }
        }.start();

    }

    /**
     * Second stage, with the same length and rounding as iniciTimer and different overlay text; it
     * ends by starting finTimer.
     */
    private void continusTimer() {
        //setup timer
        timer = new CountDownTimer(COUNTER_TIMES * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                secondRemaining = ((millisUntilFinished + 999) / 1000);
                binding.counterTextView.setText("" + secondRemaining);
                binding.in.setText("Cargando Canal en Tercera vez ...");
                binding.counterTextView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onFinish() {
                secondRemaining = 0;
                binding.counterTextView.setText("0");
                finTimer();
            }
        }.start();
    }

    /**
     * Last stage: its onFinish sets sinSenal instead of starting another timer, so at most three
     * stages run per activity.
     */
    private void finTimer() {
        //setup timer
        timer = new CountDownTimer(COUNTER_TIMES * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                secondRemaining = ((millisUntilFinished + 999) / 1000);
                binding.counterTextView.setText("" + secondRemaining);
                binding.in.setText("Cargando Canal en cuarta vez ...");
                binding.counterTextView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onFinish() {
                secondRemaining = 0;
                // The player keeps its state; only the next error is no longer retried.
                sinSenal = true;
                binding.in.setText("Canal si señal, Intente mas tarde..");
                binding.counterTextView.setText("0");
                // The counter is hidden so that only the no-signal message stays on the overlay.
                binding.counterTextView.setVisibility(View.GONE);
            }
        }.start();
    }


    /**
     * The field is cleared after release, so a second call does nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop calls stop, which leaves the player idle, so prepare is needed here to load the
        // same media source again when the activity comes back.
        player.prepare();
        player.setPlayWhenReady(true);

        if (binding.playerView != null) {
            // Lets the player view resume its rendering surface together with the activity.
            binding.playerView.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The position is non-zero only after a pause that caught the player playing, so this
        // branch resumes playback only in that case.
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
            // Only a player set to play has its position saved and play-when-ready cleared.
            if (player.getPlayWhenReady()) {
                playbackPosition = player.getCurrentPosition();
                player.setPlayWhenReady(false);
                player.getPlaybackState();
            }
        }
        // Pauses in every case, even when the branch above was skipped.
        player.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping while hidden releases the loading and decoding work; onStart prepares the
        // player again.
        player.stop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels whichever countdown stage is current, so no tick writes to views after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        releasePlayer();
    }


    @SuppressLint("ObsoleteSdkInt")
    private void hideSystemBars() {
        // On API 30 and later the insets controller hides the status and navigation bars together;
        // if the decor view has no controller yet, nothing is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getDecorView().getWindowInsetsController();
            if (insetsController == null) {
                return;
            }
            // A swipe shows the bars briefly over the content, and they hide again by themselves.
            insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            insetsController.hide(WindowInsets.Type.systemBars());
        } else {
            decorView = getWindow().getDecorView();
            currentApiVersion = android.os.Build.VERSION.SDK_INT;
            decorView = getWindow().getDecorView();
            // Before API 30, whenever the system clears the fullscreen flag, the listener applies
            // the immersive flags again.
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(immersiveFlags());
                }
            });
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on each focus gain, for example after a dialog or the notification shade closes, to
        // enter immersive mode again.
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(immersiveFlags());
        }
    }


    private void reg() {
        findViewById(R.id.regresar).setOnClickListener(view -> {

            Intent intent = new Intent(ExoActivity.this, HomeActivity.class);
            // HomeActivity opens on top and this activity is not finished; when it is covered,
            // onStop stops the player.
            startActivity(intent);
        });
    }

    public int immersiveFlags() {
        // The LAYOUT flags let the content extend under the bars, HIDE_NAVIGATION and FULLSCREEN
        // hide the bars, and IMMERSIVE_STICKY lets a swipe reveal them briefly without clearing
        // these flags.
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }

}
