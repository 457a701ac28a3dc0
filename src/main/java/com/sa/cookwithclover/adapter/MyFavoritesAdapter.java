/*
 * Binds the user's favorite recipes to list rows, each showing title, difficulty, total time,
 * servings, rating, a review count, an image and a video play button. Row content is read by
 * position from the shared Data.favRecipes list, while the row count comes from the size field,
 * which the owner sets through setSize or the search filter sets after matching. setData must run
 * before filtering, because the filter matches against the list it stores, and matches are written
 * to the shared Data.recipeListingFilteredData. Taps open ListingDetailedActivity for result with
 * request code 3000, and confirming the remove dialog hands the row's position and recipe ID to
 * callBackMethod.
 */
package com.sa.cookwithclover.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.ListingDetailedActivity;
import com.sa.cookwithclover.listener.ICallBackMethod;
import com.sa.cookwithclover.modal.RecipeInfo;
import com.sa.cookwithclover.uimodals.Data;
import com.sa.cookwithclover.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyFavoritesAdapter extends BaseAdapter implements Filterable
{
    /**
     * Must be an Activity: the click handlers cast it to Activity to start the detail screen and
     * set the transition, so any other Context would throw ClassCastException on tap.
     */
    Context mContext;
    LayoutInflater inflater;

    /***** Image loader variables *****/
    ImageLoader imageLoader;
    DisplayImageOptions options;

    List<RecipeInfo> origStringList;
    /**
     * Receives (position, recipe ID) when the user confirms removal; it has to be assigned before
     * that tap, since the handler calls it without a null check.
     */
    public ICallBackMethod callBackMethod;
    /**
     * Scratch field overwritten by every getView call, so a listener that read it later would see
     * whichever row was bound last; the play listener uses a per-row final copy instead.
     */
    String YoutubeVideoId;

    /**
     * Row count reported by getCount; it is not derived from any list, so rows appear only after
     * setSize or a published filter result sets it.
     */
    private int size;

    public MyFavoritesAdapter(Context context)
    {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        // Universal Image Loader singleton; the options below show the noimage_view drawable while
        // loading, for an empty URI or on failure, cache in memory and on disk, and decode as
        // RGB_565 (two bytes per pixel).
        imageLoader = ImageLoader.getInstance();

        /***** Options to show while loading the image *****/
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .showImageOnLoading(R.drawable.noimage_view)
                .showImageForEmptyUri(R.drawable.noimage_view).showImageOnFail(R.drawable.noimage_view).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount()
    {
        return size;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    /**
     * No item objects or IDs are exposed: getItem returns null and getItemId returns 0 for every
     * row, so row data is looked up in Data.favRecipes by position instead, as getView and the
     * click handlers do.
     */
    @Override
    public Object getItem(int i)
    {
        return null;
    }

    @Override
    public long getItemId(int i)
    {
        return 0;
    }

    class ViewHolder
    {
        public TextView name;                           // /***** Recipe Name *****/
        public TextView difficulty;                     // /***** Recipe difficulty *****/
        public TextView preptime;                       // /***** Recipe preparation time *****/
        public TextView serves;                         // /***** Recipe serveing persons *****/
        public RatingBar rating;                        // /***** Rating *****/
        public ImageView removeFav;                     // /***** Favorites *****/
        public ImageView image;                         // /***** Recipe image *****/
        public ImageView playImage;                     // /***** Play button on image common for all listings *****/
        public TextView reviews;                        // /***** Comments count *****/
    }

    /**
     * Stores the same list reference as both the filter's source and the shared filtered list, so
     * later changes to the caller's list show through both; size is not touched here.
     */
    public void setData(List<RecipeInfo> strings)
    {
        Data.recipeListingFilteredData = strings;
        origStringList = strings;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup)
    {
        ViewHolder viewHolder;
        // A new row is inflated and its child views looked up once, then cached in a ViewHolder
        // tag; recycled rows reuse that holder, so each field must be set on every call or the
        // previous row's value stays visible.
        if (view == null)
        {
            view = inflater.inflate(R.layout.my_favorites_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) view.findViewById(R.id.my_favorites_list_item_name);
            viewHolder.image = (ImageView) view.findViewById(R.id.my_favorites_list_item_image);
            viewHolder.playImage = (ImageView) view.findViewById(R.id.my_favorites_list_item_youtube_video_play);
            viewHolder.difficulty = (TextView) view.findViewById(R.id.my_favorites_list_item_difficulty);
            viewHolder.preptime = (TextView) view.findViewById(R.id.my_favorites_list_item_preptime);
            viewHolder.serves = (TextView) view.findViewById(R.id.my_favorites_list_item_serves);
            viewHolder.reviews = (TextView) view.findViewById(R.id.my_favorites_list_item_reviews);
            viewHolder.removeFav = (ImageView) view.findViewById(R.id.my_favorites_list_item_favorites_img);
            viewHolder.rating = (RatingBar) view.findViewById(R.id.my_favorites_list_item_rating);
            view.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) view.getTag();
        }

        /***** Recipe Name *****/
        String name = Data.favRecipes.get(position).getRecipeInfo().getPostTitle();
        String difficulty = Data.favRecipes.get(position).getRecipeInfo().getRecipeType();
        String totaltime = Data.favRecipes.get(position).getRecipeInfo().getTotalTime();
        String serves = Data.favRecipes.get(position).getRecipeInfo().getServingPersons();
        // The rating is turned into a String so it can go through the same Util.getNullCheck test
        // as the text fields, then parsed back with Float.parseFloat for the RatingBar.
        String rating = String.valueOf(Data.favRecipes.get(position).getRecipeInfo().getRating());

        if (Util.getNullCheck(name))
            viewHolder.name.setText(name);
        else
            viewHolder.name.setText("");

        /***** Recipe difficulty level *****/
        if (Util.getNullCheck(difficulty))
            viewHolder.difficulty.setText(difficulty);
        else
            viewHolder.difficulty.setText("");

        /***** Recipe Total time *****/
        if (Util.getNullCheck(totaltime))
            viewHolder.preptime.setText(totaltime);
        else
            viewHolder.preptime.setText("");

        /***** Recipe Serving persons *****/
        if (Util.getNullCheck(serves))
            viewHolder.serves.setText(serves);
        else
            viewHolder.serves.setText("");

        /***** Recipe Ratings *****/
        if (Util.getNullCheck(rating))
            viewHolder.rating.setRating(Float.parseFloat(rating));


        // Unboxed in the comparisons below: 0 hides the label, 1 shows "1 Review" and 7 shows "7
        // Reviews".
        Integer commentCount = Data.favRecipes.get(position).getRecipeInfo().getPicCommentCount();

        if(commentCount == 0)
        {
            viewHolder.reviews.setVisibility(View.GONE);

        }
        else if (commentCount == 1)
        {
            viewHolder.reviews.setVisibility(View.VISIBLE);
            viewHolder.reviews.setText(commentCount+" Review");

        } else
        {
            viewHolder.reviews.setVisibility(View.VISIBLE);
            viewHolder.reviews.setText(commentCount+" Reviews");
        }

        /***** Recipe image *****/
        String url = Data.favRecipes.get(position).getRecipeInfo().getImage();

        // Picasso loads asynchronously into the row's ImageView, showing noimage_view until the
        // image arrives; nothing is loaded when the URL fails the check.
        if(Util.getNullCheck(url))
        {
            Picasso.with(mContext)
                    .load(url).
                    placeholder(R.drawable.noimage_view).
                    into(viewHolder.image);
        }

        // The stored video URL is reduced to a YouTube video ID by Util.getYoutubeVideoId; the
        // result decides play-button visibility and goes into the play intent.
        YoutubeVideoId = Data.favRecipes.get(position).getRecipeInfo().getVideoUrl();
        YoutubeVideoId = Util.getYoutubeVideoId(YoutubeVideoId);
        /***** Video id of this row, kept for its play button *****/
        final String videoId = YoutubeVideoId;


        // Removal is two-step: the tap only opens a confirm dialog, and only OK calls
        // callBackMethod; the adapter itself removes nothing from Data.favRecipes.
        viewHolder.removeFav.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                try
                {

                    // The dialog is built from the custom_error_dialog layout without a title bar;
                    // its views are looked up after show(), and any exception while building it is
                    // printed and the tap ignored.
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_error_dialog);
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.windowAnimations = R.style.DialogAnimation;


                    dialog.show();
                    TextView content = (TextView) dialog.findViewById(R.id.custom_error_dialog_title);
                    Button cancel = (Button) dialog.findViewById(R.id.custom_error_dialog_cancel);
                    Button ok = (Button) dialog.findViewById(R.id.custom_error_dialog_ok);

                    Util.setCustomFont(mContext, "Roboto-Regular.ttf", cancel);
                    Util.setCustomFont(mContext, "Roboto-Regular.ttf", ok);
                    content.setText("Are you sure you want to remove this recipe from your favorites");

                    ok.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // position is the value captured when this row was bound; the recipe
                            // ID is read from Data.favRecipes at tap time at that same position.
                            callBackMethod.callBack(position, Data.favRecipes.get(position).getRecipeInfo().getID());
                            dialog.dismiss();
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            dialog.dismiss();
                        }
                    });

                } catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });




        /***** On each list item click method *****/
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Opens the detail screen for this row with position, fromMyFavorites and the
                // recipe ID as extras; request code 3000 lets the hosting Activity pick out the
                // result in onActivityResult.
                Activity activity = (Activity) mContext;
                Intent listingDetailIntent = new Intent(mContext, ListingDetailedActivity.class);
                listingDetailIntent.putExtra("position", position);
                listingDetailIntent.putExtra("fromMyFavorites", true);
                listingDetailIntent.putExtra("recipeId", Data.favRecipes.get(position).getRecipeInfo().getID());
                ((Activity) mContext).startActivityForResult(listingDetailIntent, 3000);
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        });

        // Same detail screen and request code, but with reviewDeeplink set and no position extra.
        viewHolder.reviews.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Activity activity = (Activity) mContext;
                Intent i = new Intent(mContext, ListingDetailedActivity.class);
                i.putExtra("recipeId", Data.favRecipes.get(position).getRecipeInfo().getID());
                i.putExtra("reviewDeeplink", true);
                i.putExtra("fromMyFavorites", true);
                ((Activity) mContext).startActivityForResult(i, 3000);
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        // An ID longer than three characters counts as a video; length() is called directly, so
        // Util.getYoutubeVideoId is expected to return a non-null string.
        if (YoutubeVideoId.length() > 3)
            viewHolder.playImage.setVisibility(View.VISIBLE);
        else
            viewHolder.playImage.setVisibility(View.GONE);

        // Like the row tap, plus the captured videoId and the videoDeeplink flag; unlike the row
        // tap it sets no custom transition.
        viewHolder.playImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Activity context = (Activity) mContext;
                Intent listingDetailIntent = new Intent(mContext, ListingDetailedActivity.class);
                listingDetailIntent.putExtra("position", position);
                listingDetailIntent.putExtra("fromMyFavorites", true);
                listingDetailIntent.putExtra("recipeId", Data.favRecipes.get(position).getRecipeInfo().getID());
                listingDetailIntent.putExtra("videoId", videoId);
                listingDetailIntent.putExtra("videoDeeplink", true);
                ((Activity) mContext).startActivityForResult(listingDetailIntent, 3000);
            }
        });


        return view;
    }

    /**
     * Created lazily by getFilter and reused afterwards, so every getFilter call returns the same
     * instance.
     */
    private Filter stringFilter;

    /***** Return the filter *****/
    public Filter getFilter()
    {
        if (stringFilter == null)
        {
            stringFilter = new StringFilter();
        }
        return stringFilter;
    }

    /***** Removes the search is any search applied *****/
    public void resetData()
    {
        // Points the shared filtered list back at the list from setData; size keeps its last value
        // until setSize or a new filter run changes it.
        Data.recipeListingFilteredData = origStringList;
    }

    /***** Class for enabling search functionality *****/
    private class StringFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            // Runs on the Filter's background thread; it only reads origStringList and builds a
            // fresh result, leaving shared state to publishResults on the UI thread.
            FilterResults results = new FilterResults();
            /***** If there is some search query, go inside *****/
            if (constraint != null && constraint.length() != 0)
            {
                /***** For The Typed Query We are first fetching it from the main list and storing it into new list *****/
                List<RecipeInfo> nStringList = new ArrayList<RecipeInfo>();

                /***** We are storing the searched query in Capitals for comparison with the recipe names *****/
                for (RecipeInfo p : origStringList)
                {
                    // Case-insensitive prefix match on the title: "pa" matches "Pasta Bake" but
                    // not "Spaghetti Pasta".
                    if (p.getPostTitle().toUpperCase().startsWith(constraint.toString().toUpperCase()))
                    {
                        nStringList.add(p);
                    }
                }
                results.values = nStringList;
                results.count = nStringList.size();
            } else
            /***** If there is no string entered *****/
            {
                results.values = origStringList;
                results.count = origStringList.size();
            }
            /***** return the results of filtering *****/
            return results;
        }

        /***** Invoked to display the matched results said searched keys *****/
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // With no matches no row is counted, so none is listed.
            if (results.count == 0)
            {
                // The shared filtered list keeps its previous contents; only the count drops, and
                // notifyDataSetInvalidated tells the list view its data is no longer valid.
                size = 0;
                notifyDataSetInvalidated();
            } else
            {
                /***** Launching the filtered data into listview *****/
                Data.recipeListingFilteredData = (List<RecipeInfo>) results.values;
                // size follows the matched list, e.g. 3 matches make getCount return 3.
                size = Data.recipeListingFilteredData.size();

                notifyDataSetChanged();
            }
        }
    }
    /***** My favorites filter and search functionality ends here *****/
}
