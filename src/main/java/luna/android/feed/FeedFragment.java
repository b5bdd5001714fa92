package luna.android.feed;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import luna.android.DataManager;
import luna.android.models.Item;
import luna.android.util.InfiniteScroll;

import orbyt.spacehub.R;

public class FeedFragment extends Fragment {

    @Bind(R.id.swipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @Bind(R.id.feed)
    RecyclerView mFeed;

    private LinearLayoutManager mLayoutManager;
    private FeedAdapter mFeedAdapter;
    private DataManager mDataManager;

    private TextView mToolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter and data manager are created here, not in onCreateView, so recreating the
        // view keeps the loaded items and does not reload.
        mFeedAdapter = new FeedAdapter(getActivity());
        mDataManager = new DataManager(getActivity()) {
            @Override
            public void onDataLoaded(List<? extends Item> items) {
                Log.d("itemz2", "ITEMZ2 " + items.size());
                mFeedAdapter.addItems(items);
                mFeedAdapter.notifyDataSetChanged();
                // a page has arrived, so the next end of the list may load another
                InfiniteScroll.loading = false;
                // mSwipeContainer stays null until onCreateView binds it, and data can arrive
                // before that.
                if (mSwipeContainer != null) mSwipeContainer.setRefreshing(false);
                Log.d("data", "loaded in Feed Frag ");
            }
        };

        Log.d("more", "should only be called once");
        // First load: Reddit, plus Twitter page 1. The adapter merges and sorts each batch as it
        // arrives.
        mDataManager.loadReddit();
        mDataManager.loadTwitter(1);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feed, container, false);
        ButterKnife.bind(this, rootView);

        // set adapter
        mFeed.setAdapter(mFeedAdapter);

        // set layout manager
        mLayoutManager = new LinearLayoutManager(getActivity());
        mFeed.setLayoutManager(mLayoutManager);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/PatrickHandSC-Regular.ttf");
        // The title view belongs to the host activity's layout. It must contain toolbarTitle, or
        // setText throws.
        mToolbarTitle = (TextView) getActivity().findViewById(R.id.toolbarTitle);
        mToolbarTitle.setText(R.string.news_label);

        // set scroll listener
        mFeed.addOnScrollListener(new InfiniteScroll(mLayoutManager) {
            @Override
            public void loadMore(int currentPage) {
                // tell dataManager to start loading more
                mDataManager.loadMoreTwitter(currentPage);
                mDataManager.loadMoreReddit();
                Log.d("more", "loadmore in feed frag called, page: " + currentPage);
            }
        });

        mSwipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears first so the refresh replaces the list rather than adding copies of items
                // already shown. Marked as loading, or the emptied list counts as scrolled to its end
                // and loads a next page on top of the first.
                InfiniteScroll.loading = true;
                mFeedAdapter.clear();
                mDataManager.loadReddit();
                mDataManager.loadTwitter(1);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
