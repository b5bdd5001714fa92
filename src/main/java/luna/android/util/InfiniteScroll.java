package luna.android.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

public abstract class InfiniteScroll extends RecyclerView.OnScrollListener
{
    /**
     * This flag is static, so it is shared by every instance. It stays true until reset clears it,
     * which allows one loadMore per page.
     */
    public static boolean loading = false;
    private int previousTotal = 0;
    /**
     * With 0, loading starts once the last item is visible.
     */
    private int visibleThreshold = 0; // The minimum amount of items to have below your current scroll position before loading more.
    int firstVisibleItem, visibleItemCount, totalItemCount, lastVisibleItem;

    private int current_page = 1;

    private LinearLayoutManager mLinearLayoutManager;

    public InfiniteScroll(LinearLayoutManager linearLayoutManager)
    {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        // The recycler's own layout manager is read on each scroll.
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        totalItemCount = layoutManager.getItemCount();

        lastVisibleItem= layoutManager.findLastVisibleItemPosition();

        if (!loading && (totalItemCount <= (lastVisibleItem + 1 + visibleThreshold)))
        {
            // End has been reached
            loading = true;
            // The page starts at 1, so the first loadMore call receives 2.
            current_page++;
            Log.d("moreitems", "why is this being called twice?");

            loadMore(current_page);
        }
    }

    /**
     * Defines the process for actually loading more data based on page
     */
    public abstract void loadMore(int current_page);

    /**
     * Writes the shared static flag, so it affects every instance. Pass false once a page has
     * arrived, or no further loads happen.
     */
    public void reset(int previousTotal, boolean loading)
    {
        this.previousTotal = previousTotal;
        InfiniteScroll.loading = loading;
    }
}
