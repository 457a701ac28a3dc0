/*
 * Shows the user's shopping list in one of two ways: a consolidated expandable list of items with
 * their recipe entries as children, or the item list of one recipe picked from a searchable
 * dialog. On view creation it empties the shared ShopListManager list, sets up both adapters and
 * their click listeners, and fetches the list from the server. onAPIResponse then fills
 * shopListHelper, rebuilds the recipe choices in spinnerArray and refreshes the adapters. Purchase
 * flags are "Yes"/"No" strings on the shared list, toggled in memory by taps, and onDestroyView
 * sends all of them back in one request. Removing a recipe calls the server and, on success,
 * reloads the whole list.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.sa.cookwithclover.MyApplication;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.ListingDetailedActivity;
import com.sa.cookwithclover.adapter.ShopListCustomFilterableAdapter;
import com.sa.cookwithclover.adapter.ShoppingListExpandAdapter;
import com.sa.cookwithclover.adapter.ShoppingListSingleRecipeAdapter;
import com.sa.cookwithclover.listener.ICallBackMethod;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.modal.BaseVO;
import com.sa.cookwithclover.modal.FavRecipesVO;
import com.sa.cookwithclover.modal.GetShopListVO;
import com.sa.cookwithclover.modal.ShopList;
import com.sa.cookwithclover.modal.ShopListDataHelper;
import com.sa.cookwithclover.modal.ShopRecipe;
import com.sa.cookwithclover.uimodals.CrossFader;
import com.sa.cookwithclover.uimodals.ShopListManager;
import com.sa.cookwithclover.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
* Main Class of Shopping List Screen
*/
public class ShoppingList_fragment extends BaseFragment implements ICallBackMethod{
    @InjectView(R.id.shopping_list_screen_progress_div)View progressDiv;
    @InjectView(R.id.shopping_list_screen_mainDiv)View mainDiv;
    @InjectView(R.id.shopping_list_screen_emptyList_div)View emptyDiv;

    /**
     * Shared by the single-recipe adapter and by every listener here; the purchase-flag, recipe
     * and list-id lookups below all go through it.
     */
    ShopListDataHelper shopListHelper = new ShopListDataHelper();
    @InjectView(R.id.shopping_list_screen_expandable_list_view)ExpandableListView consolidatedListView;
    @InjectView(R.id.shopping_list_screen_list_view)ListView singleRecipeListView;
    @InjectView(R.id.shopping_list_screen_dropDownText)TextView dropDownSelectedText;
    @InjectView(R.id.shopping_list_screen_recipeRemoveImage) ImageView removeRecipe;
    ShoppingListExpandAdapter expandAdapter;
    ShoppingListSingleRecipeAdapter singleRecipeAdapter;
    @InjectView(R.id.shopping_list_screen_recipeImage) ImageView recipeImage;
    @InjectView(R.id.shopping_list_screen_heading) TextView heading;

    ShopListCustomFilterableAdapter customFilterableAdapter;
    /**
     * Recipe names offered in the selection dialog. After populateSpinner, index 0 is "All
     * Recipes", which toggleListViews relies on; the list stays empty between
     * placeGetShoppingListRequest and the shoplist response.
     */
    List<String> spinnerArray = new ArrayList<String>();
    /**
     * Item names of the recipe shown in the single-recipe list, rebuilt on each switch and handed
     * to singleRecipeAdapter.
     */
    List<String> singleRecipeArray = new ArrayList<String>();

    private int removePosition;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView=inflater.inflate(R.layout.shopping_list_fragment, container,false);
        ButterKnife.inject(this, mView);
        // Empties the shared list before any adapter reads it; it is refilled only when the
        // shoplist response arrives.
        ShopListManager.getInstance().clearShopList();

        expandAdapter=new ShoppingListExpandAdapter(getActivity());
        // Registers this fragment as the adapter's callback target, which reaches callBack below.
        expandAdapter.callBackMethod=this;
        consolidatedListView.setAdapter(expandAdapter);

        singleRecipeAdapter=new ShoppingListSingleRecipeAdapter(getActivity(),shopListHelper);
        singleRecipeListView.setAdapter(singleRecipeAdapter);

        singleRecipeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // The item name comes from the tapped row's text and the recipe name from the
                // drop-down label, so that label must match the recipe name shopListHelper uses.
                String tappedRecipeName=((TextView)view.findViewById(R.id.shopList_singleRecipe_list_item_name)).getText().toString();
                String currentRecipeName=dropDownSelectedText.getText().toString();

                // Toggles the flag: a stored value containing "Yes" becomes "No", and anything
                // else becomes "Yes".
                if(shopListHelper.getPurchasedItems(currentRecipeName, tappedRecipeName).contains("Yes")){
                    shopListHelper.updatePurchasedItems(currentRecipeName, tappedRecipeName, "No");
                }else {
                    shopListHelper.updatePurchasedItems(currentRecipeName, tappedRecipeName, "Yes");
                }

