// Stand-in for Google Maps' GoogleMap: keeps markers and camera, and lists the markers as text
// lines "title, snippet, lat, lng" in the view it is shown in; a title or snippet that was never
// set is left out.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng cameraTarget;
    private float cameraZoom;
    private TextView display;

    GoogleMap() {
    }

    /** Shows this map's markers in the given view (the latest view replaces any earlier one). */
    void setDisplay(TextView view) {
        display = view;
        refresh();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::refresh);
        markers.add(marker);
        refresh();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (update.zoom != null) {
            cameraZoom = update.zoom;
        }
    }

    public void clear() {
        markers.clear();
        refresh();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** Null until moveCamera has been called. */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }

    private void refresh() {
        if (display == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Marker m : markers) {
            if (text.length() > 0) {
                text.append('\n');
            }
            LatLng p = m.getPosition();
            for (String set : new String[] {m.getTitle(), m.getSnippet()}) {
                if (set != null) {
                    text.append(set).append(", ");
                }
            }
            text.append(p == null ? "null, null" : p.latitude + ", " + p.longitude);
        }
        display.setText(text);
    }
}
