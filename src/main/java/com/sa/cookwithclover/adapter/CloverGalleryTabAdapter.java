/*
 * Feeds a list view with the albums held by the CloverClubManager singleton. The count and every
 * row are read straight from its album list each time the list view asks, so the adapter keeps no
 * copy. Each row shows the album thumbnail through Universal Image Loader, the post title and a
 * photo count, and reuses its child views through a ViewHolder kept in the row's tag. A tap opens
 * the YouTube player for video albums and the detailed gallery screen for the others.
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
import com.sa.cookwithclover.activity.DetailedGalleryActivity;
import com.sa.cookwithclover.activity.YoutubePlayerActivity;
import com.sa.cookwithclover.uimodals.CloverClubManager;
import com.sa.cookwithclover.util.Util;

public class CloverGalleryTabAdapter extends BaseAdapter {

    private int size = 0;
    ImageLoader imageLoader;
    Context mContext;
    LayoutInflater inflater;
    DisplayImageOptions options;


    /**
     * Image options: memory and disk caching, the noimage_view drawable while loading, for an
     * empty URI and on failure, EXIF orientation applied, and RGB_565 bitmaps, which use two bytes
     * per pixel instead of four.
     */
    public CloverGalleryTabAdapter(Context c) {
        mContext = c;
        inflater = LayoutInflater.from(mContext);
        imageLoader = ImageLoader.getInstance();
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

        // getView indexes this same album list by position, so the count comes from it too; if the
        // list changes without notifyDataSetChanged, the list view can ask for positions the list
        // no longer has.
        return   CloverClubManager.getInstance().getAlbum().size();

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

        // A null view means there is no row to reuse. A new row is inflated and its child views
        // are found once and stored in the tag, and a reused row gets them back from the tag
        // without calling findViewById.
        if (view == null) {

            view = inflater.inflate(R.layout.clover_club_behind_scenes_list_item, null);

            Holder = new ViewHolder();

            Holder.image = (ImageView) view.findViewById(R.id.clover_club_behindScenes_list_item_image);
            Holder.post_title_name = (TextView) view.findViewById(R.id.post_title);
            Holder.gallery_count = (TextView) view.findViewById(R.id.gallery_count);

            view.setTag(Holder);
        } else {
            Holder = (ViewHolder) view.getTag();

        }
        String url = CloverClubManager.getInstance().getAlbum().get(position).getFeaturedImage().getThumbnail();
        String post_title_name = CloverClubManager.getInstance().getAlbum().get(position).getPostTitle();
        // The count is the size of the album's gallery list, so three images show "3 Photos".
        int gallery_count=  CloverClubManager.getInstance().getAlbum().get(position).getGallery().size();

        // Without a URL a recycled row drops the previous row's load and shows the placeholder.
        if(Util.getNullCheck(url)) {
            imageLoader.displayImage(url,Holder.image, options);
        } else {
            imageLoader.cancelDisplayTask(Holder.image);
            Holder.image.setImageResource(R.drawable.noimage_view);
        }
        if(Util.getNullCheck(post_title_name)){
            Holder.post_title_name.setText(post_title_name);
        } else {
            Holder.post_title_name.setText("");
        }
        // With zero photos the count text is cleared, so a recycled row shows no other album's
        // count.
        if(gallery_count !=0){
            Holder.gallery_count.setText(gallery_count+" Photos");
        } else {
            Holder.gallery_count.setText("");
        }
        // A new listener is set on every bind, so a reused row opens the album at its current
        // position and not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The content-type check ignores case, so "video" and "VIDEO" both go to the
                // player.
                if (CloverClubManager.getInstance().getAlbum().get(position).getContenttype().equalsIgnoreCase("Video")) {

                    Intent play = new Intent(mContext,YoutubePlayerActivity.class);
                    String videoId   = CloverClubManager.getInstance().getAlbum().get(position).getVideoUrl();
                    // Prefixing "" makes the extracted id a String, and a null id becomes the text
                    // "null".
                    String url=""+Util.getYoutubeVideoId(videoId);
                    play.putExtra("videoId", url);
                    mContext.startActivity(play);


                } else {
                    // The cast needs the adapter's context to be an Activity, and the slide
                    // transition is applied to that activity after the new screen is started.
                    final Activity activity = (Activity) mContext;
                    Intent intent = new Intent(mContext, DetailedGalleryActivity.class);
                    intent.putExtra("position", position);
                    // The album ID is held as a string and sent as an int, so it has to parse as a
                    // decimal integer; "42" goes out as 42.
                    int id= Integer.parseInt(CloverClubManager.getInstance().getAlbum().get(position).getID());
                    intent.putExtra("id",id);
                    intent.putExtra("title",CloverClubManager.getInstance().getAlbum().get(position).getPostTitle());

                    mContext.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                }
            }
        });



        return view;
    }


    class ViewHolder {

        public TextView gallery_count;
        public TextView post_title_name;
        public ImageView image;
        public View mainLayout;
        public TextView name;
    }
}
