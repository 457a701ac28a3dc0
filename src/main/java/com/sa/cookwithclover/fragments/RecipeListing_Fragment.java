/*
 * Shows recipes matching the active recipe filters in a list or a grid, with a horizontal strip of
 * the active filter values and a text box that narrows the loaded recipes. onCreateView binds the
 * views, copies the active filters from RecipeFilterManager into the shared Data lists through
 * fillHorizontalAdapter, and sends the first listing request, which reads those Data lists.
 * onAPIResponse hands the returned recipes to both the list and grid adapters, and once applies
 * the search_text argument to them. Tapping a strip item removes that filter value, rebuilds the
 * Data lists and sends the request again.
 */
package com.sa.cookwithclover.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.sa.cookwithclover.MyApplication;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.adapter.RecipeListingAdapter_GridView;
import com.sa.cookwithclover.adapter.RecipeListingAdapter_HorizontalScroll;
import com.sa.cookwithclover.adapter.RecipeListingAdapter_ListView;
import com.sa.cookwithclover.manager.RecipeFilterManager;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.modal.BaseVO;
import com.sa.cookwithclover.modal.RecipeListingVO;
import com.sa.cookwithclover.uimodals.CrossFader;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.util.Util;
import com.sa.cookwithclover.widgets.EndlessScrollListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.lucasr.twowayview.TwoWayView;

/**
 * Relies on BaseFragment for mView, cancelRequest, placeRequest and showCustomErrorDialog.
 */
public class RecipeListing_Fragment extends BaseFragment {

    /**
     * strtext holds the search_text argument, and check_text is a copy that onAPIResponse uses
     * once. dietary stays null unless a dietary argument was passed, and it is sent only when no
     * dietary filter is active.
     */
    String strtext, dietary,check_text;
    @InjectView(R.id.recipe_listing_listView)
    ListView listView;
    @InjectView(R.id.recipe_listing_gridView)
    GridView gridView;

    @InjectView(R.id.recipeListing_horizontalList)
    TwoWayView horizontalListView;

    @InjectView(R.id.recipe_listing_listView_img)
    ImageView listImage;

    @InjectView(R.id.recipeListing_back_layout)
    View back;

    @InjectView(R.id.recipeListing_cart_button)
    View cart;

    @InjectView(R.id.recipeListing_search_button)
    View search;

    @InjectView(R.id.recipeListing_action_title)
    TextView title;

    @InjectView(R.id.recipe_listing_search_edittext)
    EditText searchEditText;

    @InjectView(R.id.recipe_listing_search_edittext_div)
    View editTextView;

    @InjectView(R.id.recipe_listing_close_editText)
    ImageView closeEditText;

    @InjectView(R.id.recipe_listing_screen_progress_div)
    View progressDiv;

    @InjectView(R.id.recipe_listing_mainDiv)
    View mainDiv;

    @InjectView(R.id.recipe_listing_screen_error_div)
    View errorDiv;

    /**
     * Both adapters are given the same recipe list and are filtered together by the search box, so
     * the list and the grid stay in step whichever one is visible.
     */
    RecipeListingAdapter_ListView listAadapter;
    RecipeListingAdapter_GridView gridAdapter;

    RecipeListingAdapter_HorizontalScroll horizontalAdapter;
    /**
     * Starts false while the list shows, so the first toggle tap cross-fades from the list to the
     * grid.
     */
    boolean isListView;
    /**
     * Equals 1 until the first API response has applied the search_text argument, then 2, so that
     * prefill happens a single time per fragment instance.
     */
    int initialSearchState = 1;

