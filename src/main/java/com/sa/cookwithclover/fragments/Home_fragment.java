/*
 * Builds the home screen: a pager of up to five popular recipes with a circle indicator, and a
 * list of news and events. Both are sized from lists cached in the HomeRecipeManager singleton.
 * When no recipes are cached, it requests them under the method name cloverhome. onAPIResponse
 * then stores the recipes and news in the singleton and in Data.recipeListingFilteredData, resizes
 * both adapters and cross-fades from the progress view to the main view. onErrorResponse hides the
 * progress view and shows a dialog for any error other than a missing connection.
 */
package com.sa.cookwithclover.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.adapter.HomeNewsEventsAdapter;
import com.sa.cookwithclover.adapter.HomeRecipesAdapter;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.modal.EventNewsItem;
import com.sa.cookwithclover.modal.HomeRecipeVO;
import com.sa.cookwithclover.modal.News;
import com.sa.cookwithclover.modal.RecipeInfo;
import com.sa.cookwithclover.uimodals.CrossFader;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.uimodals.HomeRecipeManager;
import com.sa.cookwithclover.util.Util;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Home_fragment extends BaseFragment {
  @InjectView(R.id.home_screen_progress_div)
  View progressDiv;
  @InjectView(R.id.home_screen_main_div)
  View mainDiv;

  HomeNewsEventsAdapter eventsAdapter;
  HomeRecipesAdapter recipesAdapter;

  ListView newsAndEventsListView;
  ViewPager recipesPager;

  PageIndicator mRecipeIndicator;

  List<EventNewsItem> newsList;
  List<RecipeInfo> listOfRecipes;
  List<News> newsEvents;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.home_screen, container, false);
    ButterKnife.inject(this, mView);

    recipesPager = (ViewPager) mView.findViewById(R.id.home_recipes_view_pager);

    recipesAdapter = new HomeRecipesAdapter(getActivity());

    recipesPager.setAdapter(recipesAdapter);

    get_notification();
    start_service_class();

    newsAndEventsListView = (ListView) mView.findViewById(R.id.home_news_events_listView);

    eventsAdapter = new HomeNewsEventsAdapter(getActivity());

    newsAndEventsListView.setAdapter(eventsAdapter);

    mRecipeIndicator = (CirclePageIndicator) mView.findViewById(R.id.home_popular_recipes_indicator);
    mRecipeIndicator.setViewPager(recipesPager);

    // Setting the properties of the recipe indicator
    CirclePageIndicator mIndicator = (CirclePageIndicator) mRecipeIndicator;
    float density = getResources().getDisplayMetrics().density;
    mIndicator.setBackgroundColor(0xE6E6E6);
    mIndicator.setRadius(3 * density);

    mIndicator.setPageColor(0xFF888888);
    mIndicator.setFillColor(0xFF005DAA);

    listOfRecipes = HomeRecipeManager.getInstance().getHomeRecipes();
    newsEvents = HomeRecipeManager.getInstance().getHomeNews();

    // A null recipe list means nothing is cached yet. A non-null list, even an empty one, skips
    // the network request and is used as it is.
    if (listOfRecipes == null) {
      if (Util.isNetworkStatusAvialable(getActivity())) {
        // Place a Request
        placeRecipeRequest();
      } else {
        // Without a network only a toast is shown: no request is placed and both adapters keep
        // their initial size.
        Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
      }
    } else {
      // The recipe pager shows at most five pages, so 8 cached recipes give a size of 5 and 3 give
      // 3.
      int recipeAdapterSize = listOfRecipes.size();
      if (recipeAdapterSize > 5) {
        recipeAdapterSize = 5;
      }
      recipesAdapter.setSize(recipeAdapterSize);
      recipesAdapter.notifyDataSetChanged();
      // Publishes the cached recipes through Data.recipeListingFilteredData, just as onAPIResponse
      // does after a fetch.
      Data.recipeListingFilteredData = listOfRecipes;

      eventsAdapter.setSize(newsEvents.size());
      eventsAdapter.notifyDataSetChanged();

      progressDiv.setVisibility(View.GONE);
    }
    return mView;
  }

  /**
   * Builds four items by pairing each icon with the title at the same index. The loop stops at the
   * shorter array, so arrays of different lengths cannot overflow.
   */
  public static List<EventNewsItem> getLatestEventsData() {

    List<EventNewsItem> data = new ArrayList<EventNewsItem>();

    int[] icons = {R.drawable.news_events, R.drawable.news_events, R.drawable.news_events, R.drawable.news_events};

    String[] titles = {"Sample Name", "Sample Name", "Sample Name", "Sample Name"};

    for (int i = 0; i < titles.length && i < icons.length; i++) {
      EventNewsItem current = new EventNewsItem();
      current.thumbnail = icons[i];
      current.title = titles[i];

      data.add(current);
    }

    return data;
  }

  private void placeRecipeRequest() {
    progressDiv.setVisibility(View.VISIBLE);
    HashMap<String, String> params = new HashMap<>();
    // Sends the session user id under the key user; appending the empty string turns whatever
    // getSessionUserID returns into a string.
    params.put("user", SessionManager.getSessionUserID(getActivity()) + "");
    // onAPIResponse recognises the reply by this cloverhome name and casts it to HomeRecipeVO, the
    // class passed here.
    placeRequest("cloverhome", HomeRecipeVO.class, params, false);
  }

  @Override
  public void onAPIResponse(Object response, String apiMethod) {
    super.onAPIResponse(response, apiMethod);
    // The 400 cross-fade runs for every API reply, before the method name is checked.
    new CrossFader(progressDiv, mainDiv, 400).start();

    if (apiMethod.equals("cloverhome")) {

      listOfRecipes = ((HomeRecipeVO) response).getReceipes();
      HomeRecipeManager.getInstance().setHomeRecipeInfo(listOfRecipes);

      newsEvents = ((HomeRecipeVO) response).getNews();
      HomeRecipeManager.getInstance().setHomeNews(newsEvents);

      Data.recipeListingFilteredData = listOfRecipes;

      // The same five-page cap as in onCreateView: 8 recipes give a size of 5.
      int recipeAdapterSize = listOfRecipes.size();
      if (recipeAdapterSize > 5) {
        recipeAdapterSize = 5;
      }
      recipesAdapter.setSize(recipeAdapterSize);

      recipesAdapter.notifyDataSetChanged();

      eventsAdapter.setSize(newsEvents.size());
      eventsAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onErrorResponse(VolleyError error, String apiMethod) {
    progressDiv.setVisibility(View.GONE);
    // A null error only hides the progress view. A NoConnectionError shows no dialog, TimeoutError
    // and ParseError get the server-error text, and every other error gets the generic text.
    if (error != null) {
      if (!(error instanceof NoConnectionError)) {
        String errorMessage = getString(R.string.errormessage_generic);
        if (error instanceof TimeoutError || error instanceof ParseError) {
          errorMessage = getString(R.string.errormessage_servererror);
        }
        showCustomErrorDialog(errorMessage, true, false, false);
      }
    }
  }
}
