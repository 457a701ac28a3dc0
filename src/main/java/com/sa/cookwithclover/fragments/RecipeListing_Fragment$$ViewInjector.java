/*
 * Binds the recipe listing fragment's fourteen view fields to views in a layout and clears them
 * again. inject looks up each view by resource ID through the ButterKnife finder and casts it to
 * the field's type, while reset sets the same fields to null. inject has to run before the
 * fragment touches any of these fields.
 */
package com.sa.cookwithclover.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sa.cookwithclover.R;

import org.lucasr.twowayview.TwoWayView;

public class RecipeListing_Fragment$$ViewInjector {
  /**
   * Each findRequiredView call is given the field name as its description, which names the field
   * when the view is missing. A layout view of a different class than the field makes the cast
   * throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.sa.cookwithclover.fragments.RecipeListing_Fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recipe_listing_listView, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.recipe_listing_gridView, "field 'gridView'");
    target.gridView = (GridView) view;
    view = finder.findRequiredView(source, R.id.recipeListing_horizontalList, "field 'horizontalListView'");
    target.horizontalListView = (TwoWayView) view;
    view = finder.findRequiredView(source, R.id.recipe_listing_listView_img, "field 'listImage'");
    target.listImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.recipeListing_back_layout, "field 'back'");
    // back, cart, search, editTextView, progressDiv, mainDiv and errorDiv are plain View fields,
    // so any view class in the layout is accepted for them without a cast.
    target.back = view;
    view = finder.findRequiredView(source, R.id.recipeListing_cart_button, "field 'cart'");
    target.cart = view;
    view = finder.findRequiredView(source, R.id.recipeListing_search_button, "field 'search'");
    target.search = view;
    view = finder.findRequiredView(source, R.id.recipeListing_action_title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.recipe_listing_search_edittext, "field 'searchEditText'");
    target.searchEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.recipe_listing_search_edittext_div, "field 'editTextView'");
    target.editTextView = view;
    view = finder.findRequiredView(source, R.id.recipe_listing_close_editText, "field 'closeEditText'");
    target.closeEditText = (ImageView) view;
    view = finder.findRequiredView(source, R.id.recipe_listing_screen_progress_div, "field 'progressDiv'");
    target.progressDiv = view;
    view = finder.findRequiredView(source, R.id.recipe_listing_mainDiv, "field 'mainDiv'");
    target.mainDiv = view;
    view = finder.findRequiredView(source, R.id.recipe_listing_screen_error_div, "field 'errorDiv'");
    target.errorDiv = view;
  }

  /**
   * Mirrors inject field for field, so after this call the fragment holds none of the views it was
   * given.
   */
  public static void reset(RecipeListing_Fragment target) {
    target.listView = null;
    target.gridView = null;
    target.horizontalListView = null;
    target.listImage = null;
    target.back = null;
    target.cart = null;
    target.search = null;
    target.title = null;
    target.searchEditText = null;
    target.editTextView = null;
    target.closeEditText = null;
    target.progressDiv = null;
    target.mainDiv = null;
    target.errorDiv = null;
  }
}
