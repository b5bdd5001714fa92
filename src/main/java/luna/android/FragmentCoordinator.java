/*
 * Switches the activity's single content container (R.id.container) between screens through the
 * framework FragmentManager. The constructor creates one instance of each main screen up front,
 * and each section loader reuses that instance in a replace transaction, so the same fragment
 * object comes back on every visit. Every loader except loadWorldFragment adds its transaction to
 * the back stack, so Back undoes it. loadPeopleDetails instead builds a new detail fragment on
 * each call and attaches a shared-element image transition to it.
 */
package luna.android;

import android.app.Activity;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.util.Log;
import android.widget.ImageView;

import luna.android.asteroids.AsteroidFragment;
import luna.android.astronauts.AstronautDetailFragment;
import luna.android.astronauts.AstronautFragment;
import luna.android.feed.FeedFragment;
import luna.android.launches.LaunchFragment;
import luna.android.planets.PlanetsFragment;
import luna.android.rovers.RoverFragment;
import luna.android.shop.ShopFragment;
import luna.android.station.ISSFragment;

import orbyt.spacehub.R;

public class FragmentCoordinator {

    /**
     * Supplies the FragmentManager and the context for inflating transitions; its layout must
     * contain R.id.container.
     */
    private Activity mActivity;
    private FeedFragment mFeedFragment;
    private ISSFragment mISSFragment;
    private AstronautFragment mPeopleFragment;
    private LaunchFragment mLaunchFragment;
    private RoverFragment mRoverFragment;
    private PlanetsFragment mPlanetsFragment;
    private AsteroidFragment mAsteroidFragment;
    private ShopFragment mShopFragment;

    /**
     * The fragments are built here, before any is shown, and held for the coordinator's lifetime,
     * so repeated loads re-add the same object instead of a new one.
     */
    public FragmentCoordinator(Activity activity) {
        mActivity = activity;
        mFeedFragment = new FeedFragment();
        mISSFragment = new ISSFragment();
        mPeopleFragment = new AstronautFragment();
        mLaunchFragment = new LaunchFragment();
        mRoverFragment = new RoverFragment();
        mPlanetsFragment = new PlanetsFragment();
        mAsteroidFragment = new AsteroidFragment();
        mShopFragment = new ShopFragment();
    }

    public void loadAsteroidFragment(){
        // replace removes whatever fragment occupies the container and adds this one;
        // addToBackStack(null) records the transaction without a name so Back reverses it, and
        // commit schedules it on the main thread rather than running it at once.
        mActivity.getFragmentManager().beginTransaction()
                .replace(R.id.container, mAsteroidFragment)
                .addToBackStack(null)
                .commit();
    }

    public void loadISSFragment(){
        mActivity.getFragmentManager().beginTransaction()
                .replace(R.id.container, mISSFragment)
                .addToBackStack(null)
                .commit();
    }

    public void loadISSFragmentInit() {
    }

    public void loadLaunchesFragment() {
        mActivity.getFragmentManager().beginTransaction()
                .replace(R.id.container, mLaunchFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * passedInfo becomes the detail fragment's arguments, and name must match the transition name
     * of the image in both screens for the shared element to animate between them.
     */
    public void loadPeopleDetails(ImageView sharedElement, Bundle passedInfo, String name){
        AstronautDetailFragment frag = new AstronautDetailFragment();
        frag.setArguments(passedInfo);
        // The same transition resource is used for entering and returning, so the image morphs
        // back along the same path when the fragment is popped.
        frag.setSharedElementEnterTransition(TransitionInflater.from(mActivity).inflateTransition(R.transition.image_transform));
        frag.setSharedElementReturnTransition(TransitionInflater.from(mActivity).inflateTransition(R.transition.image_transform));
        Log.d("name", "name in coordinator is: " + name);
        // Overlap is allowed so the enter transition can start before the outgoing fragment's exit
        // finishes.
        frag.setAllowEnterTransitionOverlap(true);
        // addSharedElement pairs the tapped ImageView with name, so the transition runs as part of
        // this same replace.
        mActivity.getFragmentManager().beginTransaction()
                .replace(R.id.container, frag)
                .addToBackStack(null)
                .addSharedElement(sharedElement, name)
                .commit();
    }

    public void loadPeopleFragment() {
        mActivity.getFragmentManager().beginTransaction()
                .replace(R.id.container, mPeopleFragment)
                .addToBackStack(null)
                .commit();
    }

    public void loadPlanetsFragment() {
        mActivity.getFragmentManager().beginTransaction()
                .replace(R.id.container, mPlanetsFragment)
                .addToBackStack(null)
                .commit();
    }

    public void loadRoverFragment() {
        mActivity.getFragmentManager().beginTransaction()
                .replace(R.id.container, mRoverFragment)
                .addToBackStack(null)
                .commit();
    }

    public void loadShopFragment() {
        mActivity.getFragmentManager().beginTransaction()
                .replace(R.id.container, mShopFragment)
                .addToBackStack(null)
                .commit();

    }

    /**
     * Unlike the other loaders this transaction is not put on the back stack, so Back cannot undo
     * it; MainActivity uses it both for the first screen in onCreate and for the feed drawer item.
     */
    public void loadWorldFragment() {

        mActivity.getFragmentManager().beginTransaction()
                .replace(R.id.container, mFeedFragment)
                .commit();
    }

}
