/*
 * Splash screen that shows a three-second countdown, then opens HomeActivity and finishes itself.
 * onCreate sets the numero label and the "data" entry of the "contar" preferences before starting
 * the timer, and onDestroy cancels the timer.
 */
package com.tv.de.panama;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.tv.de.panama.databinding.ActivityMainBinding;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    private SharedPreferences contar;
    private ActivityMainBinding binding;
    private long secondsRemaining;
    private static final long COUNTER_TIME = 3;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        contar = getSharedPreferences("contar", MODE_PRIVATE);
        // A saved non-empty value is shown first, but the next line always replaces it with "0",
        // so "data" holds "0" after each launch.
        if (!contar.getString("data", "").equals(""))
            binding.numero.setText(contar.getString("data", ""));
        binding.numero.setText("0");
        // commit writes synchronously on the main thread, and its result is ignored.
        contar.edit().putString("data", binding.numero.getText().toString()).commit();
        createTimer();
    }

    private void createTimer() {
        timer = new CountDownTimer(COUNTER_TIME * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Truncates, then adds one: with 2995 ms left it shows 3, with 1200 it shows 2 and
                // with 400 it shows 1; onFinish then writes the final 0.
                secondsRemaining = ((millisUntilFinished / 1000) + 1);
                Objects.requireNonNull(binding.counterTextView).setText("" + secondsRemaining);
            }
            @Override
            public void onFinish() {
                secondsRemaining = 0;
                binding.counterTextView.setText("0");
                startHomeActivity();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash closed before the countdown ends opens nothing.
        timer.cancel();
    }

    public void startHomeActivity() {
        startActivity(new Intent(MainActivity.this, HomeActivity.class));
        // Finishing removes the splash from the back stack, so pressing back in HomeActivity does
        // not return to it.
        finish();
    }
}
