// Stand-in for Google Maps' MapFragment: its view is a MapView showing the fragment's map.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapView(inflater.getContext(), null, map);
    }

    /** Calls back later on the main thread, never inside this call; works before the view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        MapView.deliverLater(map, callback);
    }
}
