// Stand-in for Google Maps' Marker: a marker on a GoogleMap stand-in, which it tells when it moves.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private final String title;
    private final String snippet;
    private final Runnable onMove;

    /** Made by GoogleMap.addMarker; onMove lets the map redraw when the marker moves. */
    public Marker(MarkerOptions options, Runnable onMove) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.onMove = onMove;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onMove.run();
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
