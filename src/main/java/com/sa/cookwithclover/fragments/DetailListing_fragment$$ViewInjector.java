/*
 * Binds the views of the recipe detail layout to the fields of DetailListing_fragment and later
 * clears them. inject looks up each view by resource id inside source through the ButterKnife
 * finder, casts it where the field has a narrower widget type, and stores it on target. Only the
 * back view also gets a click listener, which calls the fragment's backClicked. reset nulls the
 * same fields, so inject has to run before the fragment touches them, and reset once the
 * fragment's view is gone.
 */
package com.sa.cookwithclover.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

/**
 * <p/>
 * This class is used to inject the views into DetailListing_fragment class.
 */
public class DetailListing_fragment$$ViewInjector {
  /**
   * Uses findRequiredView for every lookup, so a missing id fails at once with the quoted text
   * naming the field, rather than leaving a null field. The single local view is reused for each
   * lookup, so every lookup must be followed by its assignment before the next one.
   */
  public static void inject(ButterKnife.Finder finder, final DetailListing_fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listing_detail_popup_dim_layout, "field 'dim_layout'");
    target.dim_layout = view;
    view = finder.findRequiredView(source, R.id.listing_detail_ingredientListView, "field 'ingredientsListView'");
    target.ingredientsListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.listing_detail_methodListView, "field 'methodListView'");
    target.methodListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.listing_detail_userPhotosListView, "field 'userPhotosListView'");
    target.userPhotosListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.listing_detail_userPhotosListView_emptyText, "field 'userPhotosListViewEmpty'");
    target.userPhotosListViewEmpty = (TextView) view;
    // The back view is both stored and wired up. DebouncingOnClickListener filters out rapid
    // repeated taps before backClicked runs on the captured final target.
    view = finder.findRequiredView(source, R.id.listing_detail_back_layout, "field 'back' and method 'backClicked'");
    target.back = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.backClicked(
            );
          }
        });
    // The action views from here on are stored as plain View or ImageView with no listener
    // attached here. Any click behaviour for them has to be set up by the fragment itself.
    view = finder.findRequiredView(source, R.id.listing_detail_addtofavorites, "field 'addToFavourites'");
    target.addToFavourites = view;
    view = finder.findRequiredView(source, R.id.listing_detail_addtofavorites_image, "field 'addToFavoritesImage'");
    target.addToFavoritesImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.listing_detail_addtoshoplist_image, "field 'addToShopListImage'");
    target.addToShopListImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.listing_detail_addtomealplanner, "field 'addToMealPlanner'");
    target.addToMealPlanner = view;
    view = finder.findRequiredView(source, R.id.listing_detail_addtoshoplist, "field 'addToShopList'");
    target.addToShopList = view;
    view = finder.findRequiredView(source, R.id.listing_detail_share, "field 'share'");
    target.share = view;
    view = finder.findRequiredView(source, R.id.listing_detail_moredots, "field 'more'");
    target.more = view;
    view = finder.findRequiredView(source, R.id.listing_detail_moredots_image, "field 'moreImage'");
    target.moreImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.listing_detail_mealPlanner_image, "field 'mealPlannerImage'");
    target.mealPlannerImage = (ImageView) view;
    // The cast means the layout must use a Button, or a subclass of it, for select_btn. Any other
    // widget type throws ClassCastException during inject.
    view = finder.findRequiredView(source, R.id.select_btn, "field 'selection'");
    target.selection = (Button) view;
    view = finder.findRequiredView(source, R.id.listing_detail_screen_progress_div, "field 'progressDiv'");
    target.progressDiv = view;
    view = finder.findRequiredView(source, R.id.listing_detail_screen_main_div, "field 'mainDiv'");
    target.mainDiv = view;
  }

  /**
   * Clears exactly the eighteen fields that inject assigned. The listener set on the back view
   * stays on that view, but the fragment no longer holds a reference to it.
   */
  public static void reset(DetailListing_fragment target) {
    target.dim_layout = null;
    target.ingredientsListView = null;
    target.methodListView = null;
    target.userPhotosListView = null;
    target.userPhotosListViewEmpty = null;
    target.back = null;
    target.addToFavourites = null;
    target.addToFavoritesImage = null;
    target.addToShopListImage = null;
    target.addToMealPlanner = null;
    target.addToShopList = null;
    target.share = null;
    target.more = null;
    target.moreImage = null;
    target.mealPlannerImage = null;
    target.selection = null;
    target.progressDiv = null;
    target.mainDiv = null;
  }
}
