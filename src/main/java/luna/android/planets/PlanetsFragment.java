/*
 * Builds a ViewPagerAdapter on the child fragment manager with one PlanetViewPagerFragment per
 * planet. It then attaches the adapter to the vertical pager and sets the activity's toolbar
 * title.
 */
package luna.android.planets;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import luna.android.astronauts.models.Planet;
import luna.android.launches.ViewPagerAdapter;
import luna.android.util.VerticalViewPager;

import orbyt.spacehub.R;

/**
 * One vertical page per planet, in PlanetManager's order.
 */
public class PlanetsFragment extends Fragment {

    private TextView mToolbarTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_planets, container, false);

        // The child manager ties the pages to this fragment rather than to the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        for (Planet planet : PlanetManager.getPlanets()) {
            adapter.addFragment(new PlanetViewPagerFragment(planet));
        }
        ((VerticalViewPager) view.findViewById(R.id.planetViewPager)).setAdapter(adapter);

        // The title view belongs to the activity's layout. It is kept here so onResume can reset
        // the title after other screens change it.
        mToolbarTitle = (TextView) getActivity().findViewById(R.id.toolbarTitle);
        mToolbarTitle.setText("planets");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mToolbarTitle.setText("planets");
    }
}
