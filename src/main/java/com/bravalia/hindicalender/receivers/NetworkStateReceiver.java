/*
 * onReceive reports to the listener given through setListener and does nothing while none is set.
 */
package com.bravalia.hindicalender.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravalia.hindicalender.Utilis.Utils;

/** Tells its listener when the network comes or goes. */
public class NetworkStateReceiver extends BroadcastReceiver {

    public interface NetworkStateListener {
        void onConnected();

        void onDisconnected();
    }

    private NetworkStateListener listener;

    public void setListener(NetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) return;
        // Asks Utils.isOnline for the state at this moment instead of reading the broadcast, so
        // every broadcast reports the present connection.
        if (Utils.isOnline(context)) listener.onConnected();
        else listener.onDisconnected();
    }
}
