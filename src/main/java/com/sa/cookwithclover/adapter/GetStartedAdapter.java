package com.sa.cookwithclover.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sa.cookwithclover.R;

/**
 * Five image pages of the introduction and help pagers; the captions are switched by the
 * fragments. Every page shows the placeholder image.
 */
public class GetStartedAdapter extends PagerAdapter {

    Context mContext;

    public GetStartedAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // The fragments handle pages 0 to 4.
        return 5;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is made per page; destroyItem removes exactly the view added here.
        ImageView image = new ImageView(mContext);
        image.setImageResource(R.drawable.noimage);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
