/*
 * Robolectric tests for the news feed. Most tests call openFeed, which runs StandIns.start,
 * launches MainActivity, keeps the RecyclerView with id feed and its FeedAdapter in fields, and
 * waits for 20 tweet rows and 25 Reddit rows. The count helper tallies rows by view type, and row
 * scrolls a position into view before it returns that position's holder, so later assertions read
 * views that are already bound. Two tests build their own FeedAdapter or InfiniteScroll and drive
 * them directly. setUp clears the static InfiniteScroll.loading flag first, because the language
 * makes that flag shared by every InfiniteScroll.
 */
package luna.android.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import luna.android.MainActivity;
import luna.android.StandIns;
import luna.android.models.RedditItem;
import luna.android.models.TwitterItem;
import luna.android.util.InfiniteScroll;

import orbyt.spacehub.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import twitter4j.MediaEntity;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * openFeed sets these fields; the two tests that build their own adapter or scroll listener
     * leave them null.
     */
    private MainActivity activity;
    private RecyclerView feed;
    private FeedAdapter adapter;

    @Before
    public void setUp() {
        // static, so a page left loading by an earlier test would block this one's scrolling
        InfiniteScroll.loading = false;
    }

    /** Starts the app on the news screen and waits for Reddit's first page and Twitter's. */
    private void openFeed() {
        StandIns.start();
        // setup() runs create, start and resume, so the feed view and its adapter exist before
        // findViewById is called.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        feed = activity.findViewById(R.id.feed);
        adapter = (FeedAdapter) feed.getAdapter();
        // 20 tweets and 25 Reddit posts is what one load of each source adds; the scrolling test
        // expects the same step for every later page.
        waitForRows(20, 25);
    }

    private void waitForRows(int tweets, int redditPosts) {
        // Tweets show under two view types, plain and with an image, so both count toward the
        // tweet total.
        StandIns.waitFor(() -> count(FeedAdapter.VIEWTYPE_TWITTER) + count(FeedAdapter.VIEWTYPE_TWITTER_IMAGE) >= tweets
                && count(FeedAdapter.VIEWTYPE_REDDIT) >= redditPosts);
        // The exact total catches duplicate rows or rows of any other type: 20 tweets plus 25
        // posts must give 45 items, no more.
        assertEquals(tweets + redditPosts, adapter.getItemCount());
    }

    private int count(int viewType) {
        int count = 0;
        // Scans every position on each call, and the calls repeat inside waitFor conditions, so
        // the cost grows with the list.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            count += adapter.getItemViewType(i) == viewType ? 1 : 0;
        }
        return count;
    }

    private RecyclerView.ViewHolder row(int position) {
        // A RecyclerView only has holders for rows it has laid out, so the test scrolls first and
        // waits until layout gives the position a holder; before that,
        // findViewHolderForAdapterPosition returns null.
        feed.scrollToPosition(position);
        StandIns.waitFor(() -> feed.findViewHolderForAdapterPosition(position) != null);
        return feed.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsImagePostsAndTweetsNewestFirst() {
        openFeed();
        assertEquals("news", ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());
        // Of the 20 tweets on the first page, exactly 10 carry an image.
        assertEquals(10, count(FeedAdapter.VIEWTYPE_TWITTER_IMAGE));
        // the stand-in's newest: a tweet 25 minutes old, a Reddit post at 42, a tweet with a photo at 70
        FeedAdapter.TwitterViewHolder tweet = (FeedAdapter.TwitterViewHolder) row(0);
        assertEquals("@NASA", tweet.twitterHandle.getText().toString());
        assertEquals("25 min. ago", tweet.twitterDate.getText().toString());
        // Newest first: 25 minutes, then 42, then 70, so positions 0, 1 and 2 go tweet, post,
        // tweet.
        FeedAdapter.RedditViewHolder post = (FeedAdapter.RedditViewHolder) row(1);
        assertEquals("Orion Nebula from my backyard", post.redditTitle.getText().toString());
        assertEquals("42 min. ago", post.redditDate.getText().toString());
        FeedAdapter.TwitterViewHolder photoTweet = (FeedAdapter.TwitterViewHolder) row(2);
        assertTrue(photoTweet.twitterMessage.getText().toString().startsWith("A new look at the Orion Nebula"));
        // 70 minutes is shown in whole hours, as "1 hr. ago", while 25 and 42 stay in minutes.
        assertEquals("1 hr. ago", photoTweet.twitterDate.getText().toString());
        assertEquals(View.VISIBLE, photoTweet.twitterImageView.getVisibility());
    }

    @Test
    public void pullingToRefreshReloadsTheListOnce() throws ReflectiveOperationException {
        openFeed();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeContainer);
        // No public call fires a SwipeRefreshLayout's listener, so the test reads the private
        // mListener field by reflection; setRefreshing(true) first puts the spinner in the state a
        // real pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The refresh empties the adapter before any reload arrives.
        assertEquals(0, adapter.getItemCount());
        waitForRows(20, 25);
        // The spinner is off once the reload is in.
        assertFalse(swipe.isRefreshing());
        // nothing more follows
        long settled = System.nanoTime() + 500_000_000L;
        StandIns.waitFor(() -> System.nanoTime() > settled);
        assertEquals(45, adapter.getItemCount());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPagesEachTime() {
        openFeed();
        // Showing the last row requests one more page of each kind, so the totals step from 20/25
        // to 40/50 and then to 60/75.
        feed.scrollToPosition(adapter.getItemCount() - 1);
        waitForRows(40, 50);
        feed.scrollToPosition(adapter.getItemCount() - 1);
        waitForRows(60, 75);
    }

    @Test
    public void tappingARedditImageOpensItAndExitCloses() {
        openFeed();
        FeedAdapter.RedditViewHolder post = (FeedAdapter.RedditViewHolder) row(1);
        // Row 1 is the Reddit post; tapping its image should start ViewImageActivity with the
        // image link in the "url" extra.
        post.redditImageView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").endsWith("/images/orion_nebula.jpg"));
        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, intent).setup().get();
        viewer.findViewById(R.id.exit).performClick();
        assertTrue(viewer.isFinishing());
        // ButterKnife's clicks stay off, in every later test too, until the main looper re-enables them
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void batchesInterleaveByDateAndEachKindGetsItsRow() {
        FeedAdapter feedAdapter = new FeedAdapter(RuntimeEnvironment.getApplication());
        // A proxy that answers null to every method is a MediaEntity with no data; it only makes
        // the photo tweet's media array non-empty.
        MediaEntity photo = (MediaEntity) Proxy.newProxyInstance(MediaEntity.class.getClassLoader(),
                new Class<?>[] {MediaEntity.class}, (proxy, method, arguments) -> null);
        // Two batches, each mixing both kinds: the first holds ages of 10 and 40 minutes, the
        // second 20 and 30.
        feedAdapter.addItems(Arrays.asList(
                new RedditItem(minutesAgo(10), "[OC] Jupiter [2048x2048] and its moons", "j"),
                new TwitterItem(minutesAgo(40), "photo", "@NASA", new MediaEntity[] {photo})));
        feedAdapter.addItems(Arrays.asList(new TwitterItem(minutesAgo(20), "plain", "@NASA", new MediaEntity[0]),
                new RedditItem(minutesAgo(30), "Saturn", "s")));
        int[] types = new int[feedAdapter.getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = feedAdapter.getItemViewType(i);
        }
        // Newest first across both batches (10, 20, 30, 40 minutes) gives Reddit, plain tweet,
        // Reddit, photo tweet. The second batch's items land between the first batch's, so adding
        // a batch merges by date rather than appending.
        assertEquals(Arrays.toString(new int[] {FeedAdapter.VIEWTYPE_REDDIT, FeedAdapter.VIEWTYPE_TWITTER,
                FeedAdapter.VIEWTYPE_REDDIT, FeedAdapter.VIEWTYPE_TWITTER_IMAGE}), Arrays.toString(types));
        // each tag goes with the space after it, and a tag ends at its own closing bracket
        RecyclerView.ViewHolder holder = feedAdapter.createViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), FeedAdapter.VIEWTYPE_REDDIT);
        // Position 0 is the 10-minute Jupiter post. Dropping "[OC] " and "[2048x2048] " together
        // with their trailing spaces leaves "Jupiter and its moons".
        feedAdapter.bindViewHolder(holder, 0);
        assertEquals("Jupiter and its moons", ((FeedAdapter.RedditViewHolder) holder).redditTitle.getText().toString());
    }

    @Test
    public void scrollLoadsOnceTheLastItemShowsAndOncePerPage() {
        // A one-element array, so the anonymous manager reads the value the test changes later.
        int[] lastVisible = {8};
        // The manager claims 10 items and reports whatever last visible position the test sets.
        LinearLayoutManager manager = new LinearLayoutManager(RuntimeEnvironment.getApplication()) {
            @Override
            public int getItemCount() {
                return 10;
            }

            @Override
            public int findLastVisibleItemPosition() {
                return lastVisible[0];
            }
        };
        RecyclerView recycler = new RecyclerView(RuntimeEnvironment.getApplication());
        recycler.setLayoutManager(manager);
        List<Integer> pages = new ArrayList<>();
        InfiniteScroll scroll = new InfiniteScroll(manager) {
            @Override
            public void loadMore(int currentPage) {
                pages.add(currentPage);
            }
        };
        // With position 8 visible out of 10, the last item is not yet shown, so no page is
        // requested.
        scroll.onScrolled(recycler, 0, 10);
        assertEquals(List.of(), pages);
        lastVisible[0] = 9;
        // Position 9 is the last item, so page 2 is requested. The second scroll finds the shared
        // loading flag still set and requests nothing more.
        scroll.onScrolled(recycler, 0, 10);
        scroll.onScrolled(recycler, 0, 10);
        assertEquals(List.of(2), pages);
        // a page has arrived
        InfiniteScroll.loading = false;
        // With loading cleared, the next scroll asks for page 3.
        scroll.onScrolled(recycler, 0, 10);
        assertEquals(List.of(2, 3), pages);
    }

    private static Date minutesAgo(int minutes) {
        // The 60_000L literal makes the product a long before it is subtracted from the current
        // time.
        return new Date(System.currentTimeMillis() - minutes * 60_000L);
    }
}
