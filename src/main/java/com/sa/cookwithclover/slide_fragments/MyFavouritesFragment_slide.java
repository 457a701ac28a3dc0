/*
 * Shows the session user's favourite recipes in a list fetched from the server, and removes one
 * when the adapter calls back with a position and recipe id. Both paths check the network, then
 * send a named request through placeRequest. Replies come back in onAPIResponse, keyed by that
 * name, and failures in onErrorResponse. The fetched list lives in the static Data.favRecipes, and
 * the adapter is only handed its size. removePosition carries the index from callBack to the
 * removal reply.
 */
package com.sa.cookwithclover.slide_fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.sa.cookwithclover.MyApplication;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.adapter.MyFavoritesAdapter;
import com.sa.cookwithclover.fragments.BaseFragment;
import com.sa.cookwithclover.listener.ICallBackMethod;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.modal.FavRecipesVO;
import com.sa.cookwithclover.uimodals.CrossFader;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.util.Util;

import java.util.HashMap;

/**
 * Acts as the adapter's ICallBackMethod, so removal requests start here rather than in the
 * adapter.
 */
public class MyFavouritesFragment_slide extends BaseFragment implements ICallBackMethod {

    @InjectView(R.id.my_favorites_list_view)
    ListView listView;

    @InjectView(R.id.my_favorites_screen_progress_div)
    View progressDiv;

    @InjectView(R.id.my_favorites_screen_mainDiv)
    View mainDiv;

    @InjectView(R.id.my_favorites_screen_emptyList_div)
    View emptyDiv;

    @InjectView(R.id.my_favorites_screen_emptyList_button)
    Button emptyDivButton;

    /**
     * Created in onCreateView and receives this fragment as its callback; it is told the list size
     * after every fetch or removal.
     */
    MyFavoritesAdapter adapter;

    /**
     * Index saved by callBack and read when the removefavourites reply arrives, where it selects
     * the entry to drop from Data.favRecipes.
     */
    private int removePosition;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = inflater.inflate(R.layout.my_favorites_screen_slide, container,
                false);

        // Must come before setAdapter and placeUserFavoriteList, because listView, emptyDiv,
        // mainDiv and progressDiv are null until injection.
        ButterKnife.inject(this, mView);

        adapter = new MyFavoritesAdapter(getActivity());
        // Without this assignment the adapter would have no route back to callBack, and no removal
        // request would ever be sent.
        adapter.callBackMethod = this;
        listView.setAdapter(adapter);

        placeUserFavoriteList();


        // Reports a screen view under the name Favourites each time the view is created.
        Tracker t = MyApplication.tracker();
        t.setScreenName("Favourites");
        t.send(new HitBuilders.ScreenViewBuilder().build());


        return mView;
    }

    /**
     * The cast assumes the host activity is HomeScreen_Activity; any other host throws a
     * ClassCastException on tap.
     */
    @OnClick(R.id.my_favorites_screen_emptyList_button)
    public void emptyScreenButtonClicked(){
        ((HomeScreen_Activity)getActivity()).slideToRecipeFilterScreen();
    }



    // -------------------------------
    // Place favorite list
    // -----------------------------------
    public void placeUserFavoriteList() {
        // Offline, only a toast is shown and no view changes, so a previous empty view stays as it
        // was.
        if (Util.isNetworkStatusAvialable(getActivity())) {
            // The empty view is hidden first so a reload never shows it together with the progress
            // fade.
            emptyDiv.setVisibility(View.GONE);
            // ***** Place loading progress
            new CrossFader(mainDiv, progressDiv, 50).start();

            HashMap<String, String> params = new HashMap<String, String>();
            // The user id is turned into a string by concatenation. The server reply is later cast
            // to FavRecipesVO, matching the class passed here.
            params.put("user", "" + SessionManager.getSessionUserID(getActivity()));
            placeRequest("getfavourites", FavRecipesVO.class, params, false);
        } else {
            Util.toast(getResources()
                    .getString(R.string.internet_connection_error), getActivity());
        }
    }


    // -----------------------------------
    // Adapter Callback
    // -----------------------------------
    @Override
    public void callBack(int position,int recipeId) {
        if (Util.isNetworkStatusAvialable(getActivity())) {
            // Saved before the request goes out, because the reply carries no position of its own.
            removePosition = position;
            showProgressDialog(getString(R.string.loadermessage_loading));
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user", "" + SessionManager.getSessionUserID(getActivity()));
            params.put("recipe", "" + recipeId);
            placeRequest("removefavourites", FavRecipesVO.class, params, false);
        } else {
            Util.toast(getResources()
                    .getString(R.string.internet_connection_error), getActivity());
        }
    }

    // ---------------------------------------------------
    // Response
    // -----------------------------------------------------
    @Override
    public void onAPIResponse(Object response, String apiMethod) {
        super.onAPIResponse(response, apiMethod);
        // Both replies are read as FavRecipesVO. A name other than the two checked below falls
        // through with no view change.
        boolean status = ((FavRecipesVO) response).getStatus();
        String msg = ((FavRecipesVO) response).getMsg();
        if (apiMethod.equals("getfavourites")) {
            // A false status is treated as no favourites: the progress view is hidden and the empty
            // view is shown in place of the list.
            if (!status) {
                progressDiv.setVisibility(View.GONE);
                emptyDiv.setVisibility(View.VISIBLE);
            }
            else {
                // A successful fetch replaces the shared Data.favRecipes list, then the adapter's
                // size is updated before notifyDataSetChanged so the list redraws with the new
                // count.
                new CrossFader(progressDiv, mainDiv, 400).start();
                Data.favRecipes = ((FavRecipesVO) response).getRecipes();
                adapter.setSize(Data.favRecipes.size());
                adapter.notifyDataSetChanged();
            }
        }
        else if (apiMethod.equals("removefavourites")) {
            if (status) {
                // remove(int) drops by index: with five favourites and removePosition 2, the third
                // entry goes, and the adapter size becomes 4.
                Data.favRecipes.remove(removePosition);
                adapter.setSize(Data.favRecipes.size());
                adapter.notifyDataSetChanged();

                Util.toast("Recipe successfully removed from your favorite list",getActivity());

                // After the last favourite is removed, the empty view is made visible; mainDiv is
                // left as it is.
                if(Data.favRecipes.size() == 0){
                    emptyDiv.setVisibility(View.VISIBLE);
                }
            }
            else {
                // On a failed removal the list is left unchanged and the server's message is
                // shown.
                showCustomErrorDialog(msg, true, true, false);
            }
        }
    }


    // -----------------------------------------------------
    // Error response
    // -----------------------------------------------------
    @Override
    public void onErrorResponse(VolleyError error, String apiMethod) {
        // ****** Hide loader, show the list again
        new CrossFader(progressDiv, mainDiv, 400).start();

        // ****** Display error message
        if (error != null && !(error instanceof NoConnectionError)) {
            // Timeout and parse errors get the server-error message and every other error the
            // generic one. A NoConnectionError or a null error shows no dialog.
            String errorMessage = getString(R.string.errormessage_generic);
            if (error instanceof TimeoutError || error instanceof ParseError) {
                errorMessage = getString(R.string.errormessage_servererror);
            }
            // The dialog follows the cross-fade, so the list is already fading back in when the
            // message appears.
            showCustomErrorDialog(errorMessage, true, false, false);

        }
    }

}
