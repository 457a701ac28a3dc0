/*
 * Shows a filter screen with an expandable list of filter groups, a search box and a submit
 * button, and opens the recipe listing with the search text and dietary values. Filter state lives
 * in the shared RecipeFilterManager singleton: child taps toggle or remove entries there, and the
 * list adapter is refreshed after each change. Group 3 is handled apart: its entries are picked in
 * a separate filterable dialog and removed by tapping them in the list. The adapter reaches back
 * through callBack, and onDestroyView clears the active selections of filters 0 to 4.
 */
package com.sa.cookwithclover.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.RecipeListing_Activity;
import com.sa.cookwithclover.adapter.CustomFilterableAdapter;
import com.sa.cookwithclover.adapter.RecipeFilterMealTimeAdapter;
import com.sa.cookwithclover.listener.ICallBackMethod;
import com.sa.cookwithclover.manager.RecipeFilterManager;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.uimodals.RecipeFilterIngredientsManager;
import com.sa.cookwithclover.util.Util;

import java.util.LinkedHashMap;
import java.util.List;

public class Recipes_filter_fragment extends BaseFragment implements ICallBackMethod{
    @InjectView(R.id.recipe_filter_mealTime_expandable_list_view)
    ExpandableListView mealTimeListView;
    @InjectView(R.id.recipe_filter_submit_btn)
    Button submitButton;
    @InjectView(R.id.search_editText)
    EditText search;
    @InjectView(R.id.recipe_filter_dialog_clearImage)
    ImageView clear;
    /**
     * Holds the search box text, read only when submit is tapped.
     */
    String text_search;
    /**
     * Replaced each time the ingredient dialog opens; that dialog's text watcher and item click
     * read this field rather than a local copy.
     */
    public CustomFilterableAdapter customFilterableAdapter;
    List<String> mealTimeDataHeader;
    RecipeFilterMealTimeAdapter mealTimeListAdapter ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.recipes_filter_fragment, container, false);
        ButterKnife.inject(this, mView);
        Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", submitButton);
        search.setText("");
        mealTimeListAdapter = new RecipeFilterMealTimeAdapter(getActivity());
        // Lets the adapter reach callBack below, which expands, collapses or opens the ingredient
        // dialog.
        mealTimeListAdapter.callBackMethod = this;
        mealTimeListView.setAdapter(mealTimeListAdapter);
        // Data.recipeListingHasMap is shared static state, reset to an empty map each time this
        // view is created.
        Data.recipeListingHasMap = new LinkedHashMap<>();
        mealTimeListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes the click so the list does not expand or collapse the
                // group. Only group 3 with no children is blocked; every other group keeps the
                // default handling.
                boolean status = false;

                if(groupPosition==3){
                    if(mealTimeListAdapter.getChildrenCount(3) == 0){
                        status= true;
                    }else{
                        status=false;
                    }
                }

                return status;
            }

        });
        mealTimeListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // The row's text, not childPosition, identifies the entry, so the lookup below
                // goes by value.
                TextView text = (TextView) v.findViewById(R.id.recipe_filter_list_item_text);
                if(groupPosition == 3){
                    // indexOf gives -1 when the text is not in filter 3's data, and that value is
                    // passed on unchanged. The same index is removed from the filter and from
                    // RecipeFilterIngredientsManager, which keeps the two lists in step.
                    int removeIndexOfIngredient = RecipeFilterManager.getInstance().getRecipeFilters().get(3).getData().indexOf(text.getText().toString());
                    RecipeFilterManager.getInstance().getRecipeFilters().get(3).removeIndexes(removeIndexOfIngredient);
                    RecipeFilterIngredientsManager.getInstance().removeIndexes(removeIndexOfIngredient);
                    mealTimeListAdapter.notifyDataSetChanged();
                    // Collapsing after the last removal keeps an empty group 3 from staying open,
                    // matching the group-click rule above.
                    if(mealTimeListAdapter.getChildrenCount(3)==0){
                        mealTimeListView.collapseGroup(3);
                    }
                }else {
                    // Treats the group position as an index into the filter list and the child
                    // position as an index into that filter's entries.
                    RecipeFilterManager.getInstance().getRecipeFilters().get(groupPosition).updateActiveIndex(childPosition);
                    RecipeFilterManager.getInstance().getRecipeFilters().get(groupPosition).isIndexActive(childPosition);
                    mealTimeListAdapter.notifyDataSetChanged();
                }

                // Returning false leaves the list's default child-click handling in place.
                return false;
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if(RecipeFilterManager.getInstance().getRecipeFilters().get(2).getActiveIndexes().size() == 0){
                    String dietary="";
                    for (int i = 0; i < RecipeFilterManager.getInstance().getRecipeFilters().get(2).getData().size(); i++) {
                        dietary=dietary+RecipeFilterManager.getInstance().getRecipeFilters().get(2).getData().get(i)+",";
                    }

                }

                // Read at tap time, so the latest text is what the listing receives.
                text_search= search.getText().toString();
                Intent in  = new Intent(getActivity(),RecipeListing_Activity.class);
                in.putExtra("search_item", text_search);
                // with no dietary preference selected, all of them are sent
                if(RecipeFilterManager.getInstance().getRecipeFilters().get(2).getActiveIndexes().size() == 0){
                    // With entries "Vegan" and "Halal" this builds "Vegan,Halal," with a trailing
                    // comma; with no entries it stays "".
                    String dietary="";
                    for (int i = 0; i < RecipeFilterManager.getInstance().getRecipeFilters().get(2).getData().size(); i++) {
                        dietary=dietary+RecipeFilterManager.getInstance().getRecipeFilters().get(2).getData().get(i)+",";
                    }

                    in.putExtra("dietary", dietary);
                }
                startActivity(in);
                // Applied right after startActivity so the slide animations are used for this
                // transition.
                getActivity().overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            }
        });
        return mView;
    }

    /**
     * id 10 expands group 3, id 20 collapses it, and any other id opens the ingredient dialog;
     * position is not used.
     */
    @Override
    public void callBack(int position, int id) {
        if(id == 10){
            mealTimeListView.expandGroup(3);
        }else if(id == 20){
            mealTimeListView.collapseGroup(3);
        }else{
            ingredientsDialog();
        }


    }

    /**
     * Builds and shows a dialog listing filter 3's entries through a filterable adapter, with a
     * text box that narrows the list, a clear icon and a save button. Taps in the dialog mark
     * entries active in filter 3, and save shows the result in group 3.
     */
    private void ingredientsDialog(){
        try{
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.recipe_filter_ingredients_dialog);
            dialog.show();
            final ListView filterListView = (ListView) dialog.findViewById(R.id.recipe_filter_listView);
            // Filter 3's data list is handed to the adapter, and the item-click lookup below
            // indexes into this same list.
            List<String> stringList = RecipeFilterManager.getInstance().getRecipeFilters().get(3).getData();
            final EditText editText = (EditText) dialog.findViewById(R.id.recipe_filter_listView_editText);
            View save = dialog.findViewById(R.id.recipe_filter_dialog_save_btn);
            ImageView clear = (ImageView) dialog.findViewById(R.id.recipe_filter_dialog_clearImage);
            customFilterableAdapter = new CustomFilterableAdapter(stringList, getActivity());
            filterListView.setAdapter(customFilterableAdapter);



            clear.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clearing fires the text watcher with before equal to the old length and
                    // count 0, so the adapter resets and then filters on "".
                    editText.setText("");
                }
            });
            save.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Dismiss, then expand group 3 so new picks show, collapse it again if it has
                    // no children, and refresh.
                    dialog.dismiss();
                    mealTimeListView.expandGroup(3);
                    if(mealTimeListAdapter.getChildrenCount(3) == 0){
                        mealTimeListView.collapseGroup(3);
                    }
                    mealTimeListAdapter.notifyDataSetChanged();
                }
            });

            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Going from "tom" to "to" gives before 1 and count 0, so the data resets
                    // before filtering on "to". Typing "tom" after "to" gives before 0 and count
                    // 1, so the filter runs without a reset.
                    if (count < before) {
                        // We're deleting char so we need to reset the adapter data
                        customFilterableAdapter.resetData();
                    }
                    (customFilterableAdapter).getFilter().filter(s.toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            filterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                    TextView text = (TextView) v.findViewById(R.id.recipe_filter_list_item_text);
                    // The filtered list's position differs from the entry's index in the full
                    // data, so the row text is mapped back by value. For example, "Tomato" can
                    // show at position 0 while sitting at index 5.
                    int clickedIndex = RecipeFilterManager.getInstance().getRecipeFilters().get(3).getData().indexOf(text.getText().toString());
                    RecipeFilterManager.getInstance().getRecipeFilters().get(3).updateActiveIndex(clickedIndex);
                    RecipeFilterManager.getInstance().getRecipeFilters().get(3).isIndexActive(clickedIndex);

                    customFilterableAdapter.notifyDataSetChanged();
                }
            });
        }catch (Exception e){

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up filter changes made while the fragment was paused, and starts the search box
        // empty.
        mealTimeListAdapter.notifyDataSetChanged();
        search.setText("");
    }

    /**
     * Multiplies by the screen density and rounds to the nearest whole number by adding 0.5 before
     * truncating. For example, 7 at density 1.5 gives 10.5 + 0.5 = 11.
     */
    public int GetDipsFromPixel(float pixels)
    {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        search.setText("");
        try{
            // Clears the active selections of filters 0 to 4 in the shared singleton so the next
            // filter screen starts with none. If fewer than five filters exist, the ones before
            // the missing index are still cleared and the exception is printed.
            RecipeFilterManager.getInstance().getRecipeFilters().get(0).removeActiveIndexes();
            RecipeFilterManager.getInstance().getRecipeFilters().get(1).removeActiveIndexes();
            RecipeFilterManager.getInstance().getRecipeFilters().get(2).removeActiveIndexes();
            RecipeFilterManager.getInstance().getRecipeFilters().get(3).removeActiveIndexes();
            RecipeFilterManager.getInstance().getRecipeFilters().get(4).removeActiveIndexes();
        }catch(Exception e){
            e.printStackTrace();
        }


    }
}
