/*
 * Fetches a user's timeline asynchronously with twitter4j and hands the result to a subclass on
 * the UI thread. loadTimelinesForUser registers a listener and then fires the request; when the
 * timeline arrives its statuses are appended to a list the instance keeps, and
 * onTwitterDetailLoaded receives that list through runOnUiThread. Request errors are only printed.
 */
package luna.android;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import twitter4j.AsyncTwitter;
import twitter4j.ResponseList;
import twitter4j.Status;
import twitter4j.TwitterAdapter;
import twitter4j.TwitterException;
import twitter4j.TwitterMethod;

public abstract class TwitterManager {

    /**
     * Shared by every call and never cleared, so a second load delivers the earlier statuses
     * followed by the new ones.
     */
    private List<Status> mStatuses;
    private Activity mActivity;

    public TwitterManager(Activity activity) {
        mActivity = activity;
        mStatuses = new ArrayList<>();
    }

    /**
     * Called on the UI thread with the instance's own list, not a copy.
     */
    public abstract void onTwitterDetailLoaded(List<Status> statuses);

    public void loadTimelinesForUser(String userId) {

        AsyncTwitter twitter = DataManager.getTwitterFactory().getInstance();

                // The listener is added before getUserTimeline so the response has somewhere to go
                // when it arrives.
                twitter.addListener(new TwitterAdapter() {

                    @Override
                    public void gotUserTimeline(ResponseList<Status> statuses) {
                        // Runs on twitter4j's dispatch thread, not the UI thread, so the callback
                        // below is posted to the activity instead of called here.
                        for (Status status : statuses) {
                            mStatuses.add(status);
                        }

                        // deliver the result on the UI thread
                        mActivity.runOnUiThread(() -> onTwitterDetailLoaded(mStatuses));

                        super.gotUserTimeline(statuses);
                    }

                    @Override
                    public void onException(TwitterException e, TwitterMethod method) {
                        e.printStackTrace();
                        super.onException(e, method);
                    }
                });

                // Returns at once; the timeline or the error arrives later through the listener
                // above.
                twitter.getUserTimeline(userId);
    }

}
