/*
 * Renders one rover page. It inflates the page layout, binds its views and reads the Rover from
 * the fragment arguments, then loads the rover image into the background with Glide and fills in
 * name, location and launch date.
 */
package luna.android.rovers;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import luna.android.rovers.models.Rover;

import orbyt.spacehub.R;

public class RoverViewPagerFragment extends Fragment {

    @Bind(R.id.bgImage)
    ImageView mBgImage;

    @Bind(R.id.roverName)
    TextView mRoverName;

    @Bind(R.id.roverLocation)
    TextView mRoverLocation;

    @Bind(R.id.landingDate)
    TextView mLandingDate;

    public RoverViewPagerFragment() {
    }

    private Rover mRover;

    /**
     * A rover passed here is replaced in onCreateView by the one in the arguments, so the
     * arguments must still be set.
     */
    @SuppressLint("ValidFragment")
    public RoverViewPagerFragment(Rover rover) {
        mRover = rover;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_viewpagerrover, container, false);
        ButterKnife.bind(this, v);

        Bundle bundle = this.getArguments();

        // The arguments must hold a Rover under "rover", as RoverFragment stores it; with no
        // arguments, bundle is null and this call throws.
        mRover = (Rover)bundle.getSerializable("rover");

        Glide.with(this)
                .load(mRover.getImgUrl())
                .into(mBgImage);
        mRoverName.setText(mRover.getRoverName());
        mRoverLocation.setText(mRover.getOnPlanet());
        // Joda's LocalDate turns into text in ISO year-month-day form.
        mLandingDate.setText(mRover.getLaunchDate()+"");

        return v;
    }
}
