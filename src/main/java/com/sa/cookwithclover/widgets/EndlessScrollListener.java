package com.sa.cookwithclover.widgets;

import android.widget.AbsListView;

/**
 * Scroll listener for lists and grids that asks for the next page when the user scrolls near
 * the end of the loaded items.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

	/** How many items before the end the next page is requested. */
	private final int visibleThreshold = 5;
	private int currentPage = 0;
	private int previousTotalItemCount = 0;
	/**
	 * Starts true, so nothing is requested until the first items arrive and mark page 1 as loaded.
	 */
	private boolean loading = true;

	public EndlessScrollListener() {
	}

	/**
	 * Called once per page when the end of the list comes near, with the number of the page to load.
	 */
	public abstract void onLoadMore(int page, int totalItemsCount);

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The adapter shrank (e.g. a new search): start counting pages again.
		if (totalItemCount < previousTotalItemCount) {
			currentPage = 0;
			previousTotalItemCount = totalItemCount;
			// Only an empty list waits for items again; a list that shrank but is not empty keeps
			// its loading state.
			if (totalItemCount == 0)
				loading = true;
		}
		// More items arrived, so the last request has finished.
		if (loading && totalItemCount > previousTotalItemCount) {
			// Example: the first 20 items arrive, so previousTotalItemCount becomes 20 and
			// currentPage 1.
			loading = false;
			previousTotalItemCount = totalItemCount;
			currentPage++;
		}
		// Example: with 20 items, first visible 10 and 6 visible, 10 + 6 + 5 = 21 >= 20, so page 2
		// is requested.
		if (!loading && firstVisibleItem + visibleItemCount + visibleThreshold >= totalItemCount) {
			onLoadMore(currentPage + 1, totalItemCount);
			// Stays true until the count grows, so a page that brings no items stops further
			// requests.
			loading = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
