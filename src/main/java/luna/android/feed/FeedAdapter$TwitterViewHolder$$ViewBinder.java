/*
 * ButterKnife ViewBinder for TwitterViewHolder: bind looks up the five views the holder needs by
 * id in the item layout and assigns each to the holder's field, and unbind sets all five back to
 * null. Both tweet view types share this holder, so twitterImageView is bound even for tweets
 * without media.
 */
package luna.android.feed;

import android.view.View;

import butterknife.ButterKnife;

import orbyt.spacehub.R;

public class FeedAdapter$TwitterViewHolder$$ViewBinder<T extends FeedAdapter.TwitterViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The profileImage id feeds the field mProfileImg, so ids and field names do not always
        // match; the quoted description names the field in the lookup's error message.
        view = finder.findRequiredView(source, R.id.profileImage, "field 'mProfileImg'");
        target.mProfileImg = finder.castView(view, R.id.profileImage, "field 'mProfileImg'");
        view = finder.findRequiredView(source, R.id.twitterHandle, "field 'twitterHandle'");
        target.twitterHandle = finder.castView(view, R.id.twitterHandle, "field 'twitterHandle'");
        view = finder.findRequiredView(source, R.id.twitterMessage, "field 'twitterMessage'");
        target.twitterMessage = finder.castView(view, R.id.twitterMessage, "field 'twitterMessage'");
        view = finder.findRequiredView(source, R.id.twitterDate, "field 'twitterDate'");
        target.twitterDate = finder.castView(view, R.id.twitterDate, "field 'twitterDate'");
        view = finder.findRequiredView(source, R.id.twitterImageView, "field 'twitterImageView'");
        target.twitterImageView = finder.castView(view, R.id.twitterImageView, "field 'twitterImageView'");
    }

    @Override
    public void unbind(T target) {
        target.mProfileImg = null;
        target.twitterHandle = null;
        target.twitterMessage = null;
        target.twitterDate = null;
        target.twitterImageView = null;
    }
}
