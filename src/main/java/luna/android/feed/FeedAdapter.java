/*
 * Backs a RecyclerView feed that mixes Twitter and Reddit items in one date-sorted list. Callers
 * add pages with addItems or empty the list with clear, and both notify the view. For each
 * position getItemViewType picks a view type, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills it, loading images with Glide or Picasso. Tapping a Reddit
 * image opens ViewImageActivity with that item's URL.
 */
package luna.android.feed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import luna.android.models.Item;
import luna.android.models.RedditItem;
import luna.android.models.TwitterItem;
import luna.android.util.DateFormatter;

import orbyt.spacehub.R;

import twitter4j.MediaEntity;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; an Item that is neither a TwitterItem nor a RedditItem gets 0 instead.
     */
    public static final int VIEWTYPE_TWITTER = 1;
    public static final int VIEWTYPE_REDDIT = 2;
    public static final int VIEWTYPE_TWITTER_IMAGE = 3;

    private Context mContext;
    /**
     * RecyclerView positions index straight into this list, so each change to it is followed by a
     * notify call, as addItems and clear do.
     */
    private List<Item> mItems = new ArrayList<>();

    public FeedAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends and then re-sorts the whole list, so items from separate sources and loads
     * interleave by date instead of keeping arrival order; Collections.sort is stable, so equal
     * dates keep insertion order.
     */
    public void addItems(List<? extends Item> items) {
        mItems.addAll(items);
        // newest first
        Collections.sort(mItems, (o1, o2) -> o2.getDate().compareTo(o1.getDate()));
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {

        Item item = mItems.get(position);

        // A tweet with at least one media entity gets its own view type, so onBindViewHolder can
        // rely on index 0 of getMedia() existing in that case.
        if (item instanceof TwitterItem) {
            TwitterItem ti = (TwitterItem) item;
            if (ti.getMedia().length > 0) {
                return VIEWTYPE_TWITTER_IMAGE;
            } else {
                return VIEWTYPE_TWITTER;
            }
        } else if (item instanceof RedditItem) {
            return VIEWTYPE_REDDIT;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case VIEWTYPE_TWITTER:
                String mProfileImgUrl = ((TwitterItem) mItems.get(position)).getImgUrl();
                // Plain tweets load the profile picture from getImgUrl(), while the image case
                // below fills the same view from getLargeImgUrl().
                Glide.with(mContext).load(mProfileImgUrl).into(((TwitterViewHolder) viewHolder).mProfileImg);
                ((TwitterViewHolder) viewHolder).twitterHandle.setText(((TwitterItem) mItems.get(position)).getTwitterHandle());
                ((TwitterViewHolder) viewHolder).twitterMessage.setText(((TwitterItem) mItems.get(position)).getTweet());
                ((TwitterViewHolder) viewHolder).twitterDate.setText(DateFormatter.getFormattedDate(((TwitterItem) mItems.get(position)).getDate()));
                break;
            case VIEWTYPE_REDDIT:
                Glide.with(mContext)
                        .load(((RedditItem) mItems.get(position)).getUrl())
                        .crossFade()
                        .into(((RedditViewHolder) viewHolder).redditImageView);
                String noBracesTitle = ((RedditItem) mItems.get(position)).getTitle();
                // Strips each bracketed tag plus the whitespace after it: "[OC] [Image] Saturn at
                // dusk" becomes "Saturn at dusk". The lazy .+? stops at the first closing bracket
                // and needs at least one character inside, so a lone "[]" stays.
                noBracesTitle = noBracesTitle.replaceAll("\\[.+?\\]\\s*", "");
                ((RedditViewHolder) viewHolder).redditTitle.setText(noBracesTitle);
                ((RedditViewHolder) viewHolder).redditDate.setText(DateFormatter.getFormattedDate(((RedditItem) mItems.get(position)).getDate()));

                ((RedditViewHolder) viewHolder).redditImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // open a viewimage activity
                        Intent intent = new Intent(mContext, ViewImageActivity.class);
                        // Reads the item at the position captured when this holder was bound, and
                        // passes its URL under the "url" key that ViewImageActivity reads.
                        intent.putExtra("url", ((RedditItem) mItems.get(position)).getUrl());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case VIEWTYPE_TWITTER_IMAGE:
                ((TwitterViewHolder) viewHolder).twitterImageView.setVisibility(View.VISIBLE);
                // Only tweets with media reach this case, so mediaEntities[0] exists; only that
                // first media entity is shown, after the image view is made visible.
                TwitterItem item = ((TwitterItem) mItems.get(position));
                MediaEntity[] mediaEntities = item.getMedia();
                String tweetImageProfileImgUrl =  ((TwitterItem) mItems.get(position)).getLargeImgUrl();

                Glide.with(mContext)
                        .load(tweetImageProfileImgUrl)
                        .into(((TwitterViewHolder) viewHolder).mProfileImg);

                // The attached media is loaded through Picasso with no callback, while the profile
                // picture above goes through Glide.
                Picasso.with(mContext)
                        .load(mediaEntities[0].getMediaURL())
                        .into(((TwitterViewHolder) viewHolder).twitterImageView, null);

                ((TwitterViewHolder) viewHolder).twitterHandle.setText(((TwitterItem) mItems.get(position)).getTwitterHandle());
                ((TwitterViewHolder) viewHolder).twitterMessage.setText(((TwitterItem) mItems.get(position)).getTweet());
                ((TwitterViewHolder) viewHolder).twitterDate.setText(DateFormatter.getFormattedDate(((TwitterItem) mItems.get(position)).getDate()));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        switch (viewType) {
            // Both tweet view types share the item_twitter layout and TwitterViewHolder; they
            // differ only in what onBindViewHolder does with twitterImageView.
            case VIEWTYPE_TWITTER_IMAGE:
            case VIEWTYPE_TWITTER:
                View viewTwitter;
                viewTwitter = layoutInflater.inflate(R.layout.item_twitter, parent, false);
                holder = new TwitterViewHolder(viewTwitter);
                break;
            case VIEWTYPE_REDDIT:
                View viewReddit = layoutInflater.inflate(R.layout.item_reddit, parent, false);
                holder = new RedditViewHolder(viewReddit);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    public static class FeedViewHolder extends RecyclerView.ViewHolder {

        public FeedViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Holds one item_twitter row's views; ButterKnife.bind fills the annotated fields through the
     * matching ViewBinder, which sits in the same package and so can assign these package-private
     * fields.
     */
    public static class TwitterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.twitterHandle)
        TextView twitterHandle;
        @Bind(R.id.twitterMessage)
        TextView twitterMessage;
        @Bind(R.id.twitterDate)
        TextView twitterDate;
        @Bind(R.id.profileImage)
        ImageView mProfileImg;
        @Bind(R.id.twitterImageView)
        ImageView twitterImageView;

        public TwitterViewHolder(View parentView) {
            super(parentView);
            ButterKnife.bind(this, parentView);
        }

    }

    public static class RedditViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.redditImageView)
        ImageView redditImageView;
        @Bind(R.id.redditTitle)
        TextView redditTitle;
        @Bind(R.id.redditDate)
        TextView redditDate;

        public RedditViewHolder(View parentView) {
            super(parentView);
            ButterKnife.bind(this, parentView);
        }

    }

}
