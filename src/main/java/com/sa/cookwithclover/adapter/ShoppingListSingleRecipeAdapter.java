/*
 * Lists the ingredient strings of a single recipe and marks each one as purchased or not by asking
 * ShopListDataHelper with the recipe name and the ingredient. Callers set the row count, the
 * ingredient list and the recipe name through setters before the list is shown. getCount returns
 * the size given to setSize and getView indexes data by position, so that size must not exceed the
 * list's length.
 */
package com.sa.cookwithclover.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.modal.ShopListDataHelper;

import java.util.List;

public class ShoppingListSingleRecipeAdapter extends BaseAdapter {

	LayoutInflater inflater;
	private int size;
	Context mContext;
	private List<String> data;
	private String recipeName;
	private ShopListDataHelper dataHelper;

	public ShoppingListSingleRecipeAdapter(Context context, ShopListDataHelper dataHelper) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		this.dataHelper = dataHelper;
	}

	@Override
	public int getCount() {
		// This is 0 until setSize is called, so no rows are drawn before then.
		return size;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setData(List<String> data) {
		this.data = data;
	}
	
	public void setRecipeName(String name) {
		this.recipeName=name;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder Holder;

		if (view == null) {
			view = inflater.inflate(R.layout.shoplist_single_recipe_list_item, null);

			Holder = new ViewHolder();
			Holder.headerText = (TextView) view.findViewById(R.id.shopList_singleRecipe_list_item_name);
			Holder.headerImage = (ImageView) view.findViewById(R.id.shopList_singleRecipe_list_item_image);
			view.setTag(Holder);
		}
		Holder = (ViewHolder) view.getTag();

		// Requires setData to have been called; the holder pattern recycles row views, so every
		// field is rewritten on each bind.
		Holder.headerText.setText(data.get(position));

		// The purchase state is fetched from the helper on every bind, so it reflects the latest
		// stored value. The paint flags are replaced rather than added so that recycled rows lose
		// any earlier strike-through.
		if (dataHelper.getPurchasedItems(recipeName, data.get(position)).contains("Yes")) {
			Holder.headerImage.setImageResource(R.drawable.checkactive_big);
			Holder.headerText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		} else {
			Holder.headerImage.setImageResource(R.drawable.checkinactive_big);
			Holder.headerText.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
		}

		return view;
	}

	class ViewHolder {
		public View divider;
		public TextView headerText;
		public ImageView headerImage;
	}
}
