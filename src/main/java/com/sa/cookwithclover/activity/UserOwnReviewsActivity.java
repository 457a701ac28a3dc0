/*
 * Lists the picture comments held in the user info of the UserSessionManager singleton. After the
 * layout is set and the views are injected, that list goes to a UserReviewsAdapter on the list
 * view. The back layout closes the screen with a slide animation.
 */
package com.sa.cookwithclover.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.adapter.UserReviewsAdapter;
import com.sa.cookwithclover.manager.UserSessionManager;
import com.sa.cookwithclover.modal.PictureComment;

import java.util.ArrayList;
import java.util.List;

public class UserOwnReviewsActivity extends FragmentActivity {



    @InjectView(R.id.user_own_reviews_screen_back_layout)
    View back;


    @InjectView(R.id.user_own_reviews_screen_listView)
    ListView listView;

    UserReviewsAdapter adapter;

    List<PictureComment> useReviews = new ArrayList<PictureComment>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_own_review_activity);
        // inject has to run after setContentView, because it looks the views up in the inflated
        // layout; before it, listView is still null at setAdapter.
        ButterKnife.inject(this);
        // The empty list made at the field is replaced by the session's list, and the adapter is
        // given that list.
        useReviews =  UserSessionManager.getInstance().getUserinfo().getPictureComments();
        adapter = new UserReviewsAdapter(this, useReviews);
        listView.setAdapter(adapter);
    }




    @OnClick(R.id.user_own_reviews_screen_back_layout)
    public void backClicked(){
        // overridePendingTransition is called right after finish, so the closing uses these slide
        // animations and not the default.
        finish();
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
    }
}
