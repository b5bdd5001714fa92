/*
 * Hosts the launches screen, a two-page pager with a map page and a list page, fed by
 * LaunchPresenter. Creating the view binds the views, builds the pager, then asks the presenter to
 * load launches. The presenter later calls addLaunchesToAdapter and then scheduleNotifications
 * with the same list. The first hands the list to both child pages; the second sets one alarm per
 * launch at its window start, each carrying a built notification.
 */
package luna.android.launches;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import luna.android.MainActivity;
import luna.android.launches.api.models.Launch;
import luna.android.util.NotificationPublisher;

import nucleus.factory.RequiresPresenter;
import nucleus.view.NucleusFragment;

import orbyt.spacehub.R;

/**
 * Nucleus creates the presenter named here and attaches this fragment to it as its view.
 */
@RequiresPresenter(LaunchPresenter.class)
public class LaunchFragment extends NucleusFragment<LaunchPresenter> {

    public static final String TAG = "LaunchFragment";
    @Bind(R.id.tabLayout) TabLayout mTabLayout;
    @Bind(R.id.viewPager) ViewPager mViewPager;

    private ViewPagerAdapter mViewPagerAdapter;
    private TextView mToolbarTitle;
    private LaunchMapFragment mLaunchMapFragment;
    private LaunchListFragment mLaunchListFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_launches, container, false);
        // Binding must come before setupViewPager, which reads mViewPager and mTabLayout.
        ButterKnife.bind(this, view);

        setupViewPager();
        // Runs on every view creation, so recreating the view starts a new request.
        getPresenter().loadLaunches();

        // The title view belongs to the host activity's layout, not to this fragment's.
        mToolbarTitle = (TextView) getActivity().findViewById(R.id.toolbarTitle);
        mToolbarTitle.setText("launches");

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Restores the shared toolbar title and expands the app bar each time the fragment returns
        // to the foreground.
        mToolbarTitle.setText("launches");

        AppBarLayout appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appBarLayout);
        appBarLayout.setExpanded(true, true);
    }

    private void setupViewPager() {
        mLaunchMapFragment = new LaunchMapFragment();
        mLaunchListFragment = new LaunchListFragment();

        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // Insertion order sets page order: page 0 is the map and page 1 the list, matching the
        // icons set below.
        mViewPagerAdapter.addFragment(mLaunchMapFragment);
        mViewPagerAdapter.addFragment(mLaunchListFragment);

        mViewPager.setAdapter(mViewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so the icons can only be
        // set after it.
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.getTabAt(0).setIcon(R.drawable.map_icon);
        mTabLayout.getTabAt(1).setIcon(R.drawable.list_icon);
    }

    public void addLaunchesToAdapter(List<Launch> launches) {
        Log.d(TAG, "launches: size: " + launches.size());
        // The map page keeps this list by reference for its marker loop, while the list page
        // copies each launch into its adapter.
        mLaunchMapFragment.populateLaunches(launches);
        mLaunchListFragment.populateLaunches(launches);
    }

    public void scheduleNotifications(List<Launch> launches) {
        Toast.makeText(getActivity(), "Scheduling notifications..", Toast.LENGTH_SHORT).show();
        for (Launch l : launches) {

            // The pattern expects a full month name, a two-digit day, a four-digit year, 24-hour
            // time and a zone name, with month names read in the device's default locale. A string
            // that fails to parse is logged and that launch is skipped.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy HH:mm:ss z");
            Date launchDate = null;

            try {
                launchDate = dateFormat.parse(l.getWindowstart());
            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }

            // Delay in milliseconds until the launch window opens.
            long time = launchDate.getTime() - System.currentTimeMillis();
            Log.d(TAG, "scheduleNotifications: time in ms: " + time);

            Intent notificationIntent = new Intent(getActivity(), NotificationPublisher.class);
            notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, 1);
            // Only the first pad's name goes into the text, so a launch with no pads throws here.
            notificationIntent.putExtra(NotificationPublisher.NOTIFICATION, getNotification(l.getRocket().getName(),
                                                                      l.getLocation().getPads().get(0).getName()));
            // The launch id is the request code, so each launch gets its own PendingIntent.
            // Scheduling the same launch again matches it: FLAG_UPDATE_CURRENT refreshes its
            // extras and set replaces the earlier alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), l.getId(), notificationIntent,
                                                                     PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            // Adding a fresh clock read back to the delay puts the trigger within milliseconds of
            // the parsed instant. A window start already in the past fires at once, and RTC_WAKEUP
            // wakes the device for the alarm.
            alarmManager.set(AlarmManager.RTC_WAKEUP, time + System.currentTimeMillis(), pendingIntent);

        }
    }

    private Notification getNotification(String rocketName, String padName) {
        Notification.Builder builder = new Notification.Builder(getActivity());
        // Tapping the notification opens MainActivity.
        builder.setContentIntent(PendingIntent.getActivity(getActivity(), 0,
                                                           new Intent(getActivity(), MainActivity.class), 0));
        builder.setContentTitle("Upcoming Launch");
        builder.setContentText("A launch of a " + rocketName + " is about to occur at " + padName +
                                       ". Click for more info.");
        builder.setSmallIcon(R.drawable.rocket_icon);
        return builder.build();
    }

}
