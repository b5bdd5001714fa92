package luna.android.rovers;

import android.app.FragmentManager;

import luna.android.launches.ViewPagerAdapter;

/**
 * The rover pages, one fragment a rover.
 */
public class RoverViewPagerAdapter extends ViewPagerAdapter {

    public RoverViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
