/*
 * Inflates the layout for one pager page and binds it with ButterKnife. It reads the "observation"
 * argument, the same key AsteroidDialog uses.
 */
package luna.android.asteroids;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import luna.android.asteroids.api.models.Observation;

import orbyt.spacehub.R;

public class AsteroidViewPagerFragment extends Fragment {

    private Observation mObservation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_viewpagerasteroid, container, false);
        ButterKnife.bind(this, view);

        // The fragment needs arguments set before it is shown; otherwise getArguments() returns
        // null and this line throws.
        getArguments().getSerializable("observation");

        return view;
    }
}
