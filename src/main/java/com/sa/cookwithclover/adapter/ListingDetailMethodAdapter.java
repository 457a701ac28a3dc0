package com.sa.cookwithclover.adapter;

import android.content.Context;

/**
 * Lists a recipe's method, one row per step, in the same rows as the ingredient lines.
 */
public class ListingDetailMethodAdapter extends ListingDetailIngredientAdapter {

	public ListingDetailMethodAdapter(Context pContext, int bundlePosition) {
		// Adds no behaviour; its rows come from setData and setSize as in the parent.
		super(pContext, bundlePosition);
	}
}
