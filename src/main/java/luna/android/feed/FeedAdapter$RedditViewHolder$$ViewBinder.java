/*
 * ButterKnife ViewBinder that fills a RedditViewHolder's image, title and date fields from the
 * views with the matching ids, and nulls them again on unbind so the holder drops its view
 * references.
 */
package luna.android.feed;

import android.view.View;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

public class FeedAdapter$RedditViewHolder$$ViewBinder<T extends FeedAdapter.RedditViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout lacks the id, and
        // castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.redditImageView, "field 'redditImageView'");
        target.redditImageView = finder.castView(view, R.id.redditImageView, "field 'redditImageView'");
        view = finder.findRequiredView(source, R.id.redditTitle, "field 'redditTitle'");
        target.redditTitle = finder.castView(view, R.id.redditTitle, "field 'redditTitle'");
        view = finder.findRequiredView(source, R.id.redditDate, "field 'redditDate'");
        target.redditDate = finder.castView(view, R.id.redditDate, "field 'redditDate'");
    }

    @Override
    public void unbind(T target) {
        target.redditImageView = null;
        target.redditTitle = null;
        target.redditDate = null;
    }
}
