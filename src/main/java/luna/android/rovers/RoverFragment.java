/*
 * Shows the rover screen: a ViewPager with one page per rover from RoverManager, each page a
 * RoverViewPagerFragment whose arguments carry its Rover. While visible, it takes over shared
 * views of the host activity. It sets the toolbar title and removes the container's
 * CoordinatorLayout behavior, which onPause gives back and onResume removes again. A page
 * transformer shifts each page's background image more slowly than the page scrolls.
 */
package luna.android.rovers;

import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

import luna.android.rovers.models.Rover;

import orbyt.spacehub.R;

public class RoverFragment extends Fragment {
    public static final String TAG = "RoverFragment";
    private int mAppBarLayoutColor;
    private int mToolbarColor;
    private Toolbar toolbar;

    private TextView mToolbarTitle;
    private AppBarLayout appBarLayout;
    private CoordinatorLayout.Behavior mBehavior;
    private RoverViewPagerAdapter mRoverViewPagerAdapter;

    @Bind(R.id.roverViewPager)
    ViewPager mViewPager;


    private RoverManager mRoverManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rover, container, false);
        ButterKnife.bind(this, v);


        // These views belong to the host activity's layout, not this fragment's, so they are
        // looked up through getActivity().
        mToolbarTitle = (TextView) getActivity().findViewById(R.id.toolbarTitle);
        toolbar = (Toolbar)getActivity().findViewById(R.id.toolbar);
        appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appBarLayout);


        // The container's CoordinatorLayout behavior is set aside and removed while this screen
        // shows. onPause puts it back and onResume removes it again, so these steps must stay
        // paired.
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) getActivity().findViewById(R.id.container).getLayoutParams();
        mBehavior = params.getBehavior();
        params.setBehavior(null);



        mToolbarTitle.setText("rovers");

        mRoverManager = new RoverManager();

        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        mRoverViewPagerAdapter = new RoverViewPagerAdapter(getChildFragmentManager());

        List<Rover> roverList = mRoverManager.getCurrentRovers();

        // List order becomes page order. Each Rover goes into its page's Bundle under the key
        // "rover", which RoverViewPagerFragment reads back, so both sides must use the same key.
        for(Rover r : roverList){
            RoverViewPagerFragment roverViewPagerFragment = new RoverViewPagerFragment();

            Bundle args = new Bundle();
            args.putSerializable("rover", r);
            roverViewPagerFragment.setArguments(args);
            mRoverViewPagerAdapter.addFragment(roverViewPagerFragment);
        }

        //viewpager setpagetransform
        mViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                ViewGroup vg = (ViewGroup) page;
                vg.findViewById(R.id.roverName);
                vg.findViewById(R.id.roverLocation);
                vg.findViewById(R.id.landingDate);
                ImageView bgImage = (ImageView) vg.findViewById(R.id.bgImage);


                int pageWidth = v.getWidth();

                if (position < -1) { // [-Infinity,-1)
                    v.setAlpha(1);
                } else if (position <= 1) { // [-1,1]
                    // pageWidth / 2 is integer division. With a width of 1080 and position 0.5,
                    // the image is shifted by -0.5 * 540 = -270 pixels, so it lags behind the
                    // page.
                    bgImage.setTranslationX(-position * (pageWidth / 2)); //Half the normal speed
                } else { // (1,+Infinity]
                    v.setAlpha(1);
                }
            }
        });

        mViewPager.setAdapter(mRoverViewPagerAdapter);

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();

        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) getActivity().findViewById(R.id.container).getLayoutParams();
        params.setBehavior(mBehavior);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppBarLayout) getActivity().findViewById(R.id.appBarLayout)).setExpanded(true, true);
        ((CoordinatorLayout.LayoutParams) getActivity().findViewById(R.id.container).getLayoutParams()).setBehavior(null);

        mToolbarTitle.setText("rovers");

    }
}
