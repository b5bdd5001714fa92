/*
 * Shows all loaded launches as markers on one full-size map. populateLaunches only stores the
 * list; drawing waits until the map is ready. It is then done by a runnable that retries every
 * second until the list is non-empty, then adds one marker per launch. The fragment forwards its
 * lifecycle calls to the MapView, and onDestroy drops any pending retry.
 */
package luna.android.launches;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import luna.android.launches.api.models.Launch;

import orbyt.spacehub.R;

public class LaunchMapFragment extends Fragment implements OnMapReadyCallback {

    public static final String TAG = "LaunchMapFragment";

    @Bind(R.id.launchMap) MapView mMapView;

    /**
     * Held by reference, not copied, and read by the marker runnable on the main thread.
     */
    private List<Launch> mLaunches;
    private boolean mIsMapReady;
    private boolean load;
    /**
     * Runs the retries below on the main thread, where onMapReady is called; onDestroy drops the
     * pending one.
     */
    private final Handler mHandler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_launch_map, container, false);
        ButterKnife.bind(this, view);

        mMapView.getMapAsync(this);
        mMapView.onCreate(savedInstanceState);

        return view;
    }

    public void populateLaunches(List<Launch> launches) {
        Toast.makeText(getActivity(), "Loading launches..", Toast.LENGTH_SHORT).show();
        // Nothing is drawn here; the runnable posted from onMapReady picks the list up on its next
        // pass.
        mLaunches = launches;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Removing all callbacks stops the retry loop so it no longer runs after the map is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Removes any markers already on the map before new ones are drawn.
        googleMap.clear();
        mIsMapReady = true;

        // A delay of 0 runs the first check on a later turn of the main loop, not inside this
        // callback.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The markers are drawn on one pass only, so launches stored after that pass are
                // not drawn until onMapReady runs again.
                if (mLaunches != null && mLaunches.size() > 0) {
                    // Each marker sits at the first pad's coordinates, with the launch name as
                    // title and the rocket name as snippet. A launch without pads throws here.
                    for (Launch l : mLaunches) {
                        double lat = Double.parseDouble(l.getLocation().getPads().get(0).getLatitude());
                        double lng = Double.parseDouble(l.getLocation().getPads().get(0).getLongitude());

                        LatLng coord = new LatLng(lat, lng);
                        googleMap.addMarker(new MarkerOptions().position(coord)
                                                               .title(l.getName())
                                                               .snippet(l.getRocket().getName())
                        );
                    }
                } else {
                    // Launches not loaded yet, try again in a second.
                    load = false;
                    Log.d(TAG, "retrying launches load...");
                    // Re-posting this same runnable keeps the loop going until a non-empty list is
                    // seen or onDestroy clears the handler.
                    mHandler.postDelayed(this, 1000);
                }
            }
        }, 0);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView must receive the host's pause and resume to stop and restart its work.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the fragment's bundle.
        mMapView.onSaveInstanceState(outState);
    }
}
