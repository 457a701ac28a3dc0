/*
 * Feeds a list view with the news items held by the CloverClubManager singleton, reading the count
 * and every row from that list on each call. Each row shows the title, the content text, a
 * formatted publish date and a thumbnail loaded with Universal Image Loader. Child views are
 * reused through a ViewHolder stored in the row's tag. Tapping a row opens the detailed news
 * screen with the item's position and ID.
 */
package com.sa.cookwithclover.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.DetailedNewsActivity;
import com.sa.cookwithclover.uimodals.CloverClubManager;
import com.sa.cookwithclover.util.Util;

public class CloverNewsTabAdapter extends BaseAdapter {

    private int size = 0;
    ImageLoader imageLoader;
    Context mContext;
    LayoutInflater inflater;
    DisplayImageOptions options;

    public CloverNewsTabAdapter(Context c) {
        mContext = c;
        inflater = LayoutInflater.from(mContext);
        imageLoader = ImageLoader.getInstance();
        // Image options: memory and disk caching, noimage_view while loading, for an empty URI and
        // on failure, EXIF orientation applied, and RGB_565 bitmaps at two bytes per pixel.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .showImageOnLoading(R.drawable.noimage_view)
                .showImageForEmptyUri(R.drawable.noimage_view)
                .showImageOnFail(R.drawable.noimage_view)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)

                .build();

    }

    @Override
    public int getCount() {

        // getView reads the same news list by position, so the count comes from it; a change to
        // the list without notifyDataSetChanged can leave the two out of step.
        return  CloverClubManager.getInstance().getNews().size();

    }

    public void setSize(int size){
        this.size = size;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder Holder;

        // A fresh row is inflated and its child views are stored in the tag once, and a reused row
        // gets them back from the tag.
        if (view == null) {

            view = inflater.inflate(R.layout.clover_club_news_list_item, null);

            Holder = new ViewHolder();

            Holder.title = (TextView) view.findViewById(R.id.clover_club_news_list_item_title);
            Holder.date = (TextView) view.findViewById(R.id.clover_club_news_list_item_time);
            Holder.description = (TextView) view.findViewById(R.id.clover_club_news_list_item_description);
            Holder.image = (ImageView) view.findViewById(R.id.clover_club_news_list_item_thumbnail);


            view.setTag(Holder);
        } else {
            Holder = (ViewHolder) view.getTag();

        }


        String title= CloverClubManager.getInstance().getNews().get(position).getNewsTitle();
        String description = CloverClubManager.getInstance().getNews().get(position).getNewsContent();
        // The publish date is narrowed with intValue before it is formatted, and the "" prefix
        // makes the result a String, so a null result shows as "null".
        String date ="" + Util.getTimeStamp(CloverClubManager.getInstance().getNews().get(position).getPublishDate().intValue());

        // Each text is set to "" when its value fails the check, so a reused row shows nothing of
        // the previous item.
        if(Util.getNullCheck(title)) {
            Holder.title.setText(title);
        }else{
            Holder.title.setText("");
        }
        if(Util.getNullCheck(description)){
            Holder.description.setText(description);
        }else{
            Holder.description.setText("");
        }

        if(Util.getNullCheck(date)){
            Holder.date.setText(date);
        }else{
            Holder.date.setText("");
        }

       String url= CloverClubManager.getInstance().getNews().get(position).getImage();
        // The URL is passed without a check, and the options show noimage_view for an empty URI,
        // while loading and on failure, so a row without an image still shows the placeholder.
        imageLoader.displayImage(url, Holder.image, options);


        // The listener is set on every bind, so a reused row opens the item now at its position.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final Activity activity = (Activity) mContext;
                Intent intent = new Intent(mContext, DetailedNewsActivity.class);
                intent.putExtra("position", position);
                // Here the ID comes back as a number and is sent without parsing, with the list
                // position alongside it.
                int id= CloverClubManager.getInstance().getNews().get(position).getID();
                intent.putExtra("id",id);


                mContext.startActivity(intent);
                // The cast needs the context to be an Activity, and the slide transition runs on
                // it after the start.
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);



            }});





        return view;
    }


    /**
     * Keeps the row's four child views, found once when the row is inflated.
     */
    class ViewHolder {

         public TextView title;
         ImageView image;
         public TextView date;
         public TextView description;

    }
}
