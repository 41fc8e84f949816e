// Stand-in for Google Maps' OnMapReadyCallback: the real Maps SDK needs Google Play services and
// Google's servers, which can't be had here. Only what the app's MapFragment uses.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
