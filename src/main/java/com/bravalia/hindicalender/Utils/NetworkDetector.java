/*
 * Reports whether the device has network connectivity through two static checks on
 * ConnectivityManager. isNetworkAvailable scans every known network and returns true at the first
 * one in the CONNECTED state. isConnect looks only at the active network and also accepts one that
 * is still connecting.
 */
package com.bravalia.hindicalender.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

public class NetworkDetector {
    /**
     * Set by the constructor; the static checks take their own context parameter instead of this
     * field.
     */
    private Context context;


    public NetworkDetector(Context context) {
        this.context = context;
    }

    /**
     * Returns false for a null context. On Lollipop and later it iterates getAllNetworks. Before
     * Lollipop it uses getAllNetworkInfo and logs the type name of the first connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        if(context == null) {
            return false;
        }
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (Network network : connectivityManager.getAllNetworks()) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            if (connectivityManager != null) {
                NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            Log.d("Network",
                                    "NETWORKNAME: " + anInfo.getTypeName());
                            return true;
                        }
                    }
                }

            }
        }
        return false;
    }
    /**
     * A null active network gives false. Any exception, for example one from a null context, is
     * caught and also reported as false.
     */
    public static boolean isConnect(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo != null)
                if (networkInfo.isConnected() || networkInfo.isConnectedOrConnecting()) {
                    return true;
                }

            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
