/*
 * Drives paging for a RecyclerView laid out by a LinearLayoutManager. On each scroll it reads the
 * child count, the item count and the first visible position. It asks the listener for the next
 * page once the remaining items fall within five of the visible window. The loading flag blocks
 * further requests until the item count grows past the last recorded total. page counts requests
 * and is reset separately from the counters.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {

  private int previousTotal;
  private int visibleItemCount;
  private int firstVisibleItem;
  private int totalItemCount;
  private LinearLayoutManager layoutManager;
  private boolean loading;
  private int page = 1;
  private OnLoadMoreListener listener;

  public EndlessScrollListener(LinearLayoutManager manager, OnLoadMoreListener listener) {
    previousTotal = 0;
    // Starting in the loading state means nothing fires until items exist, that is, until the
    // count first exceeds 0.
    loading = true;
    setup(manager, listener);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    visibleItemCount = recyclerView.getChildCount();
    totalItemCount = layoutManager.getItemCount();
    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

    if (loading) {
      if (totalItemCount > previousTotal) {
        loading = false;
        previousTotal = totalItemCount;
      }
    }
    // Example: 50 items, 10 children shown, first visible at 35 gives 50 − 10 = 40 ≤ 40, so page
    // goes from 1 to 2 and onLoadMore(2) is called.
    if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + 5)) {
      if (listener != null) {
        listener.onLoadMore(++page);
        loading = true;
      }
    }
  }

  public int getPage() {
    return page;
  }

  public void resetPage() {
    page = 1;
  }

  public void setup(LinearLayoutManager manager, OnLoadMoreListener listener) {
    layoutManager = manager;
    this.listener = listener;
  }

  /**
   * Clears the counters but keeps page and loading as they are, so resetPage must also be called
   * to restart from page 1.
   */
  public void reset() {
    visibleItemCount = 0;
    totalItemCount = 0;
    firstVisibleItem = 0;
    previousTotal = 0;
  }

  public interface OnLoadMoreListener {
    void onLoadMore(int page);
  }
}
