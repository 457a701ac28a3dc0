/*
 * Shows the detail screen for one recipe and sends the user's actions on it to the server:
 * favourites, shopping list, meal plan, rating, and reviews with an optional photo. On creation it
 * reads the position and recipe id from the arguments, builds one header shared by three list
 * views, and requests the recipe. Every server reply comes back through onAPIResponse, which
 * branches on the API method name and updates both the views and the cached recipe object. Only
 * one of the ingredients, method and user-photos lists is visible at a time, as chosen by the
 * three tab methods. A photo review takes two steps: the image is uploaded first, and onUploadDone
 * then sends the comment with the returned URL.
 */
package com.sa.cookwithclover.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.internal.LinkedTreeMap;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.CameraActivity;
import com.sa.cookwithclover.activity.YoutubePlayerActivity;
import com.sa.cookwithclover.adapter.ListingDetailIngredientAdapter;
import com.sa.cookwithclover.adapter.ListingDetailMethodAdapter;
import com.sa.cookwithclover.adapter.ListingDetailUserPhotosAdapter;
import com.sa.cookwithclover.interfaces.UploadTaskListener;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.mealPlanner_adapters.AddMealsGridAdapter;
import com.sa.cookwithclover.modal.AddToMealPlanVO;
import com.sa.cookwithclover.modal.AddToShopListVO;
import com.sa.cookwithclover.modal.BaseVO;
import com.sa.cookwithclover.modal.FavRecipesVO;
import com.sa.cookwithclover.modal.GetRecipeInfo;
import com.sa.cookwithclover.modal.PictureComment;
import com.sa.cookwithclover.modal.PictureCommentResponseVO;
import com.sa.cookwithclover.modal.RecipeInfoVO;
import com.sa.cookwithclover.modal.UploadData;
import com.sa.cookwithclover.modal.UserInfoRecipe;
import com.sa.cookwithclover.server.ImageUploadTask;
import com.sa.cookwithclover.uimodals.AddMealsItemsState;
import com.sa.cookwithclover.uimodals.CrossFader;
import com.sa.cookwithclover.uimodals.LimitedRangeDatePickerDialog;
import com.sa.cookwithclover.util.ImageUtil;
import com.sa.cookwithclover.util.Util;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment for the recipe detail screen; it also acts as the upload listener, so a photo chosen
 * for a review ends in onUploadDone or onErrorUpload here.
 */
public class DetailListing_fragment extends BaseFragment implements UploadTaskListener {
    @InjectView(R.id.listing_detail_back_layout)
    View back;
    @InjectView(R.id.listing_detail_addtomealplanner)
    View addToMealPlanner;
    @InjectView(R.id.listing_detail_addtoshoplist)
    View addToShopList;
    @InjectView(R.id.listing_detail_addtofavorites)
    View addToFavourites;
    @InjectView(R.id.listing_detail_moredots)
    View more;

    @InjectView(R.id.listing_detail_addtofavorites_image)
    ImageView addToFavoritesImage;

    @InjectView(R.id.listing_detail_ingredientListView)
    ListView ingredientsListView;

    @InjectView(R.id.listing_detail_methodListView)
    ListView methodListView;

    @InjectView(R.id.listing_detail_userPhotosListView)
    ListView userPhotosListView;

    @InjectView(R.id.listing_detail_userPhotosListView_emptyText)
    TextView userPhotosListViewEmpty;

    @InjectView(R.id.listing_detail_screen_progress_div)
    View progressDiv;

    @InjectView(R.id.listing_detail_screen_main_div)
    View mainDiv;
    @InjectView(R.id.select_btn)
    Button selection;

    @InjectView(R.id.listing_detail_popup_dim_layout)
    View dim_layout;

    @InjectView(R.id.listing_detail_mealPlanner_image)
    ImageView mealPlannerImage;

    @InjectView(R.id.listing_detail_addtoshoplist_image)
    ImageView addToShopListImage;

    @InjectView(R.id.listing_detail_moredots_image)
    ImageView moreImage;

    @InjectView(R.id.listing_detail_share)
    View share;

    /**
     * Index of this recipe in the calling list, read from the "position" argument; it is passed to
     * all three adapters and to AddMealsItemsState.
     */
    int bundlePosition;
    /**
     * Server id of the recipe, read from the "recipeId" argument and sent as the "recipe"
     * parameter in every request this fragment makes.
     */
    int recipeId;

    PopupWindow popupWindow;
    View popupView;

    PopupWindow addMealPopupWindow;
    View addMealPopupView;

    View writeReview;
    View rateRecipe;
    TextView writeReviewCancel, writeReviewSend, rateRecipeCancel, getRateRecipeSend;
    TextView writeReviewCancel1, writeReviewSend1, rateRecipeCancel1, getRateRecipeSend1;
    EditText writeReviewDialogTextBox;
    RatingBar rateRecipeDialogRating;
    /**
     * Last value reported by the rating bar in the rate dialog; it is reset to 0 each time the
     * dialog opens, and 0 means nothing has been rated yet.
     */
    float ratingValue;

    View firstHeader;

    TextView addPictureCancel, addPictureSend;
    TextView addPictureCancel1, addPictureSend1;
    ImageView addPictureDialogImage;
    View ingredientsDiv, methodDiv, userPhotosDiv;
    View ingredientsDiv1, methodDiv1, userPhotosDiv1;
    TextView ingredientsText, methodText, userPhotosText;
    TextView ingredientsText1, methodText1, userPhotosText1;

    ImageView play;
    ImageView play1;
    ImageView shareVideo;
    ImageView videoImage;
    /**
     * YoutubeVideoId is derived from the recipe's video URL in initData and is used by the play
     * button; YoutubeVideoIdDeeplink is used only when videoDeeplink is set in onCreateView.
     */
    String YoutubeVideoId, YoutubeVideoIdDeeplink, YoutubeUrl;

    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Display settings for the recipe image, built in onCreateView before initData can use them.
     */
    DisplayImageOptions options;

    private TextView recipeName, difficulty, prepTime, serves, review;
    private ImageView recipeImage;
    private ImageView recipeImage1;
    private RatingBar rating;
    private WebView preparationMethod;
    private String Content;