                // Header selection is recomputed after each toggle and both adapters are
                // refreshed, because the same item state also appears in the consolidated list.
                shopListHelper.setListHeaderSelection();
                singleRecipeAdapter.notifyDataSetChanged();
                expandAdapter.notifyDataSetChanged();

            }
        });

        consolidatedListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                // Returning true consumes every group click, so taps never expand or collapse a
                // group; onResume opens the groups instead. A tap on a collapsed group only
                // refreshes header state. On an expanded group it sets every child to the opposite
                // of the group's selection, e.g. a group marked "Yes" sets all its children to
                // "No".
                if (!consolidatedListView.isGroupExpanded(groupPosition)) {
                    shopListHelper.setListHeaderSelection();
                    expandAdapter.notifyDataSetChanged();
                }else {
                    if(ShopListManager.getInstance().getShopList().get(groupPosition).getIsSelected().contains("Yes")){
                        shopListHelper.setAllChildSelectionFalseOrTrue(groupPosition,"No");
                    }else {
                        shopListHelper.setAllChildSelectionFalseOrTrue(groupPosition,"Yes");
                    }
                    shopListHelper.setListHeaderSelection();
                    expandAdapter.notifyDataSetChanged();
                }
                return true;
            }

        });

        consolidatedListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // Flips one child's purchase flag directly on the shared list. Returning false
                // leaves the default child-click handling in place.
                if(shopListHelper.getConsolidatedPurchasedItems(groupPosition,childPosition).contains("Yes")){
                    ShopListManager.getInstance().getShopList().get(groupPosition).getRecipe().get(childPosition).setPurchased("No");
                }else {
                    ShopListManager.getInstance().getShopList().get(groupPosition).getRecipe().get(childPosition).setPurchased("Yes");
                }

                shopListHelper.setListHeaderSelection();
                expandAdapter.notifyDataSetChanged();
                return false;
            }
        });

        // Must run after injection, because it writes the injected heading and list views before
        // sending the request.
        placeGetShoppingListRequest();

        Tracker t = MyApplication.tracker();
        t.setScreenName("Shopping List");
        t.send(new HitBuilders.ScreenViewBuilder().build());

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Expands every group the adapter currently reports; with an empty adapter this does
        // nothing, which is why onAPIResponse calls it again after data arrives.
        int count=expandAdapter.getGroupCount();
        for(int i=0;i<count;i++)
            consolidatedListView.expandGroup(i);
    }


    @OnClick(R.id.shopping_list_screen_spinner_div)
    public void spinnerDivClicked(){
        openRecipeSelectionDialog();
    }

    private void openRecipeSelectionDialog() {

        // Any exception while building or showing the dialog is caught and ignored, so such a
        // failure leaves no dialog and no change.
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.shoplist_recipe_selection_dialog);
            dialog.show();

            final  ListView filterListView = (ListView)dialog.findViewById(R.id.shopList_recipe_selection_listView);
            ImageView closeImage=(ImageView)dialog.findViewById(R.id.shopList_recipe_selection_close);
            // The adapter is built over spinnerArray itself, the same list that indexOf later
            // searches.
            final List<String> stringList=spinnerArray;
            EditText editText=(EditText)dialog.findViewById(R.id.shopList_recipe_selection_editText);


            customFilterableAdapter = new ShopListCustomFilterableAdapter(stringList, getActivity());
            filterListView.setAdapter(customFilterableAdapter);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                    // The filter searches the full set. When the text got shorter, the adapter is
                    // also reset before filtering again.
                    if(count<before){
                        // For example, deleting one character reports before 1 and count 0, so the
                        // full set is restored before the shorter text is filtered.
                        customFilterableAdapter.resetData();
                    }
                    customFilterableAdapter.getFilter().filter(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            filterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> abstractAdapterView, View view, int p, long l) {

                    TextView text=(TextView)view.findViewById(R.id.shopList_dialog_list_item_text);
                    dropDownSelectedText.setText(text.getText().toString());
                    // The position is recovered from the text rather than from the row index p,
                    // since p refers to the filtered rows. "All Recipes" gives 0, and a name not
                    // in spinnerArray gives -1, which takes the single-recipe branch.
                    int position=spinnerArray.indexOf(text.getText().toString());
                    toggleListViews(position);
                    dialog.dismiss();

                }
            });

        }catch (Exception e){}
    }

    private void toggleListViews(int position) {
        // Position 0 is the "All Recipes" entry that populateSpinner adds first; any other value
        // shows the recipe named in the drop-down label.
        if(position==0){
            consolidatedListView.setVisibility(View.VISIBLE);
            singleRecipeListView.setVisibility(View.GONE);
            removeRecipe.setVisibility(View.GONE);
            recipeImage.setVisibility(View.GONE);
            heading.setText("ITEMS TO BUY");
        }else {
            String recipeName=dropDownSelectedText.getText().toString();
            consolidatedListView.setVisibility(View.GONE);
            singleRecipeListView.setVisibility(View.VISIBLE);
            removeRecipe.setVisibility(View.VISIBLE);
            recipeImage.setVisibility(View.VISIBLE);
            heading.setText(recipeName);

            singleRecipeArray.clear();
            HashMap<String,String> singleRecipeMap=shopListHelper.getSingleRecipes(recipeName);

            // Item names come from the map's key set, so their order follows the HashMap's
            // iteration order rather than the server's order.
            for(String name:singleRecipeMap.keySet()){
                singleRecipeArray.add(name);
            }
            // Size, data and recipe name are all set before the refresh, so the adapter draws rows
            // for the newly chosen recipe.
            singleRecipeAdapter.setSize(singleRecipeArray.size());
            singleRecipeAdapter.setData(singleRecipeArray);
            singleRecipeAdapter.setRecipeName(recipeName);
            singleRecipeAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.shopping_list_screen_recipeImage)
    public void recipeImageClicked(){
        List<String> recipesArray=new ArrayList<String>();
        // spinnerMap is keyed by recipe name with the recipe id as its value. The id for the label
        // shown is parsed to an int and passed to the detail screen.
        HashMap<String,String> spinnerMap=shopListHelper.getSpinnerRecipes();
        for(String name:spinnerMap.values()){
            recipesArray.add(name);
        }

        String tappedRecipe= spinnerMap.get(dropDownSelectedText.getText().toString());

        Intent detailIntent = new Intent(getActivity(),ListingDetailedActivity.class);
        detailIntent.putExtra("fromShopDetail",true);
        detailIntent.putExtra("recipeId",Integer.parseInt(tappedRecipe));
        // Started through the activity with request code 1000, so the result is delivered to the
        // activity rather than to this fragment.
        getActivity().startActivityForResult(detailIntent,1000);
        getActivity().overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
    }

    @OnClick(R.id.shopping_list_screen_recipeRemoveImage)
    public void removeRecipeClicked(){
       showRemoveRecipeDialog();
    }


    private void showRemoveRecipeDialog(){
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_error_dialog);

            // The animation style is set on the window attributes before show, so it applies to
            // the dialog's appearance.
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation;

            dialog.show();

            TextView text = (TextView) dialog.findViewById(R.id.custom_error_dialog_title);

            Button cancel=(Button)dialog.findViewById(R.id.custom_error_dialog_cancel);
            Button ok=(Button)dialog.findViewById(R.id.custom_error_dialog_ok);

            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", cancel);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", ok);

            text.setText("Are you sure you want to remove this recipe from your shopping list");

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list id is looked up from the recipe label and must be numeric, because
                    // it is parsed before the delete request is sent.
                    String id=shopListHelper.getListIdOfRecipe(dropDownSelectedText.getText().toString());
                    placeRemoveShoppingListRequest(Integer.parseInt(id));
                    dialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.shopping_list_screen_emptyList_button)
    public void emptyScreenButtonClicked(){
        ((HomeScreen_Activity)getActivity()).slideToRecipeFilterScreen();
    }

    @Override
    public void callBack(int position, int id) {
        // Only records the position; the id argument is not used here.
        removePosition = position;
    }


    private void placeRemoveShoppingListRequest(int id) {
        // Without a network only a toast is shown and nothing changes. Otherwise a progress dialog
        // is shown and a deletelist request carries the list id and the session user.
        if (Util.isNetworkStatusAvialable(getActivity())) {
            showProgressDialog(getString(R.string.loadermessage_loading));
            HashMap<String, String> params = new HashMap<>();
            params.put("list",""+id);
            params.put("user",""+SessionManager.getSessionUserID(getActivity()));
            placeRequest("deletelist", FavRecipesVO.class, params, false);
        } else {
            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Each recipe entry of every shop item becomes one "listId_listKey_purchased" string, for
        // example 12_3_Yes. The server thus receives the final purchase state of the whole list in
        // one request when the view goes away.
        List<String> selectionArray=new ArrayList<String >();
        List<ShopList> changedListArray=ShopListManager.getInstance().getShopList();

        for(ShopList shop:changedListArray){
            for(int i=0;i<shop.getRecipe().size();i++){
                String selectionData=shop.getRecipe().get(i).getListId()+"_"+shop.getRecipe().get(i).getListKey()+"_"+shop.getRecipe().get(i).getPurchased();
                selectionArray.add(selectionData);
            }
        }

        placeUpdateItemsRequest(selectionArray);

    }

    /**
     * Sent without a progress indicator. onAPIResponse reacts only to shoplist and deletelist, so
     * the purchaselist reply is left to the base class.
     */
    public void placeUpdateItemsRequest(List<String> selectionArray) {
        if (Util.isNetworkStatusAvialable(getActivity())) {

            HashMap<String, String> params = new HashMap<>();
            params.put("user",""+SessionManager.getSessionUserID(getActivity()));
            params.put("list",getStringFromArray(selectionArray));
            placeRequest("purchaselist", BaseVO.class, params, false);
        } else {
            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
        }
    }

    public void placeGetShoppingListRequest() {
        // Resets the screen to the consolidated "All Recipes" view and empties spinnerArray before
        // each fetch, so the selection dialog is empty until the response repopulates it.
        heading.setText("ITEMS TO BUY");
        dropDownSelectedText.setText("All Recipes");
        spinnerArray.clear();
        consolidatedListView.setVisibility(View.VISIBLE);
        singleRecipeListView.setVisibility(View.GONE);
        recipeImage.setVisibility(View.GONE);
        removeRecipe.setVisibility(View.GONE);

        if (Util.isNetworkStatusAvialable(getActivity())) {
            // This cross-fade and its reverse in onAPIResponse and onErrorResponse swap mainDiv
            // and progressDiv around the request.
            new CrossFader(mainDiv, progressDiv, 50).start();

            HashMap<String, String> params = new HashMap<>();
            params.put("user",""+SessionManager.getSessionUserID(getActivity()));
            params.put("mode","ingredient");
            placeRequest("shoplist", GetShopListVO.class, params, false);
        } else {
            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
        }
    }

    @Override
    public void onAPIResponse(Object response, String apiMethod) {
        super.onAPIResponse(response, apiMethod);
        // Both branches first cast the response to BaseVO. The shoplist branch also casts it to
        // GetShopListVO, which matches the class passed to placeRequest for that method.
        if(apiMethod.equals("shoplist")){
            new CrossFader(progressDiv, mainDiv, 400).start();
            boolean status=((BaseVO)response).getStatus();
            ((BaseVO)response).getMsg();
            if(status){
                List<ShopList> shopList=((GetShopListVO)response).getShoppingList();

                // Order matters: the helper is filled first, then header selection is derived and
                // the spinner names are rebuilt. Only then is the adapter refreshed and onResume
                // reused to expand every group.
                shopListHelper.setConsolidatedData(shopList);
                shopListHelper.setListHeaderSelection();
                populateSpinner();
                expandAdapter.notifyDataSetChanged();
                onResume();

            }else {
                // A failed status shows the empty-list view.
                emptyDiv.setVisibility(View.VISIBLE);
            }

        }else if(apiMethod.equals("deletelist")){
            boolean status=((BaseVO)response).getStatus();
            String msg=((BaseVO)response).getMsg();
            if(status){
                // On success the screen returns to the consolidated list and a full reload
                // follows, which rebuilds spinnerArray from the new response.
                consolidatedListView.setVisibility(View.VISIBLE);
                singleRecipeListView.setVisibility(View.GONE);
                recipeImage.setVisibility(View.GONE);
                removeRecipe.setVisibility(View.GONE);
                expandAdapter.notifyDataSetChanged();
                placeGetShoppingListRequest();
                Util.toast(msg,getActivity());
            }else {
                showCustomErrorDialog(msg,true,true,false);
            }

        }


    }


    /**
     * Joins the strings by appending a comma after each one and cutting off the last character:
     * [12_3_Yes, 12_4_No] gives 12_3_Yes,12_4_No. For an empty list the substring end is -1, so
     * the exception is caught and the empty string is returned.
     */
    public String getStringFromArray(List<String> array){
        String string="";
        try {
            StringBuilder builder=new StringBuilder();
            for(String s:array){
                builder.append(s+",");
            }
            String temp=builder.toString();
            string=temp.substring(0,temp.length()-1);
        }catch (Exception e){
            e.printStackTrace();
        }
        return string;
    }

    private void populateSpinner(){

        recipeImage.setVisibility(View.GONE);
        removeRecipe.setVisibility(View.GONE);

        // Rebuilds the dialog choices with "All Recipes" at index 0, followed by the recipe names
        // in the map's key order.
        HashMap<String,String> spinnerData=shopListHelper.getSpinnerRecipes();
        spinnerArray.clear();
        spinnerArray.add("All Recipes");
        for(String name:spinnerData.keySet()){
            spinnerArray.add(name);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String apiMethod) {
        super.onErrorResponse(error, apiMethod);
        // On any error the fade back to the main content still runs, so the progress view does not
        // stay on screen.
        new CrossFader(progressDiv, mainDiv, 400).start();
    }

}
