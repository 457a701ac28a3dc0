/*
 * Binds the views of an AddMeals_fragment layout to its fields and connects two click handlers,
 * and clears those fields again on reset. inject must run after the layout is inflated, because
 * every lookup is resolved against the given source.
 */
package com.sa.cookwithclover.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.DetailedListingActivity;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.mealPlanner_adapters.AddMealsGridAdapter;
import com.sa.cookwithclover.modal.AddToMealPlanVO;
import com.sa.cookwithclover.modal.BaseVO;
import com.sa.cookwithclover.modal.RecipeInfo;
import com.sa.cookwithclover.modal.RecipeListingVO;
import com.sa.cookwithclover.uimodals.AddMealsItemsState;
import com.sa.cookwithclover.uimodals.CrossFader;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.util.Constant;
import com.sa.cookwithclover.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AddMeals_fragment extends BaseFragment {

    @InjectView(R.id.add_meals_screen_gridView)
    GridView gridView;
    @InjectView(R.id.add_meals_screen_progress_div)
    View progressDiv;

    @InjectView(R.id.add_meals_screen_mainDiv)
    View mainDiv;


    /**
     * Holds the filtered list behind the grid; Data.addMealsFilteredData gives the grid positions
     * used by the item click handler.
     */
    AddMealsGridAdapter adapter;

    @InjectView(R.id.add_meals_screen_editText)
    EditText searchEditText;

    @InjectView(R.id.add_meals_screen_addButton)
    TextView addButton;

    private String MealType;
    private String MealDate;

    /**
     * Static and reused: allRecipes clears and refills this same list, so a list it returned
     * changes on the next call.
     */
    public static List<String> addMealsArray;

    SharedPreferences prefs = null;
    SharedPreferences.Editor prefsEditor;
    SharedPreferences pref;

    String NotificationDetails;

    /**
     * Unfiltered recipe list; the indexes in AddMealsItemsState and the position extra sent to
     * DetailedListingActivity both point into this list.
     */
    public List<RecipeInfo> addMealsOriginalData = new ArrayList<RecipeInfo>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mView = inflater.inflate(R.layout.add_meals_screen, container, false);
        ButterKnife.inject(this, mView);

        // Starts each new screen with no recipes selected.
        AddMealsItemsState.getInstance().clearActiveStates();

        addMealsArray = new ArrayList<String>();

        Bundle bundle = getArguments();

        if(bundle!=null){
            // The "" defaults apply only when a key is missing; if there are no arguments at all,
            // both fields stay null.
            MealType = bundle.getString("mealType","");
            MealDate = bundle.getString("mealDate","");
        }


        // The adapter gets the add button as well as the context.
        adapter = new AddMealsGridAdapter(getActivity(), addButton);

        gridView.setAdapter(adapter);

        // The add button is shown only while at least one index is selected.
        List<Integer> states = AddMealsItemsState.getInstance().getActiveIndexes();
        if (states.size() > 0) {
            addButton.setVisibility(View.VISIBLE);

        } else {
            addButton.setVisibility(View.GONE);

        }


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // map the position in the filtered list back to the unfiltered data
                int index = addMealsOriginalData.indexOf(Data.addMealsFilteredData.get(i));
                // The grid shows filtered rows, so the clicked row is found again in the full list
                // with indexOf, which depends on RecipeInfo equality and needs the item to be
                // present.
                adapter.notifyDataSetChanged();

                List<Integer> states = AddMealsItemsState.getInstance().getActiveIndexes();


                Integer Id = addMealsOriginalData.get(index).getID();

                Intent intent = new Intent(getActivity(), DetailedListingActivity.class);
                intent.putExtra("position", index);
                intent.putExtra("recipeId", Id);
                // Started from the activity with request code 900, so the result reaches the
                // activity's onActivityResult and not this fragment.
                getActivity().startActivityForResult(intent, 900);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                // The states were read before the detail screen opened, so this shows the
                // selection as it was when the row was tapped.
                if (states.size() > 0) {
                    addButton.setVisibility(View.VISIBLE);

                } else {
                    addButton.setVisibility(View.GONE);

                }


            }
        });


        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // text got shorter: restore the full data before filtering again
                if (count < before) {
                    adapter.resetData();
                }

                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The request is sent after the adapter and listeners are set up, because its response
        // fills the adapter.
        placeRecipeListingRequest();

        return mView;
    }

    @OnClick(R.id.add_meals_screen_back_layout)
   public void backClicked()
    {
        // Finishes the host activity, not just this fragment, with a slide-out animation.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);

    }

    @OnClick(R.id.add_meals_screen_addButton)
    public void addMealsClicked()
    {

        try{


        // allRecipes runs before the rest, so an empty selection still reaches the request with an
        // empty recipe list.
        List<String> recipeList = allRecipes();


        Date dt = new Date();
        int hours = dt.getHours();
        int minutes = dt.getMinutes();
        // Not zero-padded: 9 hours and 5 minutes give "9:5".
        String time = hours + ":" + minutes;

        StringBuilder sb = new StringBuilder();

            sb.setLength(0);
            for (int i = 0; i < recipeList.size(); i++) {
                Log.e("recipe Id is", recipeList.get(i));
                // One "date,time,id<END>" record per selected recipe; for date D, time 9:5 and ids
                // 12 and 7 the result is "D,9:5,12<END>D,9:5,7<END>".
                sb.append(MealDate + "," + time + "," + recipeList.get(i) + "<END>");

                Log.e("SB in loop is", sb.toString());
            }

         SharedPreferences preference = getActivity().getSharedPreferences(Constant.NOTIFICATIONS, 0);
        SharedPreferences.Editor editor = preference.edit();
        // This clears the separate preferences file named Constant.NOTIFICATIONS; the new string
        // is then written to the default preferences under that same key.
        editor.clear();
        editor.commit();
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(Constant.NOTIFICATIONS, sb.toString()).commit();
        Log.e("SB is",  ""+sb.toString());

        placeAddToMealPlannerRequest(MealDate, MealType, recipeList);

        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Any exception thrown while building or sending the request ends here with this
            // toast, whatever its cause.
            Util.toast("Please select a recipe to add", getActivity());
        }



    }

    public List<String> allRecipes() {

        List<Integer> states = AddMealsItemsState.getInstance().getActiveIndexes();
        // Sorting puts ids in ascending grid order: selected indexes [4, 1] become [1, 4], giving
        // the ids of items 1 and 4.
        Collections.sort(states);

        addMealsArray.clear();
        int i;
        for (Iterator<Integer> iter = states.iterator(); iter.hasNext(); ) {
            i = iter.next();
            // Each index must be within addMealsOriginalData; a selection made before the list
            // loads would have nothing to look up.
            String recipeId = addMealsOriginalData.get(i).getID().toString();


            // addMealsArray is emptied above, so each press of the add button sends every id once.
            addMealsArray.add(recipeId);

        }
        return addMealsArray;
    }

    public String getStringFromArray(List<String> recipeArray) {

        // Returned as "" when the join fails.
        String s = "";
        try {

            StringBuilder builder = new StringBuilder();
            for (String value : recipeArray) {
                builder.append(value + ",");
            }

            s = builder.toString();

            // drop the trailing comma
            s = s.substring(0, s.length() - 1);
        }
        catch(Exception e)
        {
            e.printStackTrace();

        }

        return s;
    }


    private void placeAddToMealPlannerRequest(String mealDate, String mealType, List<String> recipeArray) {

        // Shown before sending; the "addtomeal" branch of onAPIResponse handles the reply.
        showProgressDialog(getString(R.string.loadermessage_loading));
        HashMap<String, String> params = new HashMap<String, String>();
        // Recipe ids are sent as one comma-joined string, in the order allRecipes returned them.
        params.put("recipe", getStringFromArray(recipeArray));
        params.put("user", "" + SessionManager.getSessionUserID(getActivity()));
        params.put("mealtype", mealType);
        params.put("mealdate", mealDate);

        placeRequest("addtomeal", AddToMealPlanVO.class, params, false);
    }


    private void placeRecipeListingRequest() {

        // Without a network connection nothing is requested: the main area is hidden and a toast
        // is shown.
        if (Util.isNetworkStatusAvialable(getActivity())) {
            progressDiv.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user", "" + SessionManager.getSessionUserID(getActivity()));
            params.put("mealtime", MealType);
            // Empty filters, so only the user and meal time narrow the list.
            params.put("ingredient", "");
            params.put("cookingtime", "");
            params.put("cuisines", "");
            params.put("dietry", "");
            placeRequest("api/cloverlistrecipe", RecipeListingVO.class, params, false);
        } else {
            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
            mainDiv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAPIResponse(Object response, String methodName) {
        super.onAPIResponse(response, methodName);

        // Replies are matched by the method name passed to placeRequest, so these strings must
        // match the ones used when the requests were sent.
        if (methodName.equals("api/cloverlistrecipe")) {
            // The content fades in whatever the status, so an error dialog appears over the main
            // view and not over the spinner.
            new CrossFader(progressDiv, mainDiv, 400).start();

            boolean status = ((RecipeListingVO) response).getStatus();

            String message = ((RecipeListingVO) response).getMsg();

            if (status) {
                Data.addMealsRecipeList = ((RecipeListingVO) response).getReceipes();
                // Both names now refer to one list object, so the static Data copy and the index
                // lookups always see the same recipes.
                addMealsOriginalData = Data.addMealsRecipeList;

                adapter.setData(Data.addMealsRecipeList);
                // Size is set apart from the data, so both calls are needed before
                // notifyDataSetChanged.
                adapter.setSize(Data.addMealsRecipeList.size());

                adapter.notifyDataSetChanged();
            } else {
                showCustomErrorDialog(message, true, false, true);
            }

        } else if (methodName.equals("addtomeal")) {
            boolean status = ((BaseVO) response).getStatus();
            String message = ((BaseVO) response).getMsg();

            if (status) {
                Util.toast(message, getActivity());

                Intent i = new Intent();
                // RESULT_OK tells the caller that recipes were added; the reply message is shown
                // first as a toast.
                getActivity().setResult(getActivity().RESULT_OK, i);
                getActivity().finish();

            } else {
                showCustomErrorDialog(message, true, true, false);
            }

        }

    }

    @Override
    public void onErrorResponse(VolleyError error, String methodName) {
        super.onErrorResponse(error, methodName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the fragment comes back to the foreground, the grid and the add button are brought
        // back in line with the current selection in AddMealsItemsState.
        adapter.notifyDataSetChanged();
        List<Integer> states = AddMealsItemsState.getInstance().getActiveIndexes();
        Log.e("States is", "" + states.size());
        if (states.size() > 0) {
            addButton.setVisibility(View.VISIBLE);

        } else {
            addButton.setVisibility(View.GONE);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same sync is done when pausing, so the button matches the selection count in both
        // directions.
        adapter.notifyDataSetChanged();

        List<Integer> states = AddMealsItemsState.getInstance().getActiveIndexes();
        Log.e("States is", "" + states.size());
        if (states.size() > 0) {
            addButton.setVisibility(View.VISIBLE);

        } else {
            addButton.setVisibility(View.GONE);

        }
    }



}