    ListingDetailIngredientAdapter ingredientAdapter;
    ListingDetailMethodAdapter methodAdapter;
    ListingDetailUserPhotosAdapter userPhotosAdapter;

    /**
     * When true, a successful removefavourites reply finishes the host activity with RESULT_OK
     * instead of leaving the screen open.
     */
    private boolean fromMyFavorites;
    /**
     * When true, a successful deletelist reply finishes the host activity with RESULT_OK.
     */
    private boolean fromShopDetail;
    boolean videoDeeplink;
    /**
     * Set after a review is posted, so that the next getrecipe reply opens the user-photos tab;
     * that reply then clears it.
     */
    private boolean afterReviewUploaded;
    /**
     * Like afterReviewUploaded, this makes the first successful getrecipe reply switch to the
     * user-photos tab, and it is cleared there.
     */
    boolean reviewDeeplink;
    /**
     * Recipe model from the last successful getrecipe reply. It stays null until then, so any code
     * that reads it assumes the detail request has already come back.
     */
    GetRecipeInfo recipe;
    /**
     * Meal type chosen in the add-meal popup's spinner; it holds whatever onItemSelected last
     * stored and is sent as "mealtype".
     */
    String selectedMealType;
    /**
     * Labels for the add-meal spinner; the chosen label is sent to the server as the meal type.
     */
    String[] mealTypes = {"Breakfast", "Lunch", "Snacks", "Dinner"};

