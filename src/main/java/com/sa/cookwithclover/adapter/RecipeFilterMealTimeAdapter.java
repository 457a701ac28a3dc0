/*
 * Drives an expandable recipe filter list whose groups and their children come from the filter
 * list held by the RecipeFilterManager singleton. Each child row shows an option label and a blue
 * or grey tick according to whether that filter marks the option's index active. Group 3 differs:
 * it lists only its active options, in ascending index order, through an index list that
 * getChildrenCount stores in RecipeFilterIngredientsManager and getChildView then reads, so child
 * views depend on that count call having run first. Its header also carries tappable controls that
 * report through callBackMethod with a code giving the header's state.
 */
package com.sa.cookwithclover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.listener.ICallBackMethod;
import com.sa.cookwithclover.manager.RecipeFilterManager;
import com.sa.cookwithclover.uimodals.IRecipeFilter;
import com.sa.cookwithclover.uimodals.RecipeFilterIngredientsManager;
import com.sa.cookwithclover.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RecipeFilterMealTimeAdapter extends BaseExpandableListAdapter
{
    private Context context;
    private List<String> listDataHeader;
    private HashMap<String, List<String>> listDataChild;
    private ArrayList<ArrayList<Integer>> groupChildSelectionList = new ArrayList<ArrayList<Integer>>();
    private ArrayList<Integer> childSelectedPositions = new ArrayList<Integer>();

    /***** Inflater class to access the XML of list item *****/
    LayoutInflater inflater = null;
    /**
     * Has to be set before group 3's header controls are tapped; the listeners call it without a
     * null check.
     */
    public ICallBackMethod callBackMethod;


    /**
     * Only the context is stored; the count and view methods read group and child data from the
     * manager singletons each time they run.
     */
    public RecipeFilterMealTimeAdapter(Context context)
    {
        this.context = context;
    }

    /***** To return the label names in the Expandable list *****/
    @Override
    public Object getChild(int groupPosition, int childPosititon)
    {
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    /***** Separate class for defining the children of list item *****/
    class childViewHolder{
        public ImageView childImage;				// /***** CheckBox of each list item *****/
        public TextView childText;					// /***** Each list item {MealTime - Breakfast, Lunch and Dinner....} *****/
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        childViewHolder childHolder;

        if(convertView == null) 
        {
            LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.recipe_filter_list_item, null);

            childHolder = new childViewHolder();
            childHolder.childImage = (ImageView) convertView.findViewById(R.id.recipe_filter_list_item_checkBox);
            childHolder.childText = (TextView) convertView.findViewById(R.id.recipe_filter_list_item_text);

            convertView.setTag(childHolder);

        } else
        {
            childHolder = (childViewHolder) convertView.getTag();
        }

        // Group 3 maps the child position through the sorted active-index list: with active
        // indexes [2, 5, 7], child 1 shows data item 5 and takes its tick state from index 5.
        if(groupPosition==3)
        {
            childHolder.childText.setText(RecipeFilterManager.getInstance().getRecipeFilters().get(groupPosition).getData().get(RecipeFilterIngredientsManager.getInstance().getActiveIndexes().get(childPosition)));
            boolean isChecked = RecipeFilterManager.getInstance().getRecipeFilters().get(groupPosition).isIndexActive(RecipeFilterIngredientsManager.getInstance().getActiveIndexes().get(childPosition));

            if (isChecked)
                childHolder.childImage.setImageResource(R.drawable.tickblue);
            else
                childHolder.childImage.setImageResource(R.drawable.tickgrey);
        }else {
            // Other groups show every option in order, so the child position is the data index
            // itself.
            childHolder.childText.setText(RecipeFilterManager.getInstance().getRecipeFilters().get(groupPosition).getData().get(childPosition));
            boolean isChecked = RecipeFilterManager.getInstance().getRecipeFilters().get(groupPosition).isIndexActive(childPosition);

            if (isChecked)
                childHolder.childImage.setImageResource(R.drawable.tickblue);
            else
                childHolder.childImage.setImageResource(R.drawable.tickgrey);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        int ingredients;
        // For group 3 the count is the number of active options, not all options, and this is
        // where the index list that getChildView maps through is refreshed.
        if(groupPosition==3)
        {
            List<Integer> activeIndex = RecipeFilterManager.getInstance().getRecipeFilters().get(3).getActiveIndexes();

            // Sorts the list returned by getActiveIndexes in place, then hands that same list
            // object to RecipeFilterIngredientsManager, so child order follows data order: [7, 2,
            // 5] becomes [2, 5, 7].
            Collections.sort(activeIndex);

            for(int i : activeIndex)
            {
                String temp = RecipeFilterManager.getInstance().getRecipeFilters().get(3).getData().get(i);
            }

            RecipeFilterIngredientsManager.getInstance().setActiveIndexes(activeIndex);

            ingredients = RecipeFilterIngredientsManager.getInstance().getActiveIndexes().size();

        }else{
            // Every other group lists all of its options.
            ingredients =RecipeFilterManager.getInstance().getRecipeFilters().get(groupPosition).getData().size();
        }
        return ingredients;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return this.listDataHeader.get(groupPosition);
    }

    /***** Return the number of filter groups *****/
    @Override
    public int getGroupCount()
    {
        int count = 0;

        try
        {
            // A failure here is printed, a toast is shown and 0 groups are reported, so the list
            // shows empty rather than crashing.
            count = RecipeFilterManager.getInstance().getRecipeFilters().size();

        }catch (Exception e)
        {
            e.printStackTrace();
            Util.toast("something went wrong", context);
        }

        return count;
    }

    /***** Defining Group header elements *****/
    class headerViewHolder{
        public ImageView headerImage;				// /***** Expandable list parent image *****/
        public TextView headerText;					// /***** Expandable list parent label name *****/
        public View divider;						// /***** divider is View, not Line seperator *****/
        public ImageView toggle;					// /***** Toggle button (Up,Down arrows assigned here) *****/
        public ImageView ingredientPlusImage;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent)
    {
        /***** To display the on screen labels {mealtime, Cuisines...} in the implemented orer *****/
        final List<IRecipeFilter> list = RecipeFilterManager.getInstance().getRecipeFilters();
        // Header titles come from each filter's getName, so group order follows the order of
        // RecipeFilterManager's list.
        String headerTitle = list.get(groupPosition).getName();

        headerViewHolder headerViewHolder;

        if(convertView == null){
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.recipe_filter_melatime_listgroup, null);

            headerViewHolder = new headerViewHolder();
            headerViewHolder.headerImage = (ImageView) convertView.findViewById(R.id.recipe_filter_groudDiv_image);
            headerViewHolder.headerText = (TextView) convertView.findViewById(R.id.recipe_filter_groudDiv_text);
            headerViewHolder.divider = convertView.findViewById(R.id.recipe_filter_groudDiv_divider);
            headerViewHolder.toggle = (ImageView) convertView.findViewById(R.id.recipe_filter_groudDiv_toggle);
            headerViewHolder.ingredientPlusImage = (ImageView) convertView.findViewById(R.id.recipe_filter_groudDiv_ingredient_plus);

            convertView.setTag(headerViewHolder);
        }else{
            headerViewHolder = (headerViewHolder) convertView.getTag();
        }

        headerViewHolder.headerText.setText(headerTitle);

        // The divider and arrow mirror the expansion state the list view passes in; group 3
        // overrides the arrow further down.
        if (isExpanded){

            notifyDataSetChanged();
            headerViewHolder.divider.setVisibility(View.VISIBLE);
            headerViewHolder.toggle.setImageResource(R.drawable.arrowtop);
        }
        else{
            notifyDataSetChanged();
            headerViewHolder.divider.setVisibility(View.GONE);
            headerViewHolder.toggle.setImageResource(R.drawable.arrowdown);

        }

        // Groups 0 to 2 and 4 only get their icon, hide the plus image and make the toggle
        // unclickable; group 3 alone gets interactive header controls.
        if(groupPosition == 0)
        {

            final ImageView image = (ImageView) convertView.findViewById(R.id.recipe_filter_groudDiv_image);
            headerViewHolder.headerImage.setImageResource(R.drawable.mealtime);
            headerViewHolder.ingredientPlusImage.setVisibility(View.GONE);
            headerViewHolder.toggle.setClickable(false);

        }else{

            if(groupPosition == 1)
            {
                headerViewHolder.headerImage.setImageResource(R.drawable.cusines);
                headerViewHolder.ingredientPlusImage.setVisibility(View.GONE);
                headerViewHolder.toggle.setClickable(false);
            }else if(groupPosition == 2)
            {
                headerViewHolder.headerImage.setImageResource(R.drawable.attributes);
                headerViewHolder.ingredientPlusImage.setVisibility(View.GONE);
                headerViewHolder.toggle.setClickable(false);
            }else if(groupPosition == 3)
            {
                headerViewHolder.headerImage.setImageResource(R.drawable.ingredients);
                headerViewHolder.ingredientPlusImage.setImageResource(R.drawable.arrowdown);
                headerViewHolder.toggle.setImageResource(R.drawable.plusbutton);

                // Number of active ingredients as last stored by getChildrenCount; captured as
                // final so the listeners below use the count from when this header was bound.
                final int size = RecipeFilterIngredientsManager.getInstance().getActiveIndexes().size();


                // With active ingredients, the plus image is shown and the toggle becomes an up or
                // down arrow; with none, the plus image is hidden (INVISIBLE keeps its space) and
                // the toggle itself shows the plus button.
                if(size>0){
                    headerViewHolder.ingredientPlusImage.setVisibility(View.VISIBLE);
                    headerViewHolder.ingredientPlusImage.setImageResource(R.drawable.plusbutton);
                    headerViewHolder.toggle.setImageResource(R.drawable.arrowdown);
                    headerViewHolder.toggle.setClickable(true);


                    if(isExpanded){
                        headerViewHolder.ingredientPlusImage.setImageResource(R.drawable.plusbutton);
                        headerViewHolder.toggle.setImageResource(R.drawable.arrowtop);

                    }else{
                        headerViewHolder.ingredientPlusImage.setImageResource(R.drawable.plusbutton);
                        headerViewHolder.toggle.setImageResource(R.drawable.arrowdown);

                    }

                }else{
                    headerViewHolder.ingredientPlusImage.setVisibility(View.INVISIBLE);
                    headerViewHolder.ingredientPlusImage.setImageResource(R.drawable.arrowdown);
                    headerViewHolder.toggle.setImageResource(R.drawable.plusbutton);
                    headerViewHolder.toggle.setClickable(true);

                }


                headerViewHolder.toggle.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Codes sent with groupPosition 3: 20 if the group was expanded when
                        // bound, 10 if it was collapsed, and 3, the group position itself, when no
                        // ingredient was active; isExpanded and size are the values captured at
                        // bind time.
                        if(size>0){
                            if(isExpanded){
                                callBackMethod.callBack(groupPosition, 20);
                            }else{
                                callBackMethod.callBack(groupPosition, 10);
                            }
                        }else{
                            callBackMethod.callBack(groupPosition, groupPosition);
                        }
                    }
                });

                headerViewHolder.ingredientPlusImage.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Always sends (3, 3), the same pair the toggle sends when no ingredient
                        // is active.
                        callBackMethod.callBack(groupPosition, groupPosition);
                    }
                });

            }else if(groupPosition == 4)
            {
                headerViewHolder.headerImage.setImageResource(R.drawable.preparationtime);
                headerViewHolder.ingredientPlusImage.setVisibility(View.GONE);
                headerViewHolder.toggle.setClickable(false);
            }
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        // IDs are plain positions from getGroupId and getChildId, so they are not stable across
        // data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Every child accepts selection, so child clicks reach the list's child click listener.
        return true;
    }
}