    public RecipeListing_Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.recipes_listing_fragment, container, false);
        ButterKnife.inject(this, mView);
        // getArguments must be non-null here, otherwise getString throws a NullPointerException,
        // so the fragment has to be created with an arguments Bundle.
        strtext = getArguments().getString("search_text");
        if (getArguments().getString("dietary") != null) {
            dietary = getArguments().getString("dietary");
        }
        check_text = strtext;
        // The shared Data lists are replaced with new empty lists before fillHorizontalAdapter
        // runs, since it calls clear on each of them and placeRecipeListingRequest reads them
        // afterwards.
        Data.recipeListingHorizontalListData = new ArrayList<String>();
        Data.mealArray = new ArrayList<String>();
        Data.cuisinesArray = new ArrayList<String>();
        Data.dietaryArray = new ArrayList<String>();
        Data.ingredientArray = new ArrayList<String>();
        Data.ingredientArrayId = new ArrayList<String>();
        Data.preptimeArray = new ArrayList<String>();
        listAadapter = new RecipeListingAdapter_ListView(getActivity());
        listView.setAdapter(listAadapter);
        listView.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

            }
        });
        gridAdapter = new RecipeListingAdapter_GridView(getActivity());
        gridView.setAdapter(gridAdapter);
        gridView.setSmoothScrollbarEnabled(true);
        gridView.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

            }
        });
        // Any exception while copying filters is printed and a toast shown, but setup continues,
        // so the first request may go out with only the categories filled before the failure.
        try
        {
            fillHorizontalAdapter();
        }catch (Exception e){
            e.printStackTrace();
            Util.toast("something went wrong", getActivity());
        }
        horizontalAdapter = new RecipeListingAdapter_HorizontalScroll(getActivity());
        horizontalListView.setAdapter(horizontalAdapter);
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tapped text is looked up in all five filter categories, and each indexOf
                // result is passed to removeIndexes. Categories that lack the value pass -1. For
                // example, a value found only in category 1 at index 3 gives removeIndexes(3)
                // there and removeIndexes(-1) in the other four.
                TextView t = (TextView)view.findViewById(R.id.recipeListing_horizontal_text);
                int position_1 = RecipeFilterManager.getInstance().getRecipeFilters().get(0)
                        .getData().indexOf(t.getText().toString());
                RecipeFilterManager.getInstance().getRecipeFilters().get(0)
                        .removeIndexes(position_1);
                int position_2 = RecipeFilterManager.getInstance().getRecipeFilters().get(1)
                        .getData().indexOf(t.getText().toString());
                RecipeFilterManager.getInstance().getRecipeFilters().get(1)
                       .removeIndexes(position_2);
                int position_3 = RecipeFilterManager.getInstance().getRecipeFilters().get(2)
                        .getData().indexOf(t.getText().toString());
                RecipeFilterManager.getInstance().getRecipeFilters().get(2)
                        .removeIndexes(position_3);
                int position_4 = RecipeFilterManager.getInstance().getRecipeFilters().get(3)
                        .getData().indexOf(t.getText().toString());
                RecipeFilterManager.getInstance().getRecipeFilters().get(3)
                        .removeIndexes(position_4);
                int position_5 = RecipeFilterManager.getInstance().getRecipeFilters().get(4)
                        .getData().indexOf(t.getText().toString());
                RecipeFilterManager.getInstance().getRecipeFilters().get(4)
                        .removeIndexes(position_5);
                // The Data lists are rebuilt before the request is placed, because
                // placeRecipeListingRequest builds its parameters from them. Clearing the search
                // text afterwards runs the text watcher, which resets both adapters when the box
                // had text.
                fillHorizontalAdapter();
                horizontalAdapter.notifyDataSetChanged();
                horizontalAdapter.notifyDataSetInvalidated();
                placeRecipeListingRequest();
                searchEditText.setText("");
            }
        });

        // First load, made after the Data lists are filled. From here on the fragment waits for
        // onAPIResponse or onErrorResponse.
        placeRecipeListingRequest();

        listImage.setOnClickListener(this);
        back.setOnClickListener(this);
        cart.setOnClickListener(this);
        search.setOnClickListener(this);
        closeEditText.setOnClickListener(this);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is checked before trimming, so a box holding only spaces takes this
                // branch and filters with an empty string.
                if (s.toString().length() > 0) {
                    // The filters search the full data. Fewer characters than before means the text
                    // was deleted, and the shared list is restored before filtering again.
                    if (count < before) {
                        // Typing "pas" after "pa" reports count 1 and before 0, so no reset
                        // happens. Deleting back to "pa" reports count 0 and before 1 and resets
                        // first.
                        listAadapter.resetData();
                        gridAdapter.resetData();
                    }
                    // Both filters get the trimmed text, so "  pasta " filters on "pasta".
                    listAadapter.getFilter().filter(s.toString().trim());
                    gridAdapter.getFilter().filter(s.toString().trim());
                } else {
                    // An empty box restores the full data in both adapters and then clears the
                    // filter.
                    listAadapter.resetData();
                    gridAdapter.resetData();
                    listAadapter.getFilter().filter("");
                    gridAdapter.getFilter().filter("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Enabling Google Analytics Tracker
        Tracker t = MyApplication.tracker();
        // Setting screen name
        t.setScreenName("Recipes");

        // Sending data to Google Analytics
        t.send(new HitBuilders.ScreenViewBuilder()
                .build());
        return mView;
    }

    /**
     * Copies the active values of each of the five filter categories, in ascending index order,
     * into the strip list and into that category's own Data list, appending categories 0 to 4 in
     * turn. Each list is cleared first so a refill does not duplicate entries. Collections.sort
     * reorders the list that getActiveIndexes returned. For example, active indexes [2, 0] in
     * category 0 are sorted to [0, 2] and add data[0] then data[2].
     */
    private void fillHorizontalAdapter() {
        Data.recipeListingHorizontalListData.clear();
        Data.mealArray.clear();
        Data.cuisinesArray.clear();
        Data.dietaryArray.clear();
        Data.ingredientArray.clear();
        Data.ingredientArrayId.clear();
        Data.preptimeArray.clear();

        List<Integer> mealTimeActiveIndexes = RecipeFilterManager.getInstance().getRecipeFilters().get(0).getActiveIndexes();
        Collections.sort(mealTimeActiveIndexes);
        RecipeFilterManager.getInstance().getRecipeFilters();
        Iterator<Integer> iterator = mealTimeActiveIndexes.iterator();
        while (iterator.hasNext()) {
            int activeIndex = iterator.next();
            String value = RecipeFilterManager.getInstance().getRecipeFilters().get(0).getData()
                    .get(activeIndex);
            Data.recipeListingHorizontalListData.add(value);
            Data.mealArray.add(value);
        }

        List<Integer> cuisinesActiveIndexes = RecipeFilterManager.getInstance().getRecipeFilters().get(1).getActiveIndexes();
        Collections.sort(cuisinesActiveIndexes);
        iterator = cuisinesActiveIndexes.iterator();
        while (iterator.hasNext()) {
            int activeIndex = iterator.next();
            String value = RecipeFilterManager.getInstance().getRecipeFilters().get(1).getData()
                    .get(activeIndex);
            Data.recipeListingHorizontalListData.add(value);
            Data.cuisinesArray.add(value);
        }

        List<Integer> dietaryActiveIndexes = RecipeFilterManager.getInstance().getRecipeFilters().get(2).getActiveIndexes();
        Collections.sort(dietaryActiveIndexes);
        iterator = dietaryActiveIndexes.iterator();
        while (iterator.hasNext()) {
            int activeIndex = iterator.next();
            String value = RecipeFilterManager.getInstance().getRecipeFilters().get(2).getData()
                    .get(activeIndex);
            Data.recipeListingHorizontalListData.add(value);
            Data.dietaryArray.add(value);
        }

        List<Integer> ingredientActiveIndexes = RecipeFilterManager.getInstance().getRecipeFilters().get(3).getActiveIndexes();
        Collections.sort(ingredientActiveIndexes);
        iterator = ingredientActiveIndexes.iterator();
        while (iterator.hasNext()) {
            int activeIndex = iterator.next();
            String value = RecipeFilterManager.getInstance().getRecipeFilters().get(3).getData()
                    .get(activeIndex);
            // The ingredient name and its ID are read at the same index, which keeps
            // ingredientArray and ingredientArrayId in parallel. The request sends the IDs, not
            // the names.
            String valueId = RecipeFilterManager.getInstance().getRecipeFilters().get(3).getIngredientId()
                    .get(activeIndex);
            Data.recipeListingHorizontalListData.add(value);
            Data.ingredientArray.add(value);
            Data.ingredientArrayId.add(valueId);
        }

        List<Integer> prepTimeActiveIndexes = RecipeFilterManager.getInstance().getRecipeFilters().get(4).getActiveIndexes();
        Collections.sort(prepTimeActiveIndexes);
        iterator = prepTimeActiveIndexes.iterator();
        while (iterator.hasNext()) {
            int activeIndex = iterator.next();
            String value = RecipeFilterManager.getInstance().getRecipeFilters().get(4).getData()
                    .get(activeIndex);
            Data.recipeListingHorizontalListData.add(value);
            Data.preptimeArray.add(value);
        }

    }


    /**
     * Dispatches on the tapped view's ID, and IDs with no case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recipeListing_back_layout:
                getActivity().finish();
                // Called right after finish so the closing activity uses these animations instead
                // of the default transition.
                getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
                break;
            case R.id.recipe_listing_close_editText:
                // Clearing the text first runs the text watcher, which restores the unfiltered
                // recipes before the box is hidden when the box had text.
                searchEditText.setText("");
                closeKeyboard(searchEditText);
                search.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
                editTextView.setVisibility(View.GONE);
                break;
            case R.id.recipeListing_search_button:
                // Shows the search box in place of the title and search button. The keyboard is
                // not opened here.
                search.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                editTextView.setVisibility(View.VISIBLE);
                break;
            case R.id.recipe_listing_listView_img:
                // isListView true means the grid is visible, so the grid fades out, the list fades
                // in, and the icon changes to the grid toggle.
                if (isListView) {
                    listImage.setImageResource(R.drawable.gridtogglebutton);
                    // CrossFader's first argument is the view that fades out and its second the
                    // view that fades in, as the progress and main views are used in
                    // placeRecipeListingRequest.
                    new CrossFader(gridView, listView, 200).start();
                    isListView = false;
                } else {
                    listImage.setImageResource(R.drawable.listtogglebutton);
                    new CrossFader(listView, gridView, 200).start();
                    isListView = true;
                }
                break;
        }
    }

    /**
     * Hides the soft keyboard for the window that holds the given field. Flag 0 means no extra
     * hide options.
     */
    public void closeKeyboard(EditText view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Sends the listing request built from the current Data lists. Search and the view toggle stay
     * disabled until a successful response or an error arrives. When offline, the main view is
     * restored and no request is made.
     */
    private void placeRecipeListingRequest() {
        // Re-enabled by onAPIResponse only when the response status is true, and by
        // onErrorResponse on any error.
        search.setEnabled(false);
        listImage.setEnabled(false);
        cancelRequest();
        // Any earlier error panel is hidden before the new attempt.
        errorDiv.setVisibility(View.GONE);
        if (Util.isNetworkStatusAvialable(getActivity())) {
            new CrossFader(mainDiv, progressDiv, 50).start();
        } else {
            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
            new CrossFader(progressDiv, mainDiv, 50).start();
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // String concatenation turns the session user ID into text whatever its type.
        params.put("user", "" + SessionManager.getSessionUserID(getActivity()));
        // Each category is sent as a comma-joined string, and an empty category as an empty
        // string, as getStringFromArray produces.
        params.put("mealtime", getStringFromArray(Data.mealArray));
        params.put("ingredient", getStringFromArray(Data.ingredientArrayId));
        params.put("cookingtime", getStringFromArray(Data.preptimeArray));
        params.put("cuisines", getStringFromArray(Data.cuisinesArray));
        // With no dietary filter active, the dietary argument is sent instead, and it is null when
        // no such argument was given.
        if (Data.dietaryArray.size()>0) {
            params.put("dietry", getStringFromArray(Data.dietaryArray));
        }else{
            params.put("dietry", dietary);
        }

        // RecipeListingVO is the type onAPIResponse later casts the reply to, and onAPIResponse
        // matches on this same method string.
        placeRequest("api/cloverlistrecipe", RecipeListingVO.class, params, false);
    }

    /**
     * Appends each element plus a comma, then cuts the last character, so ["1", "4"] becomes
     * "1,4," and then "1,4". An empty list makes substring(0, -1) throw, which the catch turns
     * into an empty result. A null list likewise gives an empty string, and null elements appear
     * as "null".
     */
    public String getStringFromArray(List<String> array) {
        String result_string = "";
        try {
            StringBuilder builder = new StringBuilder();
            for (String s : array) {
                builder.append((s + ","));
            }
            result_string = builder.toString().substring(0, builder.toString().length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result_string;
    }

    @Override
    public void onAPIResponse(Object response, String apiMethod) {
        super.onAPIResponse(response, apiMethod);
        new CrossFader(progressDiv, mainDiv, 400).start();
        if (apiMethod.equals("api/cloverlistrecipe")) {
            boolean status = ((BaseVO) response).getStatus();
            String msg = ((BaseVO) response).getMsg();
            if (status) {
                search.setEnabled(true);
                listImage.setEnabled(true);
                // The recipe list is stored in Data, and the same list is given to both adapters
                // along with its size.
                Data.recipeListingScreenRecipeList = ((RecipeListingVO) response).getReceipes();
                int recipeAdapterSize = Data.recipeListingScreenRecipeList.size();
                listAadapter.setData(Data.recipeListingScreenRecipeList);
                listAadapter.setSize(recipeAdapterSize);
                gridAdapter.setData(Data.recipeListingScreenRecipeList);
                gridAdapter.setSize(recipeAdapterSize);
                listAadapter.notifyDataSetChanged();
                gridAdapter.notifyDataSetChanged();
            } else {
                errorDiv.setVisibility(View.VISIBLE);
            }
        }
        // Runs on the first response of any kind, with status true or false, when check_text
        // passes Util.getNullCheck. setText already runs the watcher, which filters with the
        // trimmed text, and the calls below filter again with the text untrimmed. check_text is
        // then emptied and the state set to 2, so this happens once.
        if (initialSearchState == 1 && Util.getNullCheck(check_text)) {
            searchEditText.setText(check_text);
            listAadapter.getFilter().filter(check_text.toString());
            gridAdapter.getFilter().filter(check_text.toString());
            check_text = "";
            initialSearchState = 2;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String apiMethod) {
        // The main view is faded back in and search and the toggle enabled on every error.
        // No-connection errors show nothing; timeouts and parse errors get the server error
        // message; all other errors get the generic message.
        new CrossFader(progressDiv, mainDiv, 400).start();
        search.setEnabled(true);
        listImage.setEnabled(true);
        // A null error only restores the view and controls, with no dialog.
        if (error != null) {
            if (error instanceof NoConnectionError) {
                // Dont display any dialog.
            } else {
                // Some other error. Show the dialog
                String message = getString(R.string.errormessage_generic);
                if (error instanceof TimeoutError
                        || error instanceof ParseError) {
                    message = getString(R.string.errormessage_servererror);
                }
                showCustomErrorDialog(message, true, false, false);
            }
        }
    }

}
