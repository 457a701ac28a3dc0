/*
 * Shows a review screen by placing a Review_fragment in the review_main_content container and
 * handing it the "position" and "recipeId" ints from the launching intent.
 */
package com.sa.cookwithclover.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.fragments.Review_fragment;

public class ReviewsActivity extends FragmentActivity {
    Review_fragment reviewFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_activity);
        Bundle extras = getIntent().getExtras();
        // Both values default to 0, so the fragment always gets both keys, even when the intent
        // has no extras; a key missing from extras that do exist also reads back as 0 from getInt.
        int position = 0;
        int recipeId=0;
        if (extras != null) {
           position= extras.getInt("position");
            recipeId = extras.getInt("recipeId");
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("recipeId",recipeId);
        reviewFragment = new Review_fragment();
        reviewFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
       // replace takes the container's place for this fragment whatever it held before, so only
       // one review fragment shows in it.
       fragmentManager.beginTransaction().replace(R.id.review_main_content, reviewFragment).commit();

    }
}
