/*
 * Shows the signed-in user's favourite recipes and lets the user remove them. onCreateView
 * inflates and binds the layout, sets a MyFavoritesAdapter whose callBackMethod points back here,
 * then requests the list with tag "getfavourites". A row's callBack sends "removefavourites" after
 * saving the row index in removePosition. onAPIResponse branches on the tag, updating the shared
 * Data.favRecipes list and the adapter's size together.
 */
package com.sa.cookwithclover.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.adapter.MyFavoritesAdapter;
import com.sa.cookwithclover.listener.ICallBackMethod;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.modal.FavRecipesVO;
import com.sa.cookwithclover.uimodals.CrossFader;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.util.Util;

import java.util.HashMap;

public class MyFavourite_fragment extends BaseFragment implements ICallBackMethod {
    @InjectView(R.id.my_favorites_list_view)
    ListView listView;
    @InjectView(R.id.my_favorites_screen_mainDiv)
    View mainDiv;
    @InjectView(R.id.my_favorites_screen_progress_div)
    View progressDiv;

    MyFavoritesAdapter adapter;

    /**
     * Index in Data.favRecipes of the recipe whose removal is pending; written in callBack and
     * read when the "removefavourites" response arrives.
     */
    private int removePosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mView = inflater.inflate(R.layout.my_favorites_screen, container, false);

        // Binding must come before setAdapter, because listView stays null until this call fills
        // it.
        ButterKnife.inject(this, mView);

        adapter = new MyFavoritesAdapter(getActivity());
        // Set before any row is shown, so an adapter call to callBack always has a receiver.
        adapter.callBackMethod = this;

        listView.setAdapter(adapter);

        // request server for list of my favorites
        placeUserFavoriteList();

        return mView;
    }

    @OnClick(R.id.myFavorites_back_layout)
    public void backClicked() {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
    }

    /**
     * User Favorite recipe list
     */
    public void placeUserFavoriteList() {
        // Hides the main view behind the progress view while the list loads; both response paths
        // and onErrorResponse swap them back.
        new CrossFader(mainDiv, progressDiv, 50).start();
        HashMap<String, String> params = new HashMap<String, String>();
        // The user id is turned into a string by concatenation, so an id of 42 is sent as "42".
        params.put("user", "" + SessionManager.getSessionUserID(getActivity()));
        placeRequest("getfavourites", FavRecipesVO.class, params, false);
    }

    @Override
    public void callBack(int position, int id) {
        removePosition = position;
        showProgressDialog(getString(R.string.loadermessage_loading));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user", "" + SessionManager.getSessionUserID(getActivity()));
        params.put("recipe", "" + id);
        placeRequest("removefavourites", FavRecipesVO.class, params, false);
    }

    @Override
    public void onAPIResponse(Object object, String tag) {
        super.onAPIResponse(object, tag);
        // Both requests name FavRecipesVO.class, so either tag's result is read as that type.
        boolean status = ((FavRecipesVO) object).getStatus();
        String msg = ((FavRecipesVO) object).getMsg();

        if (tag.equals("getfavourites")) {
            // On a failed fetch the main view is shown again and the screen closes.
            if (status == false) {
                new CrossFader(progressDiv, mainDiv, 400).start();
                getActivity().finish();
            } else {
                new CrossFader(progressDiv, mainDiv, 400).start();
                // Replaces the shared list and resizes the adapter from it before redrawing.
                Data.favRecipes = ((FavRecipesVO) object).getRecipes();
                adapter.setSize(Data.favRecipes.size());
                adapter.notifyDataSetChanged();
            }
        } else if (tag.equals("removefavourites")) {
            if (status == true) {
                // Removes by index: with removePosition 2 in a five-item list, four remain and the
                // adapter size becomes 4.
                Data.favRecipes.remove(removePosition);
                adapter.setSize(Data.favRecipes.size());
                adapter.notifyDataSetChanged();
                Util.toast("Recipe successfully removed from your favorite list", getActivity());
                // Removing the last favourite closes the screen rather than showing an empty list.
                if (Data.favRecipes.size() == 0) {
                    getActivity().finish();
                }
            } else {
                // On a failed removal the list and adapter are left as they were and only the
                // server's message is shown.
                showCustomErrorDialog(msg, true, true, false);
            }
        }

    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        super.onErrorResponse(error, tag);
        // On a network error the progress view is faded out and the main view back in.
        new CrossFader(progressDiv, mainDiv, 400).start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
