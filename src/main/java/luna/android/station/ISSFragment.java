/*
 * Shows the space station screen: a live video web view above a map whose marker and camera follow
 * the station's position, polled every three seconds. onCreateView inflates and binds the layout,
 * adds a new MapFragment and loads the video. When the map is ready, onMapReady places a marker,
 * builds the Retrofit client and starts the polling stream. The shared mTrack flag controls each
 * stream's life: onPause clears it so the stream ends on its next tick, and onResume sets it again
 * and builds a new stream if the client exists.
 */
package luna.android.station;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.concurrent.TimeUnit;

import luna.android.api.models.IssResponse;
import luna.android.api.services.IssService;

import orbyt.spacehub.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ISSFragment extends Fragment implements OnMapReadyCallback {

    public TextView mToolbarTitle;
    public AppBarLayout mAppBarLayout;

    private GoogleMap mGoogleMap;
    private MapFragment mapFragment;
    private Retrofit mRetrofit;
    private Handler mHandler;
    private Runnable mRunnable;
    private Marker mMarker;

    public final String TAG = "Station";
    /**
     * Holds the latest polling subscription; each stream started by beginTracking or onResume
     * overwrites it.
     */
    public Subscription sub;
    /**
     * Read by every stream's takeWhile on each tick; set in onCreateView and onResume, cleared in
     * onPause.
     */
    private boolean mTrack;

    @Bind(R.id.webView)
    WebView mWebView;

    private void setupLiveVideo(){
        // Lets the embedded player start without a tap, which the URL's autoplay parameter depends
        // on; JavaScript is needed to run that player.
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("http://www.ustream.tv/embed/9408562?autoplay=true&showtitle=false&html5ui=true");
    }

    public void beginTracking(final GoogleMap map) {
        Log.d("api", "BEGIN CALLED");
        final IssService service = mRetrofit.create(IssService.class);
        // The first tick comes after 3000 ms and then one every 3000 ms; once mTrack is false the
        // next tick completes the stream, onCompleted runs, and no further request is made.
        sub = rx.Observable.interval(3000, TimeUnit.MILLISECONDS)
                .takeWhile((num) ->  {
                    Log.d("api", "takewhile called: mTrack is current = "  + mTrack + " ---- num: " + num);
                    return mTrack;
                })
                .flatMap((num) -> service.getLocation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IssResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.d("api", "rx comleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace(); //TODO: show the error toast
                        Log.d("Station", "error called in rx");
                    }

                    @Override
                    public void onNext(IssResponse response) {
                        Log.d("api", "response: " + response.getIssPosition().getLatitude().toString());
                        // The response coordinates become the marker position and camera centre;
                        // newLatLng carries no zoom, so the zoom set in onMapReady is kept.
                        LatLng position = new LatLng(response.getIssPosition().getLatitude(),
                                response.getIssPosition().getLongitude());

                        mMarker.setPosition(position);
                        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(position));
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_iss, container, false);

        ButterKnife.bind(this, view);

        mapFragment = new MapFragment();
        // The map calls onMapReady later, and tracking starts there because the marker and client
        // do not exist before it.
        mapFragment.getMapAsync(this);

        mToolbarTitle = (TextView) getActivity().findViewById(R.id.toolbarTitle);
        mToolbarTitle.setText("space station");

        mAppBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appBarLayout);
        mAppBarLayout.setExpanded(true, true);

        // A MapFragment created just above is never added yet, so it always replaces whatever is
        // in mapContainer.
        if (!mapFragment.isAdded()) {
            getFragmentManager().beginTransaction().replace(R.id.mapContainer, mapFragment).commit();
        }
        // webview for live feed
        setupLiveVideo();

        // Set before onMapReady can start the stream, so its first takeWhile check passes; it also
        // stops the following onResume from building a second stream.
        mTrack = true;
        return view;
    }

    @Override
    public void onDestroy() {
        Log.d("ermm", "on destroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Log.d("ermm", "on destroyVIEW");
        // Destroyed along with the fragment's view, which stops the video; mWebView must not be
        // used after this.
        mWebView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d("api", "ONMAPREADY CALLED");
        // The camera starts at latitude -34, longitude 151 at zoom 2 until the first response
        // moves the marker.
        final LatLng SYDNEY = new LatLng(-34, 151);
        mGoogleMap = googleMap;
        mGoogleMap.clear();
        // Scrolling is off so the camera stays where each update puts it.
        mGoogleMap.getUiSettings().setScrollGesturesEnabled(false);
        mMarker = mGoogleMap.addMarker(new MarkerOptions().position(SYDNEY));
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(SYDNEY, 2));

        // The spacehub.iss.url system property can override the base URL. The RxJava adapter lets
        // IssService return an Observable, and Gson maps the JSON into IssResponse.
        mRetrofit = new Retrofit.Builder().baseUrl(System.getProperty("spacehub.iss.url", "http://api.open-notify.org"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();


        Log.d("Station", "onMapReady called, about to call beginTracking()");
        // Must run after the client above is built, because beginTracking creates the service from
        // mRetrofit.
        beginTracking(mGoogleMap);
        Log.d("Station", "called after beginTracking()");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the flag is cleared and sub is not unsubscribed, so the stream ends at its next
        // tick, when takeWhile sees false.
        mTrack = false;
    }

    @Override
    public void onResume() {

        super.onResume();

        mToolbarTitle.setText("space station");
        mAppBarLayout.setExpanded(true);

        // Only true after onPause has cleared the flag, so a fresh stream starts only on a resume
        // that follows a pause. Before the map is ready, onMapReady starts it instead.
        if (!mTrack) {
            Log.d("Station", "on Resume called");
            mTrack = true;
            // A null client means the map is not ready yet; mTrack is already true again, so the
            // stream that onMapReady starts will pass takeWhile.
            if (mRetrofit == null) {
                return;
            }
            final IssService service = mRetrofit.create(IssService.class);
            // This is the same pipeline as beginTracking, with logging inside flatMap, and the new
            // subscription replaces the one held in sub.
            sub = rx.Observable.interval(3000, TimeUnit.MILLISECONDS)
                    .takeWhile((num) ->  {
                        Log.d("api", "takewhile called: mTrack is current = "  + mTrack + " ---- num: " + num);
                        return mTrack;
                    })
                    .flatMap((num) -> {
                        Log.d("api", "inside the call method: " + num + " more -- " + num.toString());
                        return service.getLocation();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<IssResponse>() {
                        @Override
                        public void onCompleted() {
                            Log.d("api", "rx comleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace(); //TODO: show the error toast
                            Log.d("Station", "on Resume RX observable error");
                        }

                        @Override
                        public void onNext(IssResponse response) {
                            Log.d("api", "response: " + response.getIssPosition().getLatitude().toString());
                            LatLng position = new LatLng(response.getIssPosition().getLatitude(),
                                    response.getIssPosition().getLongitude());
                            mMarker.setPosition(position);
                            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(position));
                        }
                    });
        }
    }

    @Override
    public void onStop() {
        Log.d("ermm", "on STOP");
        super.onStop();
    }

}