    TextView dateText;
    /**
     * Range for the meal-plan date picker, filled in by getCalendarData. Months are zero-based, as
     * Calendar uses them.
     */
    int minYear, minMonth, minDay, maxYear, maxMonth, maxDay;
    AddMealsGridAdapter adapter;
    String videoId;
    public DetailListing_fragment(){}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.detail_fragment, container, false);
        ButterKnife.inject(this, mView);
        Button btn_select = (Button) mView.findViewById(R.id.select_btn);
        // getArguments() must be non-null. A missing key makes getInt return 0 rather than fail.
        bundlePosition = getArguments().getInt("position");
        recipeId = getArguments().getInt("recipeId");
        // The select button's label follows the shared selection state for this position, so it
        // reads "Remove the recipe" when the index is already active.
        boolean isActiveIndex = AddMealsItemsState.getInstance().isIndexActive(bundlePosition);
        Log.e("Bool Value is",""+isActiveIndex);
        if (!isActiveIndex) {
            selection.setText("Add the recipe");
        }else{
            selection.setText("Remove the recipe");
        }

        // btn_select and the injected selection field refer to the same view; the label is set
        // through one and the click is handled through the other.
        btn_select.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                    // The choice is recorded in the shared state, then the host activity closes,
                    // so the caller sees the new state on return.
                    AddMealsItemsState.getInstance().updateActiveIndex(bundlePosition);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
            }
        });
        imageLoader  = ImageLoader.getInstance();
        // Loading, empty-URI and failure states all show the same placeholder, and images are
        // cached in memory and on disk at the lower RGB_565 depth.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.noimage_view)
                .showImageForEmptyUri(R.drawable.noimage_view)
                .showImageOnFail(R.drawable.noimage_view)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // The header must be added before the adapters are set below, because older platform
        // versions reject addHeaderView once a ListView has an adapter.
        addListViewHeader();
        // Each adapter starts empty; the getrecipe reply later gives it a size and data.
        ingredientAdapter = new ListingDetailIngredientAdapter(getActivity(),bundlePosition);
        ingredientsListView.setAdapter(ingredientAdapter);

        methodAdapter = new ListingDetailMethodAdapter(getActivity(),bundlePosition);
        methodListView.setAdapter(methodAdapter);

        userPhotosAdapter = new ListingDetailUserPhotosAdapter(getActivity(),bundlePosition);
        userPhotosListView.setAdapter(userPhotosAdapter);
        // The empty text shows only while the user-photos adapter reports no items.
        userPhotosListView.setEmptyView(userPhotosListViewEmpty);

        // Both branches request the recipe. The deeplink branch also opens the video player at
        // once, without waiting for the reply.
        if(!videoDeeplink){
            PlaceRecipeDetailRequest();
        }else{
            PlaceRecipeDetailRequest();
            Intent play = new Intent(getActivity(), YoutubePlayerActivity.class);
            play.putExtra("videoId", YoutubeVideoIdDeeplink);
            getActivity().startActivity(play);
        }
        // Computes the date range used by the meal-plan date picker; it does not depend on the
        // recipe request.
        getCalendarData();
        return mView;
    }

    /**
     * Fills the shared header from recipe, so it may only run after a successful getrecipe reply
     * has set that field.
     */
    private void initData() {
        recipeName.setText(recipe.getPostTitle());
        difficulty.setText(recipe.getRecipeType());
        prepTime.setText(recipe.getTotalTime());
        serves.setText(recipe.getServingPersons());

        String rate = recipe.getRating();
        // The rating is parsed only when Util.getNullCheck accepts the string; otherwise the bar
        // keeps its current value.
        if (Util.getNullCheck(rate)) {
            rating.setRating(Float.parseFloat(recipe.getRating()));
        }

        // Auto-unboxing, so a null count from the server would throw here. With 0 the label is
        // hidden, 1 gives "1 Review" and 3 gives "3 Reviews".
        Integer commentCount = recipe.getPicCommentCount();
        if (commentCount == 0) {
            review.setVisibility(View.GONE);
        } else if (commentCount == 1) {
            review.setText(commentCount + " Review");
        } else {
            review.setText(commentCount + " Reviews");
        }

        String imageUrl = recipe.getImage();

        // Only the exact string "yes" selects the remove icon, whereas the shopping-list check
        // below also accepts "Yes".
        if (recipe.getInfavourite().equals("yes")) {
            addToFavoritesImage.setImageResource(R.drawable.removefav);
        } else {
            addToFavoritesImage.setImageResource(R.drawable.addtofavorites);

        }

        String inList = recipe.getInList();
        // The icon doubles as the current state; the addtolist and deletelist replies later swap
        // it and update recipe to match.
        if (inList.equals("yes") || inList.equals("Yes")) {
            addToShopListImage.setImageResource(R.drawable.removeshoppinglist);
        } else {
            addToShopListImage.setImageResource(R.drawable.addtoshoplist);

        }

        imageLoader.displayImage(imageUrl, recipeImage, options);
        YoutubeUrl = recipe.getVideoUrl();
        // The id is extracted from the stored URL; shareVideo later shares the full URL, not this
        // id.
        YoutubeVideoId = Util.getYoutubeVideoId(YoutubeUrl);
        // An id of three characters or fewer counts as no video, so both the play and share icons
        // are hidden.
        if (YoutubeVideoId.length() > 3) {
            play.setVisibility(View.VISIBLE);
            shareVideo.setVisibility(View.VISIBLE);
        } else {
            play.setVisibility(View.GONE);
            shareVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one header view and adds that same view to all three lists. Only one list is
     * visible at a time, so the header always appears above whichever tab is showing.
     */
    private void addListViewHeader()
    {
        firstHeader = getActivity().getLayoutInflater().inflate(R.layout.detail_listing_first_header, null);
        recipeName = (TextView) firstHeader.findViewById(R.id.listing_detail_item_name);
        difficulty = (TextView) firstHeader.findViewById(R.id.listing_detail_item_list_difficulty);
        prepTime = (TextView) firstHeader.findViewById(R.id.recipe_listing_detail_item_list_preptime);
        serves = (TextView) firstHeader.findViewById(R.id.recipe_listing_detail_item_list_serves);
        review = (TextView) firstHeader.findViewById(R.id.listing_detail_item_reviews);
        rating = (RatingBar) firstHeader.findViewById(R.id.listing_detail_item_rating);
        recipeImage = (ImageView) firstHeader.findViewById(R.id.recipe_listingDetail_item_image);

        // The same view instance goes into three ListViews; the tab methods keep only one of them
        // visible.
        ingredientsListView.addHeaderView(firstHeader);
        methodListView.addHeaderView(firstHeader);
        userPhotosListView.addHeaderView(firstHeader);

        ingredientsDiv = firstHeader.findViewById(R.id.listing_detail_ingredients_div);
        methodDiv = firstHeader.findViewById(R.id.listing_detail_method_div);
        userPhotosDiv = firstHeader.findViewById(R.id.listing_detail_userPhotos_div);

        ingredientsText = (TextView) firstHeader.findViewById(R.id.listing_detail_ingredients_text);
        methodText = (TextView) firstHeader.findViewById(R.id.listing_detail_method_text);
        userPhotosText = (TextView) firstHeader.findViewById(R.id.listing_detail_userPhotos_text);

        play = (ImageView) firstHeader.findViewById(R.id.listing_detail_youtube_video_play);
        shareVideo = (ImageView) firstHeader.findViewById(R.id.listing_detail_youtube_share_video);

        // All these clicks go to this fragment's onClick, which dispatches on the view id.
        ingredientsDiv.setOnClickListener(this);
        methodDiv.setOnClickListener(this);
        userPhotosDiv.setOnClickListener(this);
        review.setOnClickListener(this);
        play.setOnClickListener(this);
        shareVideo.setOnClickListener(this);

    }

    private void addListViewFooter()
    {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
    }

    /**
     * Closes the host activity with the same slide-out animation that the select button uses.
     */
    @OnClick(R.id.listing_detail_back_layout)
    public void backClicked()
    {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
    }


    /**
     * Sets the date-picker range: the minimum is today and the maximum is the Sunday at the end of
     * an eight-week span that starts on this week's Monday. Example: on a Wednesday the span
     * starts two days back on Monday, and the maximum is 55 days after that Monday.
     */
    private void getCalendarData() {
        String[] days = new String[56];
        Calendar c = Calendar.getInstance();
        c.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Calendar numbers Sunday as 1 and Saturday as 7. Subtracting 1 and turning 0 into 7 gives
        // Monday as 1 through Sunday as 7.
        int day = c.get(Calendar.DAY_OF_WEEK);
        day = day - 1;
        if (day == 0){
            day = 7;
        }
        // The minimum is read before the calendar is moved back to Monday, so past days of the
        // current week cannot be picked.
        minYear = c.get(Calendar.YEAR);
        minMonth = c.get(Calendar.MONTH);
        minDay = c.get(Calendar.DAY_OF_MONTH);

        DateFormat dateFormat = new SimpleDateFormat("dd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("mm");

        // step back to the start of the current week
        if (day == 1) {
            // Moving back day minus 1 days always lands on this week's Monday; for example, Friday
            // (5) moves back 4 days.
            c.add(Calendar.DATE, 0);
        } else if (day == 2) {
            c.add(Calendar.DATE, -1);
        } else if (day == 3) {
            c.add(Calendar.DATE, -2);
        } else if (day == 4) {
            c.add(Calendar.DATE, -3);
        } else if (day == 5) {
            c.add(Calendar.DATE, -4);
        } else if (day == 6) {
            c.add(Calendar.DATE, -5);
        } else if (day == 7) {
            c.add(Calendar.DATE, -6);
        }
        // Steps forward 56 days, which is eight whole weeks; after the loop the calendar sits on
        // the Monday that follows the span.
        for (int i = 0; i < 56; i++) {
            days[i] = dateFormat.format(c.getTime());
            c.add(Calendar.DATE, 1);
        }
        // Stepping back one day lands on the last Sunday of the span, which becomes the maximum.
        c.add(Calendar.DATE, -1);
        maxMonth = c.get(Calendar.MONTH);
        maxDay = c.get(Calendar.DAY_OF_MONTH);
        maxYear = c.get(Calendar.YEAR);
    }

    /**
     * Opens a date picker set to today and limited to the range from getCalendarData; the chosen
     * date is written to dateText by pickerListener.
     */
    protected void showDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        Calendar minDate = Calendar.getInstance();
        // set() changes only year, month and day and keeps the current time of day. The zero-based
        // month from getCalendarData matches what set expects.
        minDate.set(minYear,minMonth,minDay);

        Calendar maxDate = Calendar.getInstance();
        maxDate.set(maxYear,maxMonth,maxDay);

        LimitedRangeDatePickerDialog datePicker = new LimitedRangeDatePickerDialog(getActivity(),
                pickerListener, year, month,day, minDate, maxDate);

        datePicker.show();

    }

    /**
     * Writes the picked date into the add-meal popup's dateText as yyyy-MM-dd, the same format
     * that showAddMealPopup uses as the default, so either value can be sent as "mealdate".
     */
    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        // called when a date has been picked
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            String day = String.format("%02d", selectedDay);
            // DatePicker months are zero-based, so 1 is added; the day and month are padded to two
            // digits, so month 2 and day 5 become "03" and "05".
            String month = String.format("%02d", (selectedMonth + 1));
            int year = selectedYear;
            dateText.setText(year + "-" + month + "-" +day);
        }
    };

    /**
     * Asks for confirmation before the addfavourites request is sent; "No" just closes the dialog.
     * Any exception while building the dialog is printed and the request is not sent.
     */
    public void PlaceAddToFavoritesRequestWithDialog() {
        try {

            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_error_dialog);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            TextView title = (TextView) dialog.findViewById(R.id.custom_error_dialog_title);
            Button cancel = (Button) dialog.findViewById(R.id.custom_error_dialog_cancel);
            Button ok = (Button) dialog.findViewById(R.id.custom_error_dialog_ok);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", cancel);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", ok);

            title.setText("Are you sure you want to add this recipe to your favorites");
            cancel.setText("No");
            ok.setText("Yes");
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The dialog is closed before the request starts its own progress dialog.
                    PlaceAddToFavoritesRequest();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Same confirmation flow as the favourites dialog, but "Yes" sends the addtolist request.
     */
    public void placeAddShopListRequestWithDialog() {
        try {

            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_error_dialog);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            TextView title = (TextView) dialog.findViewById(R.id.custom_error_dialog_title);
            Button cancel = (Button) dialog.findViewById(R.id.custom_error_dialog_cancel);
            Button ok = (Button) dialog.findViewById(R.id.custom_error_dialog_ok);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", cancel);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", ok);

            title.setText("Are you sure you want to add this recipe to your shopping list");
            cancel.setText("No");
            ok.setText("Yes");
            ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    placeAddToShoppingListRequest();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes a shopping-list entry by the list id, which the addtolist reply stores on recipe.
     * The deletelist reply resets the icon.
     */
    private void placeRemoveShoppingListRequest(int listId)
    {
        showProgressDialog(getString(R.string.loadermessage_loading));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("list", ""+listId);
        params.put("user", ""+SessionManager.getSessionUserID(getActivity()));

        placeRequest("deletelist", FavRecipesVO.class, params, false);
    }

    /**
     * Requests the full recipe only when the network is available; otherwise a toast is shown and
     * the progress view is never shown. The reply arrives in onAPIResponse as "getrecipe".
     */
    private void PlaceRecipeDetailRequest()
    {
        if(Util.isNetworkStatusAvialable(getActivity()))
        {
            // The in-layout progress view is used here instead of the progress dialog; the
            // getrecipe reply fades it out.
            progressDiv.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("recipe", "" + recipeId);
            params.put("user", "" + SessionManager.getSessionUserID(getActivity()));

            placeRequest("getrecipe", RecipeInfoVO.class, params, false);
        }
        else
        {
            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
        }
    }

    /**
     * Sends addfavourites for this recipe and user; the reply sets the remove icon and marks
     * recipe as a favourite.
     */
    private void PlaceAddToFavoritesRequest()
    {
        showProgressDialog(getString(R.string.loadermessage_loading));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("recipe", "" + recipeId);
        params.put("user", "" + SessionManager.getSessionUserID(getActivity()));

        placeRequest("addfavourites", FavRecipesVO.class, params, false);
    }

    /**
     * Sends removefavourites; the reply always resets the icon, and it may also close the screen
     * when fromMyFavorites is set.
     */
    private void placeRemoveFavoriteRequest()
    {
        showProgressDialog(getString(R.string.loadermessage_loading));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("recipe", "" + recipeId);
        params.put("user", "" + SessionManager.getSessionUserID(getActivity()));

        placeRequest("removefavourites", FavRecipesVO.class, params, false);
    }

    /**
     * Shows the "more" popup, with entries for writing a review and rating the recipe, above the
     * more button and dims the screen behind it. The entries report clicks to onClick, which
     * closes this popup before it opens the matching dialog.
     */
    private void showMorePopUp()
    {
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);

        popupView = inflater.inflate(R.layout.listing_detail_more_popup,
                (ViewGroup) getActivity().findViewById(R.id.listing_detail_popup_window));

        popupView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.popup_slide_up));
        writeReview=popupView.findViewById(R.id.listing_write_a_review);
        rateRecipe=popupView.findViewById(R.id.listing_rate_a_recipe);
        float density = getResources().getDisplayMetrics().density;
        // Screens of density 1.5 or less place the popup 75 pixels up from the bottom; denser
        // screens use 100. The x offset is always 400.
        if(density<=1.5)
        {
            popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);

            // A background drawable is set so that outside touches can dismiss the popup on older
            // platform versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAtLocation(more, Gravity.BOTTOM, 400, 75);
            dim_layout.setVisibility(View.VISIBLE);
        }
        else if(density>1.5&&density<3.0)
        {
            popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);

            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAtLocation(more, Gravity.BOTTOM, 400, 100);
            dim_layout.setVisibility(View.VISIBLE);

        }
        else
        {
            popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);

            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAtLocation(more, Gravity.BOTTOM, 400, 100);
            dim_layout.setVisibility(View.VISIBLE);
        }
        writeReview.setOnClickListener(this);
        rateRecipe.setOnClickListener(this);

        // However the popup closes, this listener hides the dim layer and restores the more
        // button's unselected colour and icon.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                dim_layout.setVisibility(View.GONE);
                more.setBackgroundColor(Color.parseColor("#005daa"));
                moreImage.setImageResource(R.drawable.optionsunselected);

            }
        });

    }



    /**
     * Shows the add-to-meal-plan popup, which has a date field, a meal-type spinner, cancel and
     * add. Add sends the current date text and selectedMealType, then closes the popup.
     */
    private void showAddMealPopup()
    {
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);

        addMealPopupView = inflater.inflate(R.layout.listing_detail_addmeal_popup,
                (ViewGroup) getActivity().findViewById(R.id.listing_detail_addMealPopup_window));

        addMealPopupView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.popup_slide_up));
        TextView cancel = (TextView) addMealPopupView.findViewById(R.id.listing_detail_addMeals_popup_cancel);
        TextView addMeal = (TextView) addMealPopupView.findViewById(R.id.listing_detail_addMeals_popup_addMeal);
        dateText = (TextView) addMealPopupView.findViewById(R.id.listing_detail_addMeals_popup_datePicker);
        final View selectDateDiv = addMealPopupView.findViewById(R.id.listing_detail_addMeals_popup_selectDateDiv);
        View mealTimeDiv = addMealPopupView.findViewById(R.id.listing_detail_addMeals_popup_mealTimeDiv);
        final Spinner spinner = (Spinner) addMealPopupView.findViewById(R.id.listing_detail_addMeals_popup_spinner);


        // The date field starts at today in yyyy-MM-dd; the date picker overwrites it in the same
        // format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf.format(new Date());
        dateText.setText(currentDate);

        // Each spinner row uses a custom layout, and the text goes into the given text view id.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.mealplanner_spinner_list_item, R.id.mealPlanner_spinner_list_item_text, mealTypes);
        spinner.setAdapter(adapter);

        // Uses the same density rule as showMorePopUp, but with an x offset of 0.
        float density = getResources().getDisplayMetrics().density;
        if(density<=1.5)
        {
            addMealPopupWindow = new PopupWindow(addMealPopupView, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);

            addMealPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            addMealPopupWindow.setFocusable(true);
            addMealPopupWindow.setOutsideTouchable(true);
            addMealPopupWindow.showAtLocation(addToMealPlanner, Gravity.BOTTOM, 0, 75);

            dim_layout.setVisibility(View.VISIBLE);


        }
        else if(density>1.5&&density<3.0)
        {
            addMealPopupWindow = new PopupWindow(addMealPopupView, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);

            addMealPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            addMealPopupWindow.setFocusable(true);
            addMealPopupWindow.setOutsideTouchable(true);
            addMealPopupWindow.showAtLocation(addToMealPlanner, Gravity.BOTTOM, 0, 100);
            dim_layout.setVisibility(View.VISIBLE);

        }
        else
        {
            addMealPopupWindow = new PopupWindow(addMealPopupView, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);

            addMealPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            addMealPopupWindow.setFocusable(true);
            addMealPopupWindow.setOutsideTouchable(true);
            addMealPopupWindow.showAtLocation(addToMealPlanner, Gravity.BOTTOM, 0, 100);
            dim_layout.setVisibility(View.VISIBLE);
        }

        addMealPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                dim_layout.setVisibility(View.GONE);
                addToMealPlanner.setBackgroundColor(Color.parseColor("#005daa"));
                mealPlannerImage.setImageResource(R.drawable.addtomealplanner);

            }
        });

        // Stores the chosen label in selectedMealType; exceptions such as a null selected item are
        // printed and the old value is kept.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    selectedMealType = spinner.getSelectedItem().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The date row opens the range-limited picker, whose listener writes back into dateText.
        selectDateDiv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showDatePickerDialog();
            }
        });

        // A click anywhere on the meal-time row opens the spinner's drop-down.
        mealTimeDiv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                spinner.performClick();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                addMealPopupWindow.dismiss();
            }
        });
        addMeal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The date is read from the field's text at click time, so a picked date and the
                // default date both work.
                placeAddToMealPlannerRequest(""+dateText.getText().toString(), selectedMealType);
                addMealPopupWindow.dismiss();
            }
        });
    }

    /**
     * Builds the addtomeal request from the recipe, user, meal type and date; the reply only shows
     * a toast or an error dialog.
     */
    private void placeAddToMealPlannerRequest(String currentDate, String selectedMealType)
    {
        showProgressDialog(getString(R.string.loadermessage_loading));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("recipe", "" +recipeId );
        params.put("user", "" + SessionManager.getSessionUserID(getActivity()));
        params.put("mealtype", selectedMealType);
        params.put("mealdate", currentDate);

        placeRequest("addtomeal", AddToMealPlanVO.class, params, false);
    }



    @Override
    public void onClick(View view)
    {
        // Dispatches clicks from the header, which has the tabs, the review count and the video
        // buttons, and from the more popup's two entries.
        switch(view.getId()) {
         case R.id.listing_detail_youtube_video_play:
            Intent play = new Intent(getActivity(), YoutubePlayerActivity.class);
            play.putExtra("videoId", YoutubeVideoId);
            getActivity().startActivity(play);
            break;
        case R.id.listing_detail_youtube_share_video:
            shareVideo();
            break;
        case R.id.listing_detail_item_reviews:
            userPhotosClicked();
            break;
        case R.id.listing_detail_ingredients_div:
            ingredientsClicked();
            break;
         case R.id.listing_detail_method_div:
             methodClicked();
            break;
            case R.id.listing_detail_userPhotos_div:
                userPhotosClicked();
                break;
        // These two ids exist only in the more popup, so popupWindow is already set when either of
        // them is clicked.
        case R.id.listing_write_a_review:
            popupWindow.dismiss();
            addReviewDialog();
            break;
        case R.id.listing_rate_a_recipe:
            popupWindow.dismiss();
            rateRecipeDialog();
            break;
        }
    }

    /**
     * Shares the recipe's full video URL as plain text through the system chooser.
     */
    private void shareVideo() {
        try {
            String isApiCalled = recipe.getInfavourite();
            // A non-null favourite flag is taken to mean the recipe reply has arrived. If recipe
            // itself is still null, the exception is caught and nothing is shared.
            if (isApiCalled != null) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String url = recipe.getVideoUrl();
                share.putExtra(Intent.EXTRA_TEXT, url);
                startActivity(Intent.createChooser(share, "Check out this video from Cook with Clover"));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the review dialog. Send checks the text, then posts the comment directly, or uploads
     * the chosen photo first and lets onUploadDone post the comment. Tapping the image opens the
     * camera or gallery chooser.
     */
    private void addReviewDialog()
    {
        try{
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.addpicture_dialog);
            dialog.show();
            // Per-dialog state is reset, so a photo or comment from an earlier dialog is not
            // reused.
            addPictureDialogIsImagePresent = false;
            pictureCommentParam = "";
            uploadedImageUrl = "";
            addPictureCancel = (TextView) dialog.findViewById(R.id.listing_addPicture_cancel);
            addPictureSend = (TextView) dialog.findViewById(R.id.listing_addPicture_send);
            addPictureDialogImage = (ImageView) dialog.findViewById(R.id.listing_addPicture_image);
            addPictureTextBox = (EditText) dialog.findViewById(R.id.listing_addPicture_textBox);

            addPictureCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                }
            });

            addPictureSend.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    pictureCommentParam = addPictureTextBox.getText().toString();
                    // One character counts as empty here: length 1 gives the "empty" toast, and
                    // length 141 gives the 140-character toast. In both cases the dialog stays
                    // open.
                    if (pictureCommentParam.length() > 1) {
                        if (pictureCommentParam.length() > 140) {
                            Util.toast("Review should not contain more than 140 characters", getActivity());
                        } else {
                            // Without a photo the comment is sent at once with an empty "picture"
                            // parameter.
                            if (!addPictureDialogIsImagePresent) {
                                showProgressDialog(getString(R.string.loadermessage_pleasewait));
                                HashMap<String, String> params = new HashMap<String, String>();
                                params.put("user", "" + SessionManager.getSessionUserID(getActivity()));
                                params.put("recipe", "" + recipeId);
                                params.put("picture", "");
                                params.put("comment", pictureCommentParam);

                                placeRequest("addpicturecomment", PictureCommentResponseVO.class, params, false);
                            } else {
                                // upload the picture first; the comment is sent in onUploadDone
                                showProgressDialog(getString(R.string.loadermessage_pleasewait));
                                UploadData data = new UploadData();
                                HashMap<String, String> params = new HashMap<String, String>();
                                data.setParams(params);
                                data.setImageUri(userImageURI);
                                // The upload reports back to this fragment, and the progress
                                // dialog shown above stays up until the addpicturecomment reply or
                                // onErrorUpload.
                                ImageUploadTask im = new ImageUploadTask(getActivity(), data.getImageUri(), data, true);
                                im.setListener(DetailListing_fragment.this);
                                im.execute();
                            }
                            // The dialog closes right after sending, whether or not a photo upload
                            // is still running.
                            dialog.dismiss();
                        }

                    } else {
                        Util.toast("Input field can not be empty", getActivity());
                    }
                }
            });
            addPictureDialogImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    imageChooseDialog();
                }
            });
        }catch(Exception e){

        }
    }


    /**
     * Lets the user take or pick a photo through CameraActivity, using request code 300 for both.
     * setUserImage then puts the chosen file into the review dialog.
     */
    public void imageChooseDialog(){
        try{


            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.image_choose_dialog);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            Button camera = (Button) dialog.findViewById(R.id.image_choose_dialog_camera);
            Button gallery = (Button) dialog.findViewById(R.id.image_choose_dialog_gallery);
            Button cancel = (Button) dialog.findViewById(R.id.image_choose_dialog_cancel);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", camera);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", gallery);
            Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", cancel);

            camera.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent intent = new Intent(getActivity(),CameraActivity.class);
                    intent.putExtra("CAMERAOPTIONS", "CAMERAOPTIONS_TAKEPHOTO");
                    // This starts through the host activity, so the result goes to the activity's
                    // onActivityResult.
                    getActivity().startActivityForResult(intent, 300);
                }
            });

            gallery.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent intent = new Intent(getActivity(),CameraActivity.class);
                    intent.putExtra("CAMERAOPTIONS", "CAMERAOPTIONS_CHOOSEPHOTO");
                    // This starts through the fragment, so the result is delivered to the
                    // fragment's onActivityResult, unlike the camera option.
                    startActivityForResult(intent, 300);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the rating dialog; send stays blocked with a toast until the bar reports a value above
     * 0.
     */
    private void rateRecipeDialog()
    {
        try{
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.rate_recipe_dialog);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            // Reset for each dialog, so an earlier rating is not resent.
            ratingValue = 0;
            rateRecipeCancel = (TextView) dialog.findViewById(R.id.listing_rateRecipe_cancel);
            getRateRecipeSend = (TextView) dialog.findViewById(R.id.listing_rateRecipe_send);
            rateRecipeDialogRating = (RatingBar) dialog.findViewById(R.id.listing_rateRecipe_rating);

            rateRecipeDialogRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    ratingValue = rating;
                }
            });
            rateRecipeCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            getRateRecipeSend.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The bar's own value is not read; only the last value from the change
                    // listener counts.
                    if (ratingValue == 0) {
                        Util.toast("Please rate recipe", getActivity());
                    } else {
                        dialog.dismiss();
                        placeRateRecipeRequest(ratingValue);
                    }
                }
            });
        }catch(Exception e){

        }
    }


    /**
     * Sends the rating as a whole number; the fraction is dropped, so 3.5 stars is sent as "3".
     */
    private void placeRateRecipeRequest(float rating)
    {
        int number = (int) rating;
        showProgressDialog(getString(R.string.loadermessage_loading));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user", "" + SessionManager.getSessionUserID(getActivity()));
        params.put("recipe", "" + recipeId);
        params.put("urating", ""+number);

        placeRequest("rating", FavRecipesVO.class, params, false);
    }


    /**
     * Sends a text-only review. The addreview reply shows a success toast without checking its
     * status.
     */
    private void placeWriteReviewRequest(String review)
    {
        showProgressDialog(getString(R.string.loadermessage_loading));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user", "" + SessionManager.getSessionUserID(getActivity()));
        params.put("recipe", "" + recipeId);
        params.put("comment", review);

        placeRequest("addreview", FavRecipesVO.class, params, false);
    }


    /**
     * Sends addtolist; a successful reply stores the returned list id on recipe, which is later
     * needed to remove the entry.
     */
    private void placeAddToShoppingListRequest()
    {
        showProgressDialog(getString(R.string.loadermessage_loading));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user", "" + SessionManager.getSessionUserID(getActivity()));
        params.put("recipe", "" + recipeId);

        placeRequest("addtolist", AddToShopListVO.class, params, false);
    }


    /**
     * Selects the ingredients tab: its background is highlighted, its label is bold, and only its
     * list is visible.
     */
    public void ingredientsClicked()
    {
        ingredientsDiv.setBackgroundResource(R.drawable.listing_detailed_toggle_clicked_bkg);
        methodDiv.setBackgroundResource(R.drawable.listing_detailed_toggle_notclicked_bkg);
        userPhotosDiv.setBackgroundResource(R.drawable.listing_detailed_toggle_notclicked_bkg);

        ingredientsListView.setVisibility(View.VISIBLE);
        methodListView.setVisibility(View.GONE);
        userPhotosListView.setVisibility(View.GONE);

        Util.setCustomFont(getActivity(), "Roboto-Bold.ttf", ingredientsText);
        Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", methodText);
        Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", userPhotosText);
    }

    /**
     * Selects the method tab in the same way as ingredientsClicked.
     */
    public void methodClicked()
    {
        ingredientsDiv.setBackgroundResource(R.drawable.listing_detailed_toggle_notclicked_bkg);
        methodDiv.setBackgroundResource(R.drawable.listing_detailed_toggle_clicked_bkg);
        userPhotosDiv.setBackgroundResource(R.drawable.listing_detailed_toggle_notclicked_bkg);

        ingredientsListView.setVisibility(View.GONE);
        methodListView.setVisibility(View.VISIBLE);
        userPhotosListView.setVisibility(View.GONE);
        Util.setCustomFont(getActivity(), "Roboto-Bold.ttf", methodText);
        Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", ingredientsText);
        Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", userPhotosText);

    }

    /**
     * Selects the user-photos tab; the review count in the header also leads here.
     */
    private void userPhotosClicked()
    {
        ingredientsDiv.setBackgroundResource(R.drawable.listing_detailed_toggle_notclicked_bkg);
        methodDiv.setBackgroundResource(R.drawable.listing_detailed_toggle_notclicked_bkg);
        userPhotosDiv.setBackgroundResource(R.drawable.listing_detailed_toggle_clicked_bkg);

        ingredientsListView.setVisibility(View.GONE);
        methodListView.setVisibility(View.GONE);
        userPhotosListView.setVisibility(View.VISIBLE);

        Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", methodText);
        Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", ingredientsText);
        Util.setCustomFont(getActivity(), "Roboto-Bold.ttf", userPhotosText);
    }


    /**
     * Handles every reply sent by this fragment, keyed by the API method name. Each response must
     * extend BaseVO, because status and message are read from it before the branch is chosen.
     */
    @Override
    public void onAPIResponse(Object response, String apiMethod) {
        super.onAPIResponse(response, apiMethod);
        dismissProgressDialog();
        // The progress dialog is dismissed for every reply, before branching.
        boolean status = ((BaseVO)response).getStatus();
        String msg = ((BaseVO)response).getMsg();
        if(apiMethod.equals("addfavourites"))
        {
            if(status)
            {
                addToFavoritesImage.setImageResource(R.drawable.removefav);
                recipe.setInfavourite("yes");
                Util.toast(msg, getActivity());
            }
            else
            {
                showCustomErrorDialog(msg, true, true, false);
            }
        }
        else if(apiMethod.equals("removefavourites"))
        {
            // The icon and flag are reset before the status is checked, so a failed removal still
            // shows the recipe as not a favourite.
            addToFavoritesImage.setImageResource(R.drawable.addtofavorites);
            recipe.setInfavourite("no");
            if(status)
            {
                Util.toast(msg, getActivity());
                // When opened from the favourites list, the screen closes with RESULT_OK so that
                // the caller can refresh.
                if(fromMyFavorites)
                {
                    Intent data = new Intent();
                    getActivity().setResult(getActivity().RESULT_OK, data);
                    getActivity().finish();
                }
            }
            else
            {
                showCustomErrorDialog(msg, true, true, false);
            }
        }
        else if(apiMethod.equals("getrecipe"))
        {
            // The progress view fades into the main view even on failure, so the error dialog
            // appears over the layout.
            new CrossFader(progressDiv, mainDiv, 400).start();
            if(status)
            {
                // The recipe is cached before initData and the adapters use it; they all read from
                // this field.
                recipe = ((RecipeInfoVO)response).getRecipeInfo();
                ingredientsListView.setVisibility(View.VISIBLE);
                initData();
                // Each adapter gets its size before its data and is then told to redraw.
                ingredientAdapter.setSize(recipe.getIngredients().size());
                ingredientAdapter.setData(recipe.getIngredients());
                ingredientAdapter.notifyDataSetChanged();
                methodAdapter.setSize(recipe.getMethod().size());
                methodAdapter.setData(recipe.getMethod());
                methodAdapter.notifyDataSetChanged();
                userPhotosAdapter.setSize(recipe.getPictureComments().size());
                userPhotosAdapter.setData(recipe.getPictureComments());
                userPhotosAdapter.notifyDataSetChanged();
                // After a posted review or a review deeplink, the photos tab opens instead of
                // ingredients; both flags are then cleared so later reloads show the default tab.
                if (afterReviewUploaded || reviewDeeplink) {
                    userPhotosClicked();
                    afterReviewUploaded = false;
                    reviewDeeplink = false;
                }
            }
            else
            {
                showCustomErrorDialog(msg, true, false, true);
            }
        }
        else if(apiMethod.equals("addreview"))
        {
            // Shown for any addreview reply, because status is not checked in this branch.
            Util.toast("Review added successfully", getActivity());
        }
        else if(apiMethod.equals("rating"))
        {
            if(status)
            {
                Util.toast(msg, getActivity());
            }
            else
            {
                showCustomErrorDialog(msg, true, true, false);
            }
        }
        else if(apiMethod.equals("addpicturecomment"))
        {
            if(status)
            {
                Util.toast("Review posted successfully", getActivity());
                // The photos tab opens at once, and the flag keeps it open on the next getrecipe
                // reload.
                userPhotosClicked();
                afterReviewUploaded = true;

                int reviewDate = ((PictureCommentResponseVO)response).getReviewDate();
                String reviewContent = ((PictureCommentResponseVO)response).getReviewContent();
                String reviewPicture = ((PictureCommentResponseVO)response).getReviewPicture();

                // The returned list is changed in place, so the new comment also appears in the
                // recipe's own list.
                List<PictureComment> pictureComment = recipe.getPictureComments();
                PictureComment pic= new PictureComment();
                UserInfoRecipe user = new UserInfoRecipe();
                user.setDisplayname(SessionManager.getSessionDisplayName(getActivity()));
                user.setProfilePic(SessionManager.getSessionUserPic(getActivity()));
                pic.setUserInfo(user);
                pic.setCommentPicture(reviewPicture);
                pic.setPicComment(reviewContent);
                pic.setCommentDate(reviewDate);
                // Inserting at index 0 puts the new review first, built from the server's date,
                // text and picture plus the session's display name and profile picture.
                pictureComment.add(0, pic);
                recipe.setPictureComments(pictureComment);
                userPhotosAdapter.setSize(recipe.getPictureComments().size());
                userPhotosAdapter.setData(recipe.getPictureComments());
                userPhotosAdapter.notifyDataSetChanged();
            }
            else
            {
                showCustomErrorDialog(msg, true, true, false);
            }
        }
        else if(apiMethod.equals("addtolist"))
        {
            if(status)
            {
                // The list id is stored so that placeRemoveShoppingListRequest can later refer to
                // this entry.
                int listId = ((AddToShopListVO)response).getListId();
                addToShopListImage.setImageResource(R.drawable.removeshoppinglist);
                recipe.setInList("yes");
                recipe.setListId(listId);
                Util.toast(msg, getActivity());
            }
            else
            {
                showCustomErrorDialog(msg, true, true, false);
            }
        }
        else if(apiMethod.equals("deletelist"))
        {
            if(status)
            {
                addToShopListImage.setImageResource(R.drawable.addtoshoplist);
                recipe.setInList("no");
                Util.toast(msg, getActivity());
                // When opened from the shopping list, a successful delete closes the screen with
                // RESULT_OK.
                if(fromShopDetail)
                {
                    Intent data = new Intent();
                    getActivity().setResult(getActivity().RESULT_OK, data);
                    getActivity().finish();
                }
            }
            else
            {
                showCustomErrorDialog(msg, true, true, false);
            }
        }
        else if(apiMethod.equals("addtomeal"))
        {
            if(status)
            {
                Util.toast(msg,getActivity());
            }
            else
            {
                showCustomErrorDialog(msg, true, true, false);
            }
        }

    }
    /**
     * Turns raw map objects into PictureComment models, copying "pic_comment", "comment_picture"
     * and the user's name from "user_info". Any element that is not a LinkedTreeMap throws
     * ClassCastException to the caller.
     */
    public List<PictureComment> getObjectCast(List<Object> objects){
        List<PictureComment> temPictures = new ArrayList<PictureComment>();
        for (Object object : objects) {
            // Gson gives untyped JSON objects as LinkedTreeMap, so the cast only works on that raw
            // form.
            LinkedTreeMap<String, String> map = (LinkedTreeMap<String, String>)object;
            PictureComment pictureComment = new PictureComment();
            pictureComment.setPicComment(map.get("pic_comment"));
            pictureComment.setCommentPicture(map.get("comment_picture"));
            UserInfoRecipe userInfo = new UserInfoRecipe();
            Object obj = ((LinkedTreeMap<String, String>)object).get("user_info");
            userInfo = getUserNameCast(obj);
            pictureComment.setUserInfo(userInfo);
            temPictures.add(pictureComment);
        }
        return temPictures;
    }


    /**
     * Reads "username" from a raw user map. A null or wrongly typed object only prints the
     * exception, and the result is an empty UserInfoRecipe.
     */
    public UserInfoRecipe getUserNameCast(Object userObject){
        UserInfoRecipe tempUser = new UserInfoRecipe();
        try {
            LinkedTreeMap<String, String> map = (LinkedTreeMap<String, String>)userObject;
            tempUser.setUsername(map.get("username"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempUser;
    }

    /**
     * Hides the in-layout progress view after the base class has handled the error.
     */
    @Override
    public void onErrorResponse(VolleyError error, String apiMethod) {
        super.onErrorResponse(error, apiMethod);
        progressDiv.setVisibility(View.GONE);
    }
    /**
     * File URI of the photo chosen for a review, set by setUserImage and read when the upload
     * starts.
     */
    private Uri userImageURI;
    /**
     * Decodes the image at path into the review dialog's preview and marks that a photo is
     * present, so send will upload it. addReviewDialog must already have created
     * addPictureDialogImage.
     */
    public void setUserImage(String path){
        Bitmap myBitmap = ImageUtil.decodeFile(path);
        addPictureDialogImage.setImageBitmap(myBitmap);
        addPictureDialogIsImagePresent = true;
        File file = new File(path);
        userImageURI = Uri.fromFile(file);
    }

    /**
     * Decides on send whether the review is posted directly or uploaded first; it is reset to
     * false each time the review dialog opens.
     */
    private boolean addPictureDialogIsImagePresent;
    private EditText addPictureTextBox;
    /**
     * The review text captured on send; onUploadDone reads it later, so the comment sent with the
     * photo is the one typed at send time.
     */
    private String pictureCommentParam;
    /**
     * Holds the URL from the last successful upload; it is reset to empty each time the review
     * dialog opens.
     */
    private String uploadedImageUrl;
    /**
     * Runs after the photo upload succeeds and sends addpicturecomment with the returned URL and
     * the saved comment; the progress dialog shown on send stays up until that reply.
     */
    @Override
    public void onUploadDone(String imageURL) {
        uploadedImageUrl = imageURL;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user", "" + SessionManager.getSessionUserID(getActivity()));
        params.put("recipe", "" + recipeId);
        params.put("picture", imageURL);
        params.put("comment", pictureCommentParam);

        placeRequest("addpicturecomment", PictureCommentResponseVO.class, params, false);
    }

    /**
     * A failed upload ends the flow: the progress dialog closes, a toast is shown, and the comment
     * is not sent.
     */
    @Override
    public void onErrorUpload(int errorCode, String errorMessage) {
        dismissProgressDialog();
        Util.toast("Unable to upload the photo", getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
