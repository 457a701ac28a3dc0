/*
 * Feeds a list view with the mixed highlights held by the CloverClubManager singleton, reading the
 * count and every row from that list on each call. getView picks a row's look and tap action from
 * its content type. "news" and "gallery" rows load their picture with Picasso and open the
 * detailed news or gallery screen, and "competitions" rows show the placeholder and open the
 * detailed competition screen. "video" rows show play and share icons that take the taps
 * themselves. Child views are reused through a ViewHolder stored in each row's tag.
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
import com.sa.cookwithclover.activity.DetailedCompetitionActivity;
import com.sa.cookwithclover.activity.DetailedGalleryActivity;
import com.sa.cookwithclover.activity.DetailedNewsActivity;
import com.sa.cookwithclover.activity.YoutubePlayerActivity;
import com.sa.cookwithclover.uimodals.CloverClubManager;
import com.sa.cookwithclover.util.Util;
import com.squareup.picasso.Picasso;

public class CloverHighlightsTabAdapter extends BaseAdapter {


    private int size = 0;
    ImageLoader imageLoader;
    Context mContext;
    LayoutInflater inflater;
    DisplayImageOptions options;
    String YoutubeVideoId;



    public CloverHighlightsTabAdapter(Context c) {
        mContext = c;
        inflater = LayoutInflater.from(mContext);
        imageLoader = ImageLoader.getInstance();

        // Universal Image Loader options: memory and disk caching, noimage_view while loading, for
        // an empty URI and on failure, EXIF orientation applied, and two-byte RGB_565 bitmaps.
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

        // getView indexes the same highlights list by position, so the count must come from it; a
        // change to the list without notifyDataSetChanged can let the list view ask for a position
        // the list no longer has.
        return   CloverClubManager.getInstance().getHighlights().size();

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

        // With no view to reuse, the row is inflated and its four child views are found once and
        // kept in the tag; a reused row reads them back from the tag.
        if (view == null) {

            view = inflater.inflate(R.layout.clover_club_highlights_list_item, null);

            Holder = new ViewHolder();

            Holder.title = (TextView) view.findViewById(R.id.clover_club_list_item_title);
            Holder.mainImage = (ImageView) view.findViewById(R.id.clover_club_list_item_mainImage);

            Holder.playImage = (ImageView) view.findViewById(R.id.clover_club_list_item_youtube_video_play);
            Holder.shareVideo =(ImageView) view.findViewById(R.id.clover_club_list_item_youtube_share_video);

            view.setTag(Holder);
        } else {
            Holder = (ViewHolder) view.getTag();

        }
        // The type checks below use equals, so they are case-sensitive: "News" matches none of the
        // four branches.
        String type=CloverClubManager.getInstance().getHighlights().get(position).getContenttype();

        // News rows hide both video icons, because a reused row may come from a video item where
        // they were visible.
        if(type.equals("news")){
            Holder.playImage.setVisibility(View.GONE);
            Holder.shareVideo.setVisibility(View.GONE);

            String title = CloverClubManager.getInstance().getHighlights().get(position).getPostTitle();
            if (Util.getNullCheck(title)) {
                Holder.title.setText(title);
            } else {
                Holder.title.setText("");
            }
            // The placeholder is set before any load, so a news item without a main image URL does
            // not keep the previous item's picture.
            Holder.mainImage.setImageResource(R.drawable.noimage_view);

            String url=CloverClubManager.getInstance().getHighlights().get(position).getMainImage();
            if(Util.getNullCheck(url)) {

                // Picasso's into on a reused ImageView cancels the earlier request for that view,
                // so the picture of the latest bound item is the one that shows.
                Picasso.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.noimage)
                        .into(Holder.mainImage);

            }
            // The listener is replaced on every bind, so a reused row opens the item now at this
            // position.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    final Activity activity = (Activity) mContext;
                    Intent intent = new Intent(mContext, DetailedNewsActivity.class);
                    intent.putExtra("position", position);
                    // The highlight ID is a string parsed to an int, so it has to be a decimal
                    // integer; "17" is sent as 17.
                    int id= Integer.parseInt(CloverClubManager.getInstance().getHighlights().get(position).getID());
                    intent.putExtra("id",id);
                    mContext.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);



                }});

        }else if(type.equals("competitions")){
            // Competition rows hide both video icons, which a reused video row may have left
            // visible.
            Holder.playImage.setVisibility(View.GONE);
            Holder.shareVideo.setVisibility(View.GONE);

            String title = CloverClubManager.getInstance().getHighlights().get(position).getPostTitle();
            if (Util.getNullCheck(title)) {
                Holder.title.setText(title);
            } else {
                Holder.title.setText("");
            }
            // Competition rows read no image URL and always show the noimage_view placeholder.
            Holder.mainImage.setImageResource(R.drawable.noimage_view);


            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    final Activity activity = (Activity) mContext;
                    // The detailed competition screen gets the position in the highlights list and
                    // the parsed highlight ID.
                    Intent intent = new Intent(mContext, DetailedCompetitionActivity.class);
                    intent.putExtra("position", position);

                    int id= Integer.parseInt(CloverClubManager.getInstance().getHighlights().get(position).getID());
                    intent.putExtra("id",id);
                    mContext.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                }});


        }else if(type.equals("video")){
            // Both icons are shown only for video rows; the row itself has no click action, so
            // a recycled row drops the listener of the item it showed before.
            Holder.playImage.setVisibility(View.VISIBLE);
            Holder.shareVideo.setVisibility(View.VISIBLE);
            view.setOnClickListener(null);

            String title = CloverClubManager.getInstance().getHighlights().get(position).getPostTitle();
            if (Util.getNullCheck(title)) {
                Holder.title.setText(title);
            } else {
                Holder.title.setText("");
            }
            // The id is worked out from the video URL of the highlight being bound.
            YoutubeVideoId = Util.getYoutubeVideoId(CloverClubManager.getInstance().getHighlights().get(position).getVideoUrl());

            // Video and gallery rows take their picture from the featured image, and news rows
            // take it from the main image.
            String url= CloverClubManager.getInstance().getHighlights().get(position).getFeaturedImage().getImage();

            if(Util.getNullCheck(url)) {
                Picasso.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.noimage_view)
                        .into(Holder.mainImage);
            }


            // Taps go to the icons.
            Holder.playImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    Intent play = new Intent(mContext,YoutubePlayerActivity.class);

                    // resolve the id for this row, the shared field holds the last bound row's id
                    String url=""+Util.getYoutubeVideoId(CloverClubManager.getInstance().getHighlights().get(position).getVideoUrl());
                    play.putExtra("videoId", url);
                    mContext.startActivity(play);


                }});

            Holder.shareVideo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Share sends the raw video URL as plain text through ACTION_SEND, and
                    // createChooser shows the apps that can take it under the given title.
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    String url = CloverClubManager.getInstance().getHighlights().get(position).getVideoUrl();
                    share.putExtra(Intent.EXTRA_TEXT,url);
                    mContext.startActivity(Intent.createChooser(share, "Check out this video from Cook with Clover"));



                }});

        }else if(type.equals("gallery")){

            // Gallery rows hide the video icons, which a reused video row may have left visible.
            Holder.playImage.setVisibility(View.GONE);
            Holder.shareVideo.setVisibility(View.GONE);
            String title = CloverClubManager.getInstance().getHighlights().get(position).getPostTitle();
            if (Util.getNullCheck(title)) {
                Holder.title.setText(title);
            } else {
                Holder.title.setText("");
            }
            // The picture URL comes from the featured image, as for video rows.
            String url= CloverClubManager.getInstance().getHighlights().get(position).getFeaturedImage().getImage();
            if(Util.getNullCheck(url)) {

                Picasso.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.noimage)
                        .into(Holder.mainImage);

            }

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    final Activity activity = (Activity) mContext;
                    // The loop below adds "position" only when an album ID equals this highlight's
                    // ID as a string; with no match the extra is left out, and with several
                    // matches the last one is kept.
                    Intent intent = new Intent(mContext, DetailedGalleryActivity.class);
                    // The gallery screen indexes the albums, so it gets the position of the album with this highlight's ID.
                    for (int i = 0; i < CloverClubManager.getInstance().getAlbum().size(); i++)
                        if (CloverClubManager.getInstance().getAlbum().get(i).getID().equals(CloverClubManager.getInstance().getHighlights().get(position).getID()))
                            intent.putExtra("position", i);

                    // The same ID is also sent as an int, so it has to parse as a decimal integer.
                    int id= Integer.parseInt(CloverClubManager.getInstance().getHighlights().get(position).getID());
                    intent.putExtra("id",id);


                    mContext.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);



                }});
        }




        return view;
    }


    /**
     * Holds the four child views found once for each inflated row, so a reused row skips
     * findViewById.
     */
    class ViewHolder {
        public TextView title;
        public ImageView mainImage;
        public ImageView playImage;
        public ImageView shareVideo;


    }
}
