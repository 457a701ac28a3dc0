/*
 * Binds the recipe detail screen's views to ListingDetail_fragment's fields and attaches click
 * handlers to six containers: back, favourites, meal planner, shopping list, share and more. Each
 * handler forwards to the matching fragment method. Every lookup is required, so the layout must
 * contain all seventeen ids, and a missing id or a view of the wrong type stops inject with an
 * exception. reset clears the same seventeen fields.
 */
package com.sa.cookwithclover.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sa.cookwithclover.R;

public class ListingDetail_fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListingDetail_fragment target, Object source) {
    View view;
    // Fields assigned without a cast accept any View type: this one, back, the four action
    // containers other than the list views, more, progressDiv and mainDiv.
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
    view = finder.findRequiredView(source, R.id.listing_detail_back_layout, "field 'back' and method 'backClicked'");
    target.back = view;
    // Each of the six click listeners debounces, so a rapid double tap reaches the fragment method
    // once. The listener is attached to the container view that was just found.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.listing_detail_addtofavorites, "field 'addToFavourites' and method 'addToFavouritesClicked'");
    target.addToFavourites = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addToFavouritesClicked();
        }
      });
    // The favourites and shopping-list icons are bound as ImageViews apart from their clickable
    // containers and get no listener of their own.
    view = finder.findRequiredView(source, R.id.listing_detail_addtofavorites_image, "field 'addToFavoritesImage'");
    target.addToFavoritesImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.listing_detail_addtoshoplist_image, "field 'addToShopListImage'");
    target.addToShopListImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.listing_detail_addtomealplanner, "field 'addToMealPlanner' and method 'addToMealPlannerClicked'");
    target.addToMealPlanner = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addToMealPlannerClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.listing_detail_addtoshoplist, "field 'addToShopList' and method 'addToShopListClicked'");
    target.addToShopList = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addToShopListClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.listing_detail_share, "field 'share' and method 'shareClicked'");
    target.share = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.shareClicked();
        }
      });
    // more follows the same split: the container gets the moreClicked listener, and moreImage is
    // only bound.
    view = finder.findRequiredView(source, R.id.listing_detail_moredots, "field 'more' and method 'moreClicked'");
    target.more = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.moreClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.listing_detail_moredots_image, "field 'moreImage'");
    target.moreImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.listing_detail_mealPlanner_image, "field 'mealPlannerImage'");
    target.mealPlannerImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.listing_detail_screen_progress_div, "field 'progressDiv'");
    target.progressDiv = view;
    view = finder.findRequiredView(source, R.id.listing_detail_screen_main_div, "field 'mainDiv'");
    target.mainDiv = view;
  }

  /**
   * Clears all seventeen fields so the fragment no longer holds the views. The six listeners stay
   * on the views and still call into the target if the views are clicked.
   */
  public static void reset(ListingDetail_fragment target) {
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
    target.progressDiv = null;
    target.mainDiv = null;
  }
}
