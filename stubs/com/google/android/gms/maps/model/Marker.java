// Stand-in for Google Maps' Marker: the real Maps SDK needs Google Play services and Google's
// servers, which can't be had here. A position and title kept in its map's marker list.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {

    private final LatLng position;
    private final String title;
    private final Collection<Marker> owner;

    /** Made by the stand-in GoogleMap.addMarker; owner is that map's marker list. */
    public Marker(LatLng position, String title, Collection<Marker> owner) {
        this.position = position;
        this.title = title;
        this.owner = owner;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /** Takes the marker off its map; does nothing if it is already gone. */
    public void remove() {
        owner.remove(this);
    }
}
