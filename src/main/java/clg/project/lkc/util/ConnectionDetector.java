/*
 * Asks ConnectivityManager for the active network and reports true only when one exists and is
 * connected.
 */
package clg.project.lkc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the active network is connected; LoginActivity and MapFragment ask it.
 */
public class ConnectionDetector {

    private Context context;

    /**
     * The Context is held for the detector's lifetime.
     */
    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the service returns null, which counts as offline instead of
        // throwing.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
