/*
 * Feeds a RecyclerView with an astronaut's tweets. The owner creates it with an empty tweet list
 * and then calls addItems as tweet batches arrive; each call appends and triggers a full rebind.
 * onCreateViewHolder inflates one layout per view type and wraps it in a holder whose constructor
 * binds its fields through ButterKnife. onBindViewHolder fills those fields with the astronaut's
 * name for info rows, or with the tweet at that position for tweet rows.
 */
package luna.android.astronauts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import luna.android.models.Astronaut;

import orbyt.spacehub.R;

import twitter4j.Status;

public class AstronautDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type codes are returned by getItemViewType and switched on in onCreateViewHolder
     * and onBindViewHolder; they only need to differ from each other.
     */
    public static final int VIEWTYPE_TWITTER = 2;
    public static final int VIEWTYPE_INFO = 1;

    private Astronaut mAstronaut;
    private Context mContext;

    /**
     * Starts empty, so the list shows no rows until addItems is first called; adapter positions
     * index this list directly.
     */
    private List<Status> mTweetList;

    public AstronautDetailAdapter(Context context, Astronaut astronaut) {
        mContext = context;
        mAstronaut = astronaut;
        mTweetList = new ArrayList<>();
    }

    public void addItems(List<Status> tweets) {
        // Appends rather than replaces, so passing the same batch twice shows each tweet twice;
        // notifyDataSetChanged then makes the RecyclerView rebind every visible row.
        mTweetList.addAll(tweets);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Only tweets are counted; the astronaut itself adds no row.
        return mTweetList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is a tweet; the info row is not shown
        return VIEWTYPE_TWITTER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Uses the holder's own view type, fixed when it was created, so the cast below matches
        // the class built in onCreateViewHolder.
        if (holder.getItemViewType() == VIEWTYPE_INFO) {
            InfoViewHolder infoHolder = (InfoViewHolder) holder;
            infoHolder.astronautName.setText(mAstronaut.getName());
        } else {
            TwitterViewHolder twitterHolder = (TwitterViewHolder) holder;
            // Position indexes mTweetList directly, so position 0 shows the first tweet added; the
            // date below is shown through Date.toString with no formatting.
            twitterHolder.twitterHandle.setText(mTweetList.get(position).getUser().getName());
            twitterHolder.twitterMessage.setText(mTweetList.get(position).getText());
            twitterHolder.twitterDate.setText(mTweetList.get(position).getCreatedAt().toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(mContext);

        switch (viewType) {
            case VIEWTYPE_TWITTER:
                // Passing false for attachToRoot lets parent supply layout params while the
                // RecyclerView adds the view itself later.
                itemView = inflater.inflate(R.layout.item_twitter, parent, false);
                viewHolder = new TwitterViewHolder(itemView);
                break;
            case VIEWTYPE_INFO:
                itemView = inflater.inflate(R.layout.item_people_detail_info, parent, false);
                viewHolder = new InfoViewHolder(itemView);
                break;
        }

        return viewHolder;
    }

    public static class TwitterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.twitterHandle) TextView twitterHandle;
        @Bind(R.id.twitterMessage) TextView twitterMessage;
        @Bind(R.id.twitterDate) TextView twitterDate;

        public TwitterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class InfoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.astronautName) TextView astronautName;
        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
