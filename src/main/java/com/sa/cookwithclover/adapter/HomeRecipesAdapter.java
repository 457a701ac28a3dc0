/*
 * PagerAdapter that builds one home_recipes_pager_item page per position from the recipe at the
 * same index of the shared Data.recipeListingFilteredData list, setting its title and loading its
 * image with Picasso. Tapping a page starts ListingDetailedActivity with the position and recipe
 * ID and a slide transition. The page count comes from setSize, not from the list, so the caller
 * must keep the two in step.
 */
package com.sa.cookwithclover.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.ListingDetailedActivity;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.util.Util;
import com.squareup.picasso.Picasso;

/**
 * Pager of the home screen's popular recipes, read from Data.recipeListingFilteredData; a tap
 * opens the recipe's detail screen.
 */
public class HomeRecipesAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater inflater;
    private int size;

    public HomeRecipesAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Set by the caller to at most five, and never more than the recipe list holds.
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with attachToRoot false because the page is added to the container explicitly
        // below.
        View page = inflater.inflate(R.layout.home_recipes_pager_item, container, false);
        TextView name = (TextView) page.findViewById(R.id.home_recipes_pager_item_name);
        ImageView image = (ImageView) page.findViewById(R.id.home_recipes_pager_item_image);

        String title = Data.recipeListingFilteredData.get(position).getPostTitle();
        // Title and image are only set when Util.getNullCheck accepts the value; otherwise the
        // layout's own text stays and no image is requested.
        if (Util.getNullCheck(title))
            name.setText(title);

        String url = Data.recipeListingFilteredData.get(position).getImage();
        if (Util.getNullCheck(url)) {
            Picasso.with(mContext).load(url).placeholder(R.drawable.noimage_view).into(image);
        }

        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be an Activity for this cast; overridePendingTransition is
                // called right after startActivity so the slide applies to this launch.
                Activity activity = (Activity) mContext;
                Intent intent = new Intent(mContext, ListingDetailedActivity.class);
                intent.putExtra("position", position);
                // The recipe ID is read from the list at tap time, not when the page was built, so
                // it reflects whatever the list holds at that index then.
                intent.putExtra("recipeId", Data.recipeListingFilteredData.get(position).getID());
                mContext.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
