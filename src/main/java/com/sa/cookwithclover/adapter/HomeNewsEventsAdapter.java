package com.sa.cookwithclover.adapter;

import android.content.Context;

import com.sa.cookwithclover.modal.News;
import com.sa.cookwithclover.uimodals.HomeRecipeManager;

import java.util.List;

/**
 * List adapter for the home screen's news and events, read from the news held by the
 * HomeRecipeManager singleton.
 */
public class HomeNewsEventsAdapter extends SeeAllNewsAdapter {

	public HomeNewsEventsAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// Set by the caller to the size of the home news list.
		return size;
	}

	@Override
	List<News> news() {
		// Read from the singleton each time this is called, and not kept in the adapter.
		return HomeRecipeManager.getInstance().getHomeNews();
	}
}
