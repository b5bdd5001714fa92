/*
 * Fetches feed items on background threads and hands each batch to the subclass's onDataLoaded on
 * the activity's UI thread. The Reddit path keeps one piece of state, the mRedditAfter cursor:
 * loadReddit clears it and calls loadMoreReddit, which requests the hot listing after the cursor
 * through OkHttp, keeps image posts, stores the listing's next cursor and posts the batch. The
 * Twitter path keeps no state. Each loadTwitter call builds its own AsyncTwitter client and
 * listener and asks for one timeline page that the caller chooses.
 */
package luna.android;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import luna.android.models.Item;
import luna.android.models.RedditItem;
import luna.android.models.TwitterItem;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import twitter4j.AsyncTwitter;
import twitter4j.AsyncTwitterFactory;
import twitter4j.Paging;
import twitter4j.ResponseList;
import twitter4j.Status;
import twitter4j.TwitterAdapter;
import twitter4j.TwitterException;
import twitter4j.TwitterMethod;
import twitter4j.conf.ConfigurationBuilder;

/**
 * Loads the feed: image posts from a subreddit's hot listing, page by page, and tweets from a
 * timeline, page by page. Each batch is handed to onDataLoaded on the UI thread.
 */
public abstract class DataManager {

    public static final String TAG = "DataManager";
    private static final String SUBREDDIT = "spaceporn";
    private static final String TWITTER_USER = "NASA";
    /**
     * Tweets per timeline page. The Reddit request asks for 25 posts instead, and the image filter
     * can leave fewer.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Used only to run onDataLoaded on the UI thread, because both clients call back on their own
     * threads.
     */
    private Activity mActivity;
    private OkHttpClient mClient = new OkHttpClient();
    /**
     * The fullname of the last Reddit post loaded, from which the next page starts.
     */
    private String mRedditAfter;

    public DataManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * Called once per page that parses, possibly with an empty list. A failed or unreadable page
     * never reaches it, because failures are only logged.
     */
    public abstract void onDataLoaded(List<? extends Item> items);

    /**
     * Twitter's base URL and credentials can be set through twitter4j's own twitter4j.*
     * properties; these placeholders stand until then.
     */
    public static AsyncTwitterFactory getTwitterFactory() {
        ConfigurationBuilder builder = new ConfigurationBuilder()
                .setOAuthConsumerKey("YOUR_CONSUMER_KEY")
                .setOAuthConsumerSecret("YOUR_CONSUMER_SECRET")
                .setOAuthAccessToken("YOUR_ACCESS_TOKEN")
                .setOAuthAccessTokenSecret("YOUR_ACCESS_TOKEN_SECRET");
        return new AsyncTwitterFactory(builder.build());
    }

    /**
     * Loads the first page of the listing.
     */
    public void loadReddit() {
        // With no cursor the URL omits after, so the listing starts from its top.
        mRedditAfter = null;
        loadMoreReddit();
    }

    /**
     * Loads the page after the last one loaded.
     */
    public void loadMoreReddit() {
        // The base comes from the spacehub.reddit.url system property, falling back to Reddit's
        // site. The after parameter is appended only when a cursor is held.
        String url = System.getProperty("spacehub.reddit.url", "https://www.reddit.com") + "/r/" + SUBREDDIT
                + "/hot.json?limit=25" + (mRedditAfter == null ? "" : "&after=" + mRedditAfter);
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Nothing is delivered and the cursor is unchanged, so calling again asks for the
                // same page.
                Log.d(TAG, "reddit failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject data = new JSONObject(response.body().string()).getJSONObject("data");
                    JSONArray children = data.getJSONArray("children");
                    List<RedditItem> items = new ArrayList<>();
                    for (int i = 0; i < children.length(); i++) {
                        JSONObject post = children.getJSONObject(i).getJSONObject("data");
                        // only image posts belong in the feed
                        if ("image".equals(post.optString("post_hint"))) {
                            // created_utc holds seconds as a number, and multiplying by 1000 gives
                            // milliseconds: 12.5 becomes 12500.
                            items.add(new RedditItem(new Date((long) (post.getDouble("created_utc") * 1000)),
                                    post.getString("title"), post.getString("url")));
                        }
                    }
                    // Runs only after every post has parsed, so one bad post drops the whole page
                    // and keeps the old cursor. A null after on the last page makes the next call
                    // start over at the top.
                    mRedditAfter = data.isNull("after") ? null : data.getString("after");
                    mActivity.runOnUiThread(() -> onDataLoaded(items));
                } catch (JSONException e) {
                    Log.d(TAG, "reddit unreadable: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Each call builds its own client with one listener. The caller picks the page number, since
     * no Twitter position is kept here.
     */
    public void loadTwitter(int page) {
        AsyncTwitter twitter = getTwitterFactory().getInstance();
        twitter.addListener(new TwitterAdapter() {
            @Override
            public void gotUserTimeline(ResponseList<Status> statuses) {
                List<TwitterItem> items = new ArrayList<>();
                for (Status status : statuses) {
                    // The screen name gets an @ prefix, and the media entities and both profile
                    // image sizes travel with each item.
                    items.add(new TwitterItem(status.getCreatedAt(), status.getText(),
                            "@" + status.getUser().getScreenName(), status.getMediaEntities(),
                            status.getUser().getProfileImageURL(), status.getUser().getBiggerProfileImageURL()));
                }
                mActivity.runOnUiThread(() -> onDataLoaded(items));
            }

            @Override
            public void onException(TwitterException e, TwitterMethod method) {
                Log.d(TAG, "twitter failed: " + e.getMessage());
            }
        });
        twitter.getUserTimeline(TWITTER_USER, new Paging(page, PAGE_SIZE));
    }

    /**
     * Identical to loadTwitter: paging forward means passing the next page number.
     */
    public void loadMoreTwitter(int page) {
        loadTwitter(page);
    }
}
