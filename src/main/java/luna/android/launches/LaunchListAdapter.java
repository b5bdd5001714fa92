/*
 * Shows launches as rows of a RecyclerView. Each row gets a date, a name, rocket and pad text, a
 * rocket image, a video link or a placeholder, and a small map with a marker on the launch pad.
 * Launches are appended one at a time through addItem, and each append rebinds the rows on screen.
 * Each holder owns a MapView and is its own map callback: it looks up the holder's current row in
 * the adapter's list when the map is ready, so the marker follows recycling.
 */
package luna.android.launches;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import luna.android.launches.api.models.Launch;

import orbyt.spacehub.R;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class LaunchListAdapter extends RecyclerView.Adapter<LaunchListAdapter.LaunchViewHolder> {

    /**
     * Used for inflation, image loading, toasts, starting the browser and map initialization.
     */
    private Context mContext;
    /**
     * Grows only through addItem, and is also read by the holders' map callbacks.
     */
    private List<Launch> mLaunchList;

    public LaunchListAdapter(Context context) {
        mContext = context;
        mLaunchList = new ArrayList<>();
    }

    @Override
    public LaunchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_launch, parent, false);

        LaunchViewHolder holder = new LaunchViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(LaunchViewHolder holder, final int position) {

        // Populate date
        final Launch launch = mLaunchList.get(position);
        // formatDate reduces the window start to a plain calendar date.
        holder.mLaunchDate.setText(formatDate(launch.getWindowstart()));

        // Populate title
        holder.mLaunchTitle.setText(launch.getName());

        // Populate launch vehicle
        holder.mLaunchVehicle.setText(launch.getRocket().getName() + " with configuration " +
                                                launch.getRocket().getConfiguration());

        // Populate launch location
        holder.mLaunchLocation.setText(launch.getLocation().getPads().get(0).getName());

        // Populate image
        final String imageUrl = launch.getRocket().getImageURL().replaceFirst("([_])\\w+", "_640");
        // The URL above has its first underscore and the word characters after it replaced by
        // _640, so rocket_1920.jpg becomes rocket_640.jpg. Because \w also matches underscores,
        // a_b_c.png becomes a_640.png, and a URL with no underscore is left as it is.
        Log.d("imgs", "position: " + position + ", img url: " + imageUrl);
        // Glide loads asynchronously, and a new load into the same view replaces a recycled row's
        // pending one.
        Glide.with(mContext).load(imageUrl).into(holder.mRocketImg);

        // Get coords
        final double lat = Double.parseDouble(launch.getLocation().getPads().get(0).getLatitude());
        final double lng = Double.parseDouble(launch.getLocation().getPads().get(0).getLongitude());

        // Ask the map again, so that a recycled holder moves its marker to this row's pad.
        holder.mMapView.getMapAsync(holder);

        // Populate launch video link
        final String vidUrl = launch.getVidURL();

        // TextUtils.isEmpty treats null and an empty string alike, so both show the placeholder
        // text.
        if (!TextUtils.isEmpty(vidUrl)) { // video url is available, show clickable icon to watch
            holder.mVideoIcon.setVisibility(View.VISIBLE);
            holder.mVideoText.setVisibility(View.GONE);

            // A new listener is set on each bind, so the captured vidUrl always belongs to the row
            // now shown.
            holder.mVideoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext, "Video will not be available until launch day.",
                                   Toast.LENGTH_SHORT).show();
                    // ACTION_VIEW on the parsed URL lets the system choose an app, such as a
                    // browser, to open it.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(vidUrl));
                    mContext.startActivity(browserIntent);
                }
            });

        } else { // video url not available yet, show the text instead of the icon
            holder.mVideoIcon.setVisibility(View.GONE);
            holder.mVideoText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mLaunchList.size();
    }

    /**
     * Each call triggers notifyDataSetChanged, so adding n launches one by one rebinds the visible
     * rows n times.
     */
    public void addItem(Launch launch) {
        mLaunchList.add(launch);
        notifyDataSetChanged();
    }

    /**
     * Parses a window start with the same pattern LaunchFragment uses and returns only its date in
     * ISO form, yyyy-MM-dd, dropping the time. The day is taken in the parsed value's chronology,
     * so it is the calendar day in that value's zone. A string that does not match makes Joda
     * throw IllegalArgumentException.
     */
    public String formatDate(String str) {
        DateTime pd = DateTimeFormat.forPattern("MMMM dd, yyyy HH:mm:ss z").parseDateTime(str);
        LocalDate p = new LocalDate(pd.getMillis(), pd.getChronology());
        return p.toString();
    }

    /**
     * Inner rather than static, so onMapReady can read the adapter's list and context.
     */
    public class LaunchViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {
        @Bind(R.id.map) MapView mMapView;
        @Bind(R.id.launchTitle) TextView mLaunchTitle;
        @Bind(R.id.launchVehicle) TextView mLaunchVehicle;
        @Bind(R.id.launchLocation) TextView mLaunchLocation;
        @Bind(R.id.launchDate) TextView mLaunchDate;
        @Bind(R.id.rocketImg) ImageView mRocketImg;
        @Bind(R.id.videoIcon) ImageView mVideoIcon;
        @Bind(R.id.videoText) TextView mVideoText;

        public LaunchViewHolder(View v) {
            super(v);
            // Binding fills the view fields before the map is touched below.
            ButterKnife.bind(this, v);

            // The map callback is registered when the holder is created and again on each bind.
            mMapView.onCreate(null);
            // MapView needs onCreate before it can show anything. The holder creates it with no
            // saved state and resumes it at once.
            mMapView.onResume();
            mMapView.getMapAsync(this);
        }

        @Override
        public void onMapReady(GoogleMap map) {
            // The position is read when the map reports ready, so it reflects whichever row the
            // holder shows at that moment. A holder with no row then waits for its next bind.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            double lat = Double.parseDouble(mLaunchList.get(getAdapterPosition()).getLocation().getPads().get(0)
                                                       .getLatitude());
            double lng = Double.parseDouble(mLaunchList.get(getAdapterPosition()).getLocation().getPads().get(0)
                                                       .getLongitude());

            LatLng coord = new LatLng(lat, lng);
            // CameraUpdateFactory needs the maps library initialized before it is used below.
            MapsInitializer.initialize(mContext);

            // Clearing first removes the marker of the row this holder showed before.
            map.clear();
            map.addMarker(new MarkerOptions().position(coord));
            // Zoom 1.0 is close to the whole-world view, so the marker shows the pad's rough place
            // on the globe.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(coord, 1.0F));
        }
    }
}
