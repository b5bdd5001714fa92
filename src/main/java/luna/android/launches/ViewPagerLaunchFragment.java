/*
 * Shows one launch as a pager page. It reads a serialized Launch from the fragment arguments,
 * fills text views from the first pad and that pad's first agency, and puts a marker at the pad's
 * coordinates on a MapView. It also counts down to the launch window start, updating four text
 * views every second. launchLatLng is set before the map is requested, and mCounter runs between
 * view creation and view destruction. The MapView receives the fragment's lifecycle calls.
 */
package luna.android.launches;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import luna.android.launches.api.models.Agency;
import luna.android.launches.api.models.Launch;
import luna.android.launches.api.models.Pad;

import orbyt.spacehub.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class ViewPagerLaunchFragment extends Fragment implements OnMapReadyCallback {

    public static final String TAG = ViewPagerLaunchFragment.class.getSimpleName();

    Launch mLaunch;

    @Bind(R.id.rocketImage)
    ImageView mRocketImage;

    @Bind(R.id.launchTitle)
    TextView mLaunchTitle;

    @Bind(R.id.launchLocation)
    TextView mLaunchLocation;

    @Bind(R.id.map)
    MapView mMapView;

    LatLng launchLatLng;

    @Bind(R.id.launchVehicle)
    TextView mLaunchVehicle;

    @Bind(R.id.launchCompany)
    TextView mLaunchCompany;

    @Bind(R.id.launchTimeDays)
    TextView mLaunchTimeDays;

    @Bind(R.id.launchTimeHours)
    TextView mLaunchTimeHours;

    @Bind(R.id.launchTimeMinutes)
    TextView mLaunchTimeMinutes;

    @Bind(R.id.launchTimeSeconds)
    TextView mLaunchTimeSeconds;

    CountDownTimer mCounter;

    /**
     * Used when the system recreates the fragment; onCreateView then reads the launch from the
     * arguments that the other constructor set.
     */
    public ViewPagerLaunchFragment() {
    }

    /**
     * The launch goes into the arguments Bundle as well as the field, so an instance rebuilt
     * through the empty constructor still finds it under the "launch" key.
     */
    @SuppressLint("ValidFragment")
    public ViewPagerLaunchFragment(Launch launch) {
        this.mLaunch = launch;
        Bundle args = new Bundle();
        args.putSerializable("launch", launch);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_viewpagerlaunch, container, false);
        ButterKnife.bind(this, v);
        // Reading from the arguments rather than trusting the field gives both constructors the
        // same path.
        mLaunch = (Launch) getArguments().getSerializable("launch");

        // Pull Lat and Lng from JSON retrieved earlier. Pass into map marker.
        double latitude = Double.parseDouble(mLaunch.getLocation().getPads().get(0).getLatitude());
        // The pad list must have at least one entry, and both coordinate strings must parse as
        // doubles, or view creation throws.
        double longitude = Double.parseDouble(mLaunch.getLocation().getPads().get(0).getLongitude());
        Glide.with(this).load("https://upload.wikimedia.org/wikipedia/commons/2/29/SpX_CRS-2_launch_-_further_-_cropped.jpg")
                .into(mRocketImage);


        // onMapReady reads this field, so it has to be set before getMapAsync.
        launchLatLng = new LatLng(latitude, longitude);
        mMapView.getMapAsync(this);
        mMapView.onCreate(savedInstanceState);

        // Pull information retrieved from JSON and populate views.
        mLaunchTitle.setText(mLaunch.getName());
        mLaunchLocation.setText(mLaunch.getLocation().getPads().get(0).getName());
        mLaunchVehicle.setText(mLaunch.getRocket().getName());

        // This needs the first pad to have at least one agency.
        mLaunchCompany.setText(mLaunch.getLocation().getPads().get(0).getAgencies().get(0).getName());

        SimpleDateFormat formatter = new SimpleDateFormat("MMMM dd, yyyy HH:mm:ss z");
        DateTime otherDate = DateTimeFormat.forPattern("MMMM dd, yyyy HH:mm:ss z").parseDateTime(mLaunch.getWindowstart());
        // getMillis returns epoch milliseconds whatever the zone, so the chosen zone does not
        // change count.
        DateTime now = new DateTime(DateTimeZone.forTimeZone(TimeZone.getTimeZone("America/Los_Angeles")));

        // Milliseconds remaining until the launch window opens.
        long count = otherDate.getMillis() - now.getMillis();
        Log.d("test", "count: " + count);
        Date date;
        try {
            date = formatter.parse("September 26, 2016 18:30:00 UTC");
            System.out.println(date.getTime());
            System.currentTimeMillis();
            Log.d("test", String.valueOf(date));
        } catch (ParseException e) {
            Log.d("test", e.getMessage());
            e.printStackTrace();
        }

        // The timer ticks every 1000 ms for count milliseconds, and each tick splits the time
        // remaining into units. For example, 90061000 ms gives 90061 s % 60 = 1 second, 1501 min %
        // 60 = 1 minute, 25 h % 24 = 1 hour and 1 day.
        mCounter = new CountDownTimer(count, 1000) {

            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                int days = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));

                mLaunchTimeDays.setText( days + " days, ");
                mLaunchTimeHours.setText(hours + " hours, ");
                mLaunchTimeMinutes.setText( minutes + " minutes, ");
                mLaunchTimeSeconds.setText(seconds + " seconds.");
            }

            public void onFinish() {
            }
        };
        mCounter.start();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops onTick from writing to text views that belong to a destroyed view
        // hierarchy.
        mCounter.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MapView needs each host lifecycle event passed on to it, and this forwarding applies to
        // destroy, low memory, pause, resume and save state below.
        mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        map.clear();

        map.addMarker(new MarkerOptions().position(launchLatLng));

        // Zoom level 1.0 shows most of the globe, with the marker at its centre.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(launchLatLng, 1.0F));

    }

    @Override
    public void onPause() {
        super.onPause();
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
        mMapView.onSaveInstanceState(outState);
    }
}
