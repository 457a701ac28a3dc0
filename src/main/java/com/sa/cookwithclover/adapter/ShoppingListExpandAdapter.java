package com.sa.cookwithclover.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.listener.ICallBackMethod;
import com.sa.cookwithclover.uimodals.ShopListManager;
import com.sa.cookwithclover.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingListExpandAdapter extends BaseExpandableListAdapter {

	LayoutInflater inflater;
	private Context context;
	private HashMap<String, List<String>> listDataChild;
	private List<String> listDataHeader;
	private ArrayList<ArrayList<Integer>> groupChildSelectionList = new ArrayList<ArrayList<Integer>>();
	public ICallBackMethod callBackMethod;
	private ArrayList<Integer> childSelectedPositions = new ArrayList<Integer>();

	public ShoppingListExpandAdapter(Context context) {
		this.context = context;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Resolves the child list by the group's header string and then indexes into it.
		return this.listDataChild.get(this.listDataHeader.get(groupPosition)).get(childPosititon);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, which is why hasStableIds returns false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		childViewHolder childHolder;
		if (convertView == null) {
			convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.shoplist_list_child_item, null);

			childHolder = new childViewHolder();
			childHolder.childText = (TextView) convertView.findViewById(R.id.shopList_child_list_item_name);
			childHolder.childImage = (ImageView) convertView.findViewById(R.id.shopList_child_list_item_image);
			convertView.setTag(childHolder);
		}
		childHolder = (childViewHolder) convertView.getTag();
		// For example, quantity "2 cups" and recipe "Pancakes" give "2 cups For Pancakes".
		String purchaseInfo = ShopListManager.getInstance().getShopList().get(groupPosition).getRecipe().get(childPosition).getQuantity()+" For "+ShopListManager.getInstance().getShopList().get(groupPosition).getRecipe().get(childPosition).getRecipeName();
		childHolder.childText.setText(purchaseInfo);

		// Any value containing "Yes" counts as purchased.
		if (ShopListManager.getInstance().getShopList().get(groupPosition).getRecipe().get(childPosition).getPurchased().contains("Yes")) {
			childHolder.childImage.setImageResource(R.drawable.checkactive_big);
			// setPaintFlags replaces all the flags rather than adding one. Setting only
			// ANTI_ALIAS_FLAG in the other branch is what removes a strike-through left on a
			// recycled row.
			childHolder.childText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		} else {
			childHolder.childImage.setImageResource(R.drawable.checkinactive_big);
			childHolder.childText.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A one-recipe entry reports 0 children because its header already shows that recipe. For
		// example, 1 recipe gives 0 and 3 recipes give 3.
		return ShopListManager.getInstance().getShopList().get(groupPosition).getRecipe().size() == 1 ? 0 : ShopListManager.getInstance().getShopList().get(groupPosition).getRecipe().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		int num = 0;
		// Any exception while reading the list, such as a null list from the manager, leaves the
		// count at 0 and shows a toast instead of crashing the list.
		try {
			num = ShopListManager.getInstance().getShopList().size();
		} catch (Exception e) {
			e.printStackTrace();
			Util.toast("something went wrong", context);
		}

		return num;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		headerViewHolder Holder;

		if (convertView == null) {
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.shoplist_list_header_item, null);
			Holder = new headerViewHolder();
			Holder.divider = convertView.findViewById(R.id.shoplist_groudDiv_divider);
			Holder.headerText = (TextView) convertView.findViewById(R.id.shopList_header_list_item_name);
			Holder.headerImage = (ImageView) convertView.findViewById(R.id.shopList_header_list_item_image);
			convertView.setTag(Holder);
		}
		Holder = (headerViewHolder) convertView.getTag();

		// The recipe count chooses the header text: with one recipe the header shows that recipe's
		// quantity and ingredient, otherwise it shows the entry's shared ingredient name.
		int childCount = ShopListManager.getInstance().getShopList().get(groupPosition).getRecipe().size();
		if (1 == childCount) {
			String recipeIngredient = ShopListManager.getInstance().getShopList().get(groupPosition).getRecipe().get(0).getQuantity() + " " + ShopListManager.getInstance().getShopList().get(groupPosition).getRecipe().get(0).getIngredient();
			Holder.headerText.setText(recipeIngredient);
		} else {
			String recipeIngredient = ShopListManager.getInstance().getShopList().get(groupPosition).getIngredient();
			Holder.headerText.setText(recipeIngredient);
		}

		if (ShopListManager.getInstance().getShopList().get(groupPosition).getIsSelected().contains("Yes")) {
			Holder.headerImage.setImageResource(R.drawable.checkactive_big);
			Holder.headerText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		} else {
			Holder.headerImage.setImageResource(R.drawable.checkinactive_big);
			Holder.headerText.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
		}
		// The divider under a header is visible only when the group is expanded and has more than
		// one recipe, so it shows only above a real child list.
		if (isExpanded) {
			notifyDataSetChanged();
			if (childCount == 1) {
				Holder.divider.setVisibility(View.GONE);
			} else {
				Holder.divider.setVisibility(View.VISIBLE);
			}
		} else {
			notifyDataSetChanged();
			Holder.divider.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class headerViewHolder {
		public View divider;
		public TextView headerText;
		public ImageView headerImage;
	}

	class childViewHolder {
		public TextView childText;
		public ImageView childImage;
	}
}
