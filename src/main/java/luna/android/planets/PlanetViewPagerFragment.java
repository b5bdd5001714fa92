/*
 * Shows one planet's details on a page. The planet passed to the constructor is stored in the
 * arguments under "planet", and onCreateView inflates the layout, binds the views, reads the
 * planet back from those arguments and loads its image with Glide. The text views then get the
 * name, distance and mass written as a value times a power of ten with a superscript exponent, and
 * diameter and orbit speed with units appended.
 */
package luna.android.planets;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import luna.android.astronauts.models.Planet;

import orbyt.spacehub.R;

public class PlanetViewPagerFragment extends Fragment {

    /**
     * Set in both places but only read after being reassigned from the arguments in onCreateView.
     */
    private Planet mPlanet;

    @Bind(R.id.planetName)
    TextView mPlanetName;
    @Bind(R.id.distanceToSun)
    TextView mDistanceToSun;
    @Bind(R.id.mass)
    TextView mPlanetMass;
    @Bind(R.id.diameter)
    TextView mPlanetDiameter;
    @Bind(R.id.orbitSpeed)
    TextView mOrbitVelocity;
    @Bind(R.id.planetImage)
    ImageView mPlanetImg;

    /**
     * Used when the system recreates the fragment; onCreateView then reads the planet from the
     * arguments that the other constructor set.
     */
    public PlanetViewPagerFragment() {}

    /**
     * Lint is silenced for this non-default constructor; only the argument bundle it builds
     * survives recreation.
     */
    @SuppressLint("ValidFragment")
    public PlanetViewPagerFragment(Planet planet) {
        this.mPlanet = planet;
        Bundle args = new Bundle();
        // The key must match the one read in onCreateView, and Planet must be serializable for
        // putSerializable to accept it.
        args.putSerializable("planet", planet);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_viewpagerplanet, container, false);
        ButterKnife.bind(this, view);
        // Reading from arguments rather than the field lets this work after recreation, when only
        // the no-argument constructor ran and mPlanet was null.
        mPlanet = (Planet) getArguments().getSerializable("planet");
        Glide
            .with(getActivity())
            .load(mPlanet.getImgUrl())
            .into(mPlanetImg);

        // "10^6" with the exponent rendered as a superscript
        SpannableStringBuilder distanceToSun = new SpannableStringBuilder("106");
        // Offsets count from the start of "106", so only the "6" is styled; the spans then move
        // with the text when the value is prepended.
        distanceToSun.setSpan(new SuperscriptSpan(), 2,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        distanceToSun.setSpan(new RelativeSizeSpan(0.75f), 2,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // "10^24" with the exponent rendered as a superscript
        SpannableStringBuilder mass = new SpannableStringBuilder("1024");
        // Offsets 2 to 4 cover "24", leaving "10" at normal size.
        mass.setSpan(new SuperscriptSpan(), 2,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mass.setSpan(new RelativeSizeSpan(0.75f), 2,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mPlanetName.setText(mPlanet.getPlanetName());
        // insert returns the same builder, and spans shift with it: for 57.9 the text becomes
        // "57.9 * 106", and the exponent span moves from 2..3 to 9..10.
        mDistanceToSun.setText(distanceToSun.insert(0, mPlanet.getDistToStar()+" * "));
        mPlanetMass.setText(mass.insert(0, mPlanet.getMass()+" * "));
        // Plain concatenation, so the unit follows the number with no space, as in "4879km".
        mPlanetDiameter.setText(mPlanet.getDiameter() + "km");
        mOrbitVelocity.setText(mPlanet.getOrbitSpeed() + "km/s");
        Log.d("texttest", "onCreateView: mass:" + mPlanet.getMass() + "  diameter: " + mPlanet.getDiameter() );
        return view;
    }
}
