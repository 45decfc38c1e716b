/*
 * Turns every broadcast it receives into a connected or not-connected verdict and passes that to
 * each registered listener. Each delivery asks the connectivity service afresh and keeps no state
 * between deliveries, so only listeners added before a broadcast arrives hear about it.
 */
package com.tv.de.panama;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives connectivity changes and tells each listener whether the device's active network is
 * connected.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    private final List<NetworkStateReceiverListener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = manager.getActiveNetworkInfo();
        // A null active network (no network at all) counts as disconnected, exactly like a network
        // that exists but is not connected.
        boolean connected = active != null && active.isConnected();
        // Listeners are called in the order they were added, and one added twice is called twice.
        for (NetworkStateReceiverListener listener : listeners) {
            if (connected) {
                listener.networkAvailable();
            } else {
                listener.networkUnavailable();
            }
        }
    }

    public void addListener(NetworkStateReceiverListener listener) {
        listeners.add(listener);
    }

    public interface NetworkStateReceiverListener {
        void networkAvailable();

        void networkUnavailable();
    }
}
