/*
 * Loads and lists the reviews of one recipe. onCreateView reads the recipe id from the arguments,
 * sets up the list adapter and sends a getreviews request, and onAPIResponse fills the adapter
 * with the returned comments. The back layout finishes the host activity.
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
import com.sa.cookwithclover.adapter.ReviewsAdapter;
import com.sa.cookwithclover.modal.Comment;
import com.sa.cookwithclover.modal.UserReviewsVO;

import java.util.HashMap;
import java.util.List;

public class Review_fragment extends BaseFragment {

    ReviewsAdapter adapter;
    @InjectView(R.id.review_screen_list_view)
    ListView listView;
    @InjectView(R.id.review_screen_back_layout)
    View back;

    private int bundlePosition;
    int recipeId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.review_fragment, container, false);
        ButterKnife.inject(this, mView);

        // Both values default to 0 when absent, and with no bundle recipeId stays 0; the request
        // is still sent with that value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundlePosition = bundle.getInt("position", 0);
            recipeId = bundle.getInt("recipeId", 0);

        }

        // The adapter must exist before the request is placed, because the response handler writes
        // into it.
        adapter = new ReviewsAdapter(getActivity());
        listView.setAdapter(adapter);
        placeGetReviewRequest();

        return mView;
    }

    @OnClick(R.id.review_screen_back_layout)
    public void backClicked() {
        getActivity().finish();
    }


    private void placeGetReviewRequest() {

        showProgressDialog(getString(R.string.loadermessage_loading));
        HashMap<String, String> params = new HashMap<String, String>();
        // The id goes as a decimal string, so 42 is sent as "42".
        params.put("recipe", recipeId + "");
        placeRequest("getreviews", UserReviewsVO.class, params, false);
    }


    @Override
    public void onAPIResponse(Object object, String apiMethod) {
        super.onAPIResponse(object, apiMethod);
        // Responses are matched by the method name given to placeRequest; any other name only
        // reaches the superclass handler.
        if (apiMethod.equals("getreviews")) {
            UserReviewsVO userReviewsVO = (UserReviewsVO) object;
            List<Comment> data = userReviewsVO.getComments();
            adapter.setData(data);
            adapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onErrorResponse(VolleyError error, String apiMethod) {
        super.onErrorResponse(error, apiMethod);

    }
}
