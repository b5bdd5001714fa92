/*
 * ButterKnife ViewBinder for FeedFragment: bind assigns the swipe-to-refresh container and the
 * feed RecyclerView by id, each lookup failing with the quoted field description if the view is
 * missing, and unbind nulls both fields.
 */
package luna.android.feed;

import android.view.View;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

public class FeedFragment$$ViewBinder<T extends FeedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipeContainer, "field 'mSwipeContainer'");
        target.mSwipeContainer = finder.castView(view, R.id.swipeContainer, "field 'mSwipeContainer'");
        view = finder.findRequiredView(source, R.id.feed, "field 'mFeed'");
        target.mFeed = finder.castView(view, R.id.feed, "field 'mFeed'");
    }

    @Override
    public void unbind(T target) {
        target.mSwipeContainer = null;
        target.mFeed = null;
    }
}
