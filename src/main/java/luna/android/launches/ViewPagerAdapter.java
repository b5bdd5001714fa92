/*
 * Batches the pager's page changes into one fragment transaction. instantiateItem and destroyItem
 * open that transaction on demand and queue an attach, add or detach on it; finishUpdate commits
 * it and runs it at once. A page found under its tag is reattached rather than added again, so a
 * returning page reuses its fragment.
 */
package luna.android.launches;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over a list of platform fragments, in the order they are added. Each page is added to
 * the pager by its container id and position, and detached, not removed, when it leaves.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private FragmentManager mFragmentManager;
    /**
     * Open from the first change of an update pass until finishUpdate, and null otherwise.
     */
    private FragmentTransaction mTransaction;
    private List<Fragment> mFragments = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mTransaction == null) {
            mTransaction = mFragmentManager.beginTransaction();
        }
        // For example, container id 7 and position 2 give page:7:2.
        String tag = "page:" + container.getId() + ":" + position;
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            mTransaction.attach(fragment);
        } else {
            // Reached only when no fragment has that tag. The list must therefore be filled before
            // the pager asks, and it is indexed by position.
            fragment = mFragments.get(position);
            mTransaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mTransaction == null) {
            mTransaction = mFragmentManager.beginTransaction();
        }
        mTransaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mTransaction != null) {
            mTransaction.commitAllowingStateLoss();
            mTransaction = null;
            // Runs the commit now, so the added fragments have views by the time isViewFromObject
            // is checked.
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
