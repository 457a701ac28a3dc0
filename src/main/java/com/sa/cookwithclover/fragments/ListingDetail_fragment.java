/*
 * Shows the detail screen for one recipe. It reads the recipe id and deeplink flags from the
 * fragment arguments and requests the recipe from the server. When the "getrecipe" reply arrives,
 * it fills one shared header and three tabbed lists (ingredients, method and user photos). Each
 * user action (favourite, shopping list, meal planner, share, rate, review with an optional photo)
 * opens a confirmation dialog or popup and then sends a named request through placeRequest. Every
 * reply comes back to onAPIResponse, which branches on that name and updates the icons and the
 * cached recipe object; recipe stays null until the first successful load, so most actions depend
 * on it. A review with a photo is a two-step chain: ImageUploadTask uploads the image, and
 * onUploadDone then posts the comment with the returned URL.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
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
 * Receives image-upload callbacks through UploadTaskListener; onUploadDone and onErrorUpload are
 * the two ends of the photo-review chain that addReviewDialog starts.
 */
public class ListingDetail_fragment extends BaseFragment implements UploadTaskListener{

	///////UI MODALS
	@InjectView(R.id.listing_detail_back_layout) View back;
	@InjectView(R.id.listing_detail_moredots) View more;
	@InjectView(R.id.listing_detail_moredots_image) ImageView moreImage;
	@InjectView(R.id.listing_detail_screen_main_div) View mainDiv;
	@InjectView(R.id.listing_detail_screen_progress_div) View progressDiv;
	@InjectView(R.id.listing_detail_share) View share;
	@InjectView(R.id.listing_detail_addtofavorites) View addToFavourites;
	/**
	 * The *_image views hold the state icons that onAPIResponse swaps after favourite and
	 * shopping-list requests succeed, and that initData sets from the loaded recipe.
	 */
	@InjectView(R.id.listing_detail_addtofavorites_image) ImageView addToFavoritesImage;
	@InjectView(R.id.listing_detail_addtoshoplist) View addToShopList;
	@InjectView(R.id.listing_detail_addtoshoplist_image) ImageView addToShopListImage;
	@InjectView(R.id.listing_detail_addtomealplanner) View addToMealPlanner;
	@InjectView(R.id.listing_detail_mealPlanner_image) ImageView mealPlannerImage;
	@InjectView(R.id.listing_detail_ingredientListView) ListView ingredientsListView;
	@InjectView(R.id.listing_detail_methodListView) ListView methodListView;
	@InjectView(R.id.listing_detail_userPhotosListView) ListView userPhotosListView;
	@InjectView(R.id.listing_detail_userPhotosListView_emptyText) TextView userPhotosListViewEmpty;
	
	///////FIRST HEADER VIEW
	View firstHeader;
	/**
	 * Header widgets found in addListViewHeader; initData fills them once the recipe has loaded.
	 */
	private TextView recipeName,difficulty,prepTime,serves,review;
	private RatingBar rating;
	private ImageView recipeImage,recipeImage1;
	private WebView preparationMethod;
	ImageLoader imageLoader = ImageLoader.getInstance();
	View ingredientsDiv,ingredientsDiv1,methodDiv,methodDiv1,userPhotosDiv,userPhotosDiv1;
	TextView ingredientsText,ingredientsText1,methodText,methodText1,userPhotosText,userPhotosText1;
	/**
	 * YoutubeUrl and YoutubeVideoId come from the loaded recipe in initData.
	 * YoutubeVideoIdDeeplink comes from the "videoId" argument and is used only for the deeplink
	 * launch in onCreateView.
	 */
	String YoutubeUrl,YoutubeVideoId,YoutubeVideoIdDeeplink;
	ImageView play,play1,shareVideo,videoImage;
	//////POPUPWINDOW variables
	PopupWindow popupWindow,addMealPopupWindow;
	View popupView,addMealPopupView;
	
	//////////REVIEW
	View writeReview,rateRecipe;
	
	//////////DimLayout
	@InjectView(R.id.listing_detail_popup_dim_layout) View dim_layout;
	
	/////////////////////////ADD PICTURE
	TextView addPictureCancel,addPictureCancel1,addPictureSend,addPictureSend1;
	private EditText addPictureTextBox;
	/**
	 * Set by setUserImage and reset to false each time addReviewDialog opens; it decides whether
	 * Send uploads a picture first or posts the comment directly.
	 */
	private boolean addPictureDialogIsImagePresent;
	/**
	 * Set after a review is posted so that the next "getrecipe" reply switches to the user photos
	 * tab; that branch clears it again.
	 */
	private boolean afterReviewUploaded;
	/**
	 * pictureCommentParam is kept in a field because the comment text is needed again in
	 * onUploadDone, after the asynchronous upload finishes and the dialog is gone.
	 */
	private String Content, pictureCommentParam,uploadedImageUrl;
	/**
	 * File URI of the picked image, built in setUserImage and handed to ImageUploadTask by the
	 * review dialog's Send button.
	 */
	private Uri userImageURI;
	
	/////////////////////////WRITE REVIEW
	TextView writeReviewCancel,writeReviewCancel1,writeReviewSend,writeReviewSend1;
	EditText writeReviewDialogTextBox;
	
	//////////////RATE RECIPE
	TextView rateRecipeCancel,rateRecipeCancel1,getRateRecipeSend,getRateRecipeSend1;
	RatingBar rateRecipeDialogRating;
	/**
	 * Last value reported by the rate dialog's RatingBar; it is reset to 0 on each opening so that
	 * Send can reject an untouched bar.
	 */
	float ratingValue;
	
	ImageView addPictureDialogImage;
	
	
	//////////////Adapters for the three tabs
	ListingDetailIngredientAdapter ingredientAdapter;
	ListingDetailMethodAdapter methodAdapter;
	ListingDetailUserPhotosAdapter userPhotosAdapter;
	
	/**
	 * Null until a successful "getrecipe" reply. The action handlers dereference it inside try
	 * blocks, so a tap before the recipe loads ends in a caught exception and does nothing.
	 */
	GetRecipeInfo recipe;
	
	
	/**
	 * Read from the "recipeId" argument, defaulting to 0 when absent, and sent as the "recipe"
	 * parameter of every request except the shopping-list removal.
	 */
	int recipeId;
	 /**
	  * Passed unchanged to all three adapters.
	  */
	 int bundlePosition;
	 /**
	  * Deeplink flags from the arguments: videoDeeplink opens the player at once, and
	  * reviewDeeplink makes the first loaded recipe show the user photos tab.
	  */
	 boolean videoDeeplink,reviewDeeplink;
	 String videoId;
	 /**
	  * When set, a successful shopping-list or favourites removal sets RESULT_OK and finishes the
	  * host activity.
	  */
	 private boolean fromShopDetail,fromMyFavorites;
	 
	 DisplayImageOptions options;
	 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflate and inject before anything else, because addListViewHeader and the adapter setup
		// below use the injected list views.
		mView = inflater.inflate(R.layout.listing_detail_fragment, container,false);
		ButterKnife.inject(this, mView);
		
		/////////Get Bundle
		Bundle bundle = getArguments();
		// Without arguments, every field keeps its Java default: recipe id 0, both deeplink flags
		// false, and neither source-screen flag set.
		if(bundle != null){
			bundlePosition = bundle.getInt("position", 0);
			recipeId = bundle.getInt("recipeId", 0);
			videoDeeplink = bundle.getBoolean("videoDeeplink", false);
			reviewDeeplink = bundle.getBoolean("reviewDeeplink", false);
			fromShopDetail = bundle.getBoolean("fromShopDetail", false);
			fromMyFavorites = bundle.getBoolean("fromMyFavorites", false);
			YoutubeVideoIdDeeplink = bundle.getString("videoId", "");
		}
		
		imageLoader = ImageLoader.getInstance(); 
		// The same placeholder is shown while loading, for an empty URI and on failure. Images are
		// cached in memory and on disk, and the RGB_565 config uses two bytes per pixel instead of
		// four.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.noimage_view) // resource or drawable
		.showImageForEmptyUri(R.drawable.noimage_view) // resource or drawable
		.showImageOnFail(R.drawable.noimage_view) // resource or drawable
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		
		// The header is added before setAdapter below; older Android versions throw if
		// addHeaderView is called on a list that already has an adapter.
		addListViewHeader();
		ingredientAdapter = new ListingDetailIngredientAdapter(getActivity(), bundlePosition);
		ingredientsListView.setAdapter(ingredientAdapter);
		
		methodAdapter = new ListingDetailMethodAdapter(getActivity(), bundlePosition);
		methodListView.setAdapter(methodAdapter);
		
		userPhotosAdapter = new ListingDetailUserPhotosAdapter(getActivity(), bundlePosition);
		userPhotosListView.setAdapter(userPhotosAdapter);
		userPhotosListView.setEmptyView(userPhotosListViewEmpty);
		
		// Both branches load the recipe. With a video deeplink, the player activity is also
		// started at once with the id from the arguments, without waiting for the reply.
		if(!videoDeeplink){
			PlaceRecipeDetailRequest();
		}else{
			PlaceRecipeDetailRequest();
			Intent play = new Intent(getActivity(), YoutubePlayerActivity.class);
			play.putExtra("videoId", YoutubeVideoIdDeeplink);
			getActivity().startActivity(play);
		}
		
		// Computes the min and max date bounds that showDatePickerDialog reads later.
		getCalendarData();
		return mView;
	}
	
	/**
	 * Copies the loaded recipe into the header widgets. It is called from onAPIResponse only after
	 * recipe has been assigned, since every line here reads from it.
	 */
	private void initData(){
		String rating_rate = recipe.getRating();

		recipeName.setText(recipe.getPostTitle());
		difficulty.setText(recipe.getRecipeType());
		prepTime.setText(recipe.getTotalTime()); 
		serves.setText(recipe.getServingPersons());
		
		// The rating bar is left unchanged when Util.getNullCheck returns false; otherwise the
		// string has to parse as a float, such as "3.5".
		if(Util.getNullCheck(rating_rate)){
			rating.setRating(Float.parseFloat(rating_rate));
		}
		
		/////Review
		Integer commentCount = recipe.getPicCommentCount(); 
		// A count of 0 hides the label, 1 gives "1 Review", and any other count, such as 4, gives
		// "4 Reviews".
		if(commentCount == 0){
			review.setVisibility(View.GONE);
		}else if(commentCount == 1){
			review.setText(commentCount+" Review");
		}else{
			review.setText(commentCount+" Reviews");
		}

		final String imageUrl = recipe.getImage();
		
		// The favourites flag is matched against "yes" only, while the list flag below also
		// accepts "Yes". onAPIResponse writes these same strings back after each toggle.
		if(recipe.getInfavourite().equals("yes")){
			addToFavoritesImage.setImageResource(R.drawable.removefav);
		}else{
			addToFavoritesImage.setImageResource(R.drawable.addtofavorites);
		}
		String inList = recipe.getInList();
		if(inList.equals("yes") || inList.equals("Yes")){
			addToShopListImage.setImageResource(R.drawable.removeshoppinglist);
		}else{
			addToShopListImage.setImageResource(R.drawable.addtoshoplist);
		}
		imageLoader.displayImage(imageUrl, recipeImage, options);
		
		YoutubeUrl = recipe.getVideoUrl();
		YoutubeVideoId = Util.getYoutubeVideoId(YoutubeUrl);
		// The play and share-video buttons appear only when the extracted video id is longer than
		// three characters; otherwise both are hidden.
		if(YoutubeVideoId.length() >  3){
			play.setVisibility(View.VISIBLE);
			shareVideo.setVisibility(View.VISIBLE);
		}else{
			play.setVisibility(View.GONE);
			shareVideo.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Inflates one header layout and attaches that same view to all three lists, so the title,
	 * image and tab bar sit above whichever list is visible.
	 */
	private void addListViewHeader(){
		firstHeader = getActivity().getLayoutInflater().inflate(R.layout.detail_listing_first_header, null);
		recipeName = (TextView) firstHeader.findViewById(R.id.listing_detail_item_name);
		difficulty = (TextView) firstHeader.findViewById(R.id.listing_detail_item_list_difficulty);
		prepTime = (TextView) firstHeader.findViewById(R.id.recipe_listing_detail_item_list_preptime);
		serves = (TextView) firstHeader.findViewById(R.id.recipe_listing_detail_item_list_serves);
		review = (TextView) firstHeader.findViewById(R.id.listing_detail_item_reviews);
		rating = (RatingBar) firstHeader.findViewById(R.id.listing_detail_item_rating);
		recipeImage = (ImageView) firstHeader.findViewById(R.id.recipe_listingDetail_item_image);
		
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
		
		// The tab divs, the review label and the video buttons all route to this fragment's
		// onClick, which dispatches on the view id.
		ingredientsDiv.setOnClickListener(this);
		methodDiv.setOnClickListener(this);
		userPhotosDiv.setOnClickListener(this);
		review.setOnClickListener(this);
		play.setOnClickListener(this);
		shareVideo.setOnClickListener(this);
		
	}	
	
	/**
	 * Gets an inflater and returns without adding any footer view.
	 */
	private void addListViewFooter(){
		LayoutInflater inflater = getActivity().getLayoutInflater();
	}
	
	@OnClick(R.id.listing_detail_back_layout)
	public void backClicked(){
		getActivity().finish();
		getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
	}
	
	/////////////Date time information
	int minYear,minMonth,minDay,maxYear,maxMonth,maxDay;
	TextView dateText;
	
	/**
	 * Computes the date range the meal planner allows: from today through the Sunday that ends the
	 * eighth week, counted from this week's Monday. The days array collects the day-of-month of
	 * each of the 56 dates as it walks them.
	 */
	private void getCalendarData(){
		String[] days = new String[8 * 7];
		Calendar c;

		//Current Calendar
		c = Calendar.getInstance();
		
		int load;
		DateFormat dateFormat;
		
		int daysInMonth = c.getActualMaximum(Calendar.DATE);
		
		//Day of week, Monday = 1 ... Sunday = 7
		int day = c.get(Calendar.DAY_OF_WEEK);
		day--;
		if(day == 0){
			day = 7;
		}
		
		//Lower bound of the selectable date range
		minYear = c.get(Calendar.YEAR);
		minMonth = c.get(Calendar.MONTH);
		minDay = c.get(Calendar.DAY_OF_MONTH);

		load = 8 * 7;
		dateFormat = new SimpleDateFormat("dd");
		SimpleDateFormat simpl = new SimpleDateFormat("mm");
		
		//Go back to the Monday of the current week
		if(day == 1){
			c.add(Calendar.DATE, 0);
		}else if(day == 2){
			c.add(Calendar.DATE, -1);
		}else if(day == 3){
			c.add(Calendar.DATE, -2);
		}else if(day == 4){
			c.add(Calendar.DATE, -3);
		}else if(day == 5){
			c.add(Calendar.DATE, -4);
		}else if(day == 6){
			c.add(Calendar.DATE, -5);
		}else if(day == 7){
			c.add(Calendar.DATE, -6);
		}
		// Walks 56 consecutive days starting at that Monday; after the loop, the calendar sits one
		// day past the last of them.
		for (int i = 0; i < load; i++) {
			days[i] = dateFormat.format(c.getTime());
			
			c.add(Calendar.DATE, 1);
		}

		// Steps back to Monday + 55, which is always a Sunday. Example: opened on a Wednesday, the
		// Monday is two days back, so the maximum falls 53 days after today.
		c.add(Calendar.DATE, -1);
		//Upper bound of the selectable date range
		maxMonth = c.get(Calendar.MONTH);
		maxDay = c.get(Calendar.DAY_OF_MONTH);
		maxYear = c.get(Calendar.YEAR);
	}
	
	/**
	 * Opens a picker preset to today and limited to the getCalendarData bounds, so getCalendarData
	 * must have run first, as it does in onCreateView.
	 */
	protected void showDatePickerDialog() {
	    // Use the current date as the default date in the date picker
	    final Calendar c = Calendar.getInstance();
	    int year = c.get(Calendar.YEAR);
	    int month = c.get(Calendar.MONTH);
	    int day = c.get(Calendar.DAY_OF_MONTH);

	    // Create the new DatePickerDialog instance. 
	    Calendar minDate = Calendar.getInstance();
	    minDate.set(minYear, minMonth, minDay);
	    Calendar maxDate = Calendar.getInstance();
	    maxDate.set(maxYear, maxMonth, maxDay);
	    LimitedRangeDatePickerDialog datePicker = new LimitedRangeDatePickerDialog(getActivity(), pickerListener, year, month, day, minDate, maxDate);
	    datePicker.show();
	}
	
	/**
	 * Writes the picked date into dateText as yyyy-MM-dd, the same format showAddMealPopup uses
	 * for its default, so the "mealdate" parameter has one shape either way.
	 */
	private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        // when a date is set, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                int selectedMonth, int selectedDay) {

        	String day = String.format("%02d", selectedDay);
        	// DatePicker months are zero-based, so month index 0 becomes "01"; %02d likewise pads
        	// day 5 to "05".
        	String month = String.format("%02d", selectedMonth+1);
        	int year = selectedYear;
        	
        	dateText.setText(year+"-"+month+"-"+day);
        }
    };
	
    @OnClick(R.id.listing_detail_addtofavorites)
	public void addToFavouritesClicked(){
    	try {
			String inFavorite = recipe.getInfavourite();
			if(inFavorite != null){
				if(inFavorite.equals("yes")){
					
					/////////CUSTOM ALERT DIALOG
					try{
						final Dialog dialog = new Dialog(getActivity());
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.custom_error_dialog);
						dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
						dialog.show();
						//////////All the internal view on this dialog layout
						TextView title = (TextView)dialog.findViewById(R.id.custom_error_dialog_title);
						Button cancel = (Button)dialog.findViewById(R.id.custom_error_dialog_cancel);
						Button ok = (Button)dialog.findViewById(R.id.custom_error_dialog_ok);
						
						//////////TYPE FACE
						Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", cancel);
						Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", ok);
						
						//////////Set data
						title.setText("Are you sure you want to remove this recipe from your favorites");
						
						ok.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								// Only OK sends the request; the icon and the flag change later,
								// in the "removefavourites" branch of onAPIResponse.
								placeRemoveFavoriteRequest();
							}
						});
						
						cancel.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
					}catch(Exception e){
						e.printStackTrace();
					}
					
				}else{
					PlaceAddToFavoritesRequestWithDialog();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    /**
     * Confirmation before adding to favourites; OK leads to PlaceAddToFavoritesRequest, whose
     * reply is handled in the "addfavourites" branch.
     */
    public void PlaceAddToFavoritesRequestWithDialog(){
		
    	try{
			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_error_dialog);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.show();
			//////////All the internal view on this dialog layout
			TextView title = (TextView)dialog.findViewById(R.id.custom_error_dialog_title);
			Button cancel = (Button)dialog.findViewById(R.id.custom_error_dialog_cancel);
			Button ok = (Button)dialog.findViewById(R.id.custom_error_dialog_ok);
			
			//////////TYPE FACE
			Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", cancel);
			Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", ok);
			
			//////////Set data
			title.setText("Are you sure you want to add this recipe to your favorites");
			cancel.setText("No");
			ok.setText("Yes");
			
			ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					PlaceAddToFavoritesRequest();
				}
			});
			
			cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    
    @OnClick(R.id.listing_detail_addtoshoplist)
   	public void addToShopListClicked(){
       	
    	try {
			String inList = recipe.getInList();
			if(inList != null){
				if(inList.equals("yes") || inList.equals("Yes")){
					
					/////////CUSTOM ALERT DIALOG
					try{
						final Dialog dialog = new Dialog(getActivity());
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.custom_error_dialog);
						dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
						dialog.show();
						//////////All the internal view on this dialog layout
						TextView title = (TextView)dialog.findViewById(R.id.custom_error_dialog_title);
						Button cancel = (Button)dialog.findViewById(R.id.custom_error_dialog_cancel);
						Button ok = (Button)dialog.findViewById(R.id.custom_error_dialog_ok);
						
						//////////TYPE FACE
						Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", cancel);
						Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", ok);
						
						//////////Set data
						title.setText("Are you sure you want to remove this recipe from your shopping list");
						
						ok.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								
								// The list id is read when OK is pressed, so it picks up the value
								// that a successful "addtolist" reply stored, or the one from the
								// loaded recipe.
								int shopId = recipe.getListId();
								placeRemoveShoppingListRequest(shopId);
							}
						});
						
						cancel.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
					}catch(Exception e){
						e.printStackTrace();
					}
					
				}else{
					placeAddShopListRequestWithDialog();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
   	}
       
    /**
     * Confirmation before adding to the shopping list; the new list id comes back in the
     * "addtolist" reply and is saved on recipe for a later removal.
     */
    public void placeAddShopListRequestWithDialog(){
		
    	try{
			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_error_dialog);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.show();
			//////////All the internal view on this dialog layout
			TextView title = (TextView)dialog.findViewById(R.id.custom_error_dialog_title);
			Button cancel = (Button)dialog.findViewById(R.id.custom_error_dialog_cancel);
			Button ok = (Button)dialog.findViewById(R.id.custom_error_dialog_ok);
			
			//////////TYPE FACE
			Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", cancel);
			Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", ok);
			
			//////////Set data
			title.setText("Are you sure you want to add this recipe to your shopping list");
			cancel.setText("No");
			ok.setText("Yes");
			
			ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					placeAddToShoppingListRequest();
					}
			});
			
			cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    
   	@OnClick(R.id.listing_detail_addtomealplanner)
   	public void addToMealPlannerClicked(){
   		
   		try {
			String isApiCalled = recipe.getInfavourite();
			if(isApiCalled != null){
				mealPlannerImage.setImageResource(R.drawable.addtomealplanner_blue);
				addToMealPlanner.setBackgroundResource(R.drawable.more_dots_bkg_white);
				showAddMealPopup();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
   	}
   	
   	@OnClick(R.id.listing_detail_share)
   	public void shareClicked(){
   		
   		try {
			String isApiCalled = recipe.getInfavourite();
			if(isApiCalled != null){
				Intent share = new Intent(android.content.Intent.ACTION_SEND); 
				share.setType("text/plain");
				String url = recipe.getGuid();
				share.putExtra(android.content.Intent.EXTRA_TEXT, url);
				startActivity(Intent.createChooser(share, "Check out this recipe from Cook with Clover"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}   		
   	}
   	
   	@OnClick(R.id.listing_detail_moredots)
   	public void moreClicked(){
   		try {
			String isApiCalled = recipe.getInfavourite();
			if(isApiCalled != null){
				moreImage.setImageResource(R.drawable.optionsselected);
				more.setBackgroundResource(R.drawable.more_dots_bkg_white);
				showMorePopUp();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
   		
   	}
   
   	/**
   	 * Sends the "deletelist" request with the shopping-list id rather than the recipe id; the
   	 * reply is handled in onAPIResponse.
   	 */
   	private void placeRemoveShoppingListRequest(int id){
    	showProgressDialog(getString(R.string.loadermessage_loading));
		 HashMap<String, String> params = new HashMap<String, String>();
		 
		 params.put("list", id+"");
		 params.put("user", SessionManager.getSessionUserID(getActivity())+"");
	     placeRequest("deletelist", FavRecipesVO.class, params, false); 
    }
   	
    /**
     * Unlike the other requests, this one checks connectivity first and shows the in-layout
     * progress view instead of a progress dialog. With no network it only shows a toast, so recipe
     * stays null.
     */
    private void PlaceRecipeDetailRequest() {
    	if (Util.isNetworkStatusAvialable(getActivity())) {
			progressDiv.setVisibility(View.VISIBLE);
			HashMap<String, String> params = new HashMap<String, String>();
			
			params.put("recipe", recipeId + "");
			params.put("user", SessionManager.getSessionUserID(getActivity())+"");
			placeRequest("getrecipe", RecipeInfoVO.class, params, false);
		} else {
			Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
		}
    	
    }
    
    /**
     * Adds the recipe to favourites; the icon and the cached "yes" flag change only if the reply's
     * status is true.
     */
    private void PlaceAddToFavoritesRequest(){
    	showProgressDialog(getString(R.string.loadermessage_loading));
		 HashMap<String, String> params = new HashMap<String, String>();
		 
		 params.put("recipe", recipeId+"");
		 params.put("user", SessionManager.getSessionUserID(getActivity())+"");
	     placeRequest("addfavourites", FavRecipesVO.class, params, false); 
    }
    
    /**
     * Removes the recipe from favourites; the reply branch resets the icon and the flag before it
     * checks status.
     */
    private void placeRemoveFavoriteRequest(){
    		showProgressDialog(getString(R.string.loadermessage_loading));
    		 HashMap<String, String> params = new HashMap<String, String>();
    		 
    		 params.put("recipe", recipeId+"");
    		 params.put("user", SessionManager.getSessionUserID(getActivity())+"");
    	     placeRequest("removefavourites", FavRecipesVO.class, params, false); 
    }
    
    /**
     * Builds the more popup, shows it at the bottom with a density-dependent offset, and keeps the
     * dim layer visible until the popup is dismissed.
     */
    private void showMorePopUp(){
    	
    	 LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		//Inflate the view from a predefined XML layout
		popupView = inflater.inflate(R.layout.listing_detail_more_popup, (ViewGroup) getActivity().findViewById(R.id.listing_detail_popup_window));
		
		popupView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.popup_slide_up));
		
		writeReview = popupView.findViewById(R.id.listing_write_a_review);
		rateRecipe = popupView.findViewById(R.id.listing_rate_a_recipe);
		
		float density = getResources().getDisplayMetrics().density;
		
		// Screens with density up to 1.5 use a vertical offset of 75; both higher ranges use 100.
		// For example, density 2.0 falls in the middle branch and gets 100.
		if(density <= 1.5){
			
			popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			
			// Giving the popup a background drawable together with outside-touchable lets a touch
			// outside close it, which fires the dismiss listener below.
			popupWindow.setBackgroundDrawable(new BitmapDrawable()); 
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.showAtLocation(more, Gravity.BOTTOM, 400, 75);
			dim_layout.setVisibility(View.VISIBLE);
		}else if (density > 1.5 && density < 3){
			popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			
			popupWindow.setBackgroundDrawable(new BitmapDrawable()); 
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.showAtLocation(more, Gravity.BOTTOM, 400, 100);
			dim_layout.setVisibility(View.VISIBLE);
		}else{
			popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			
			popupWindow.setBackgroundDrawable(new BitmapDrawable()); 
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.showAtLocation(more, Gravity.BOTTOM, 400, 100);
			dim_layout.setVisibility(View.VISIBLE);
		}
		
		// Both popup items route to onClick, which dismisses this popup before opening the
		// matching dialog.
		writeReview.setOnClickListener(this);
		rateRecipe.setOnClickListener(this);

		// Restores the dim layer and the more button however the popup closes.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				dim_layout.setVisibility(View.GONE);
				more.setBackgroundColor(Color.parseColor("#005daa"));
				moreImage.setImageResource(R.drawable.optionsunselected);
        }});
    }
    
    /////////////SHOW ADD MEAL PLANER POPUP WINDOW
    String[] mealTypes = {"Breakfast","Lunch","Snacks","Dinner"};
    /**
     * Written by the spinner listener and read when Add Meal is pressed; being a field, it keeps
     * its value across popup openings until the spinner reports a new selection.
     */
    String selectedMealType;
    
    /**
     * Builds the add-to-meal-planner popup. The date defaults to today, the date row opens the
     * range-limited picker, the meal row opens the spinner, and Add Meal sends the request and
     * then closes the popup.
     */
    private void showAddMealPopup(){
    	
    	 LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		//Inflate the view from a predefined XML layout
		addMealPopupView = inflater.inflate(R.layout.listing_detail_addmeal_popup, (ViewGroup) getActivity().findViewById(R.id.listing_detail_addMealPopup_window));
		addMealPopupView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.popup_slide_up));
		
		TextView cancel = (TextView) addMealPopupView.findViewById(R.id.listing_detail_addMeals_popup_cancel);
		TextView addMeal = (TextView) addMealPopupView.findViewById(R.id.listing_detail_addMeals_popup_addMeal);
		// Stored in a field because pickerListener writes the chosen date into it after the picker
		// closes.
		dateText = (TextView) addMealPopupView.findViewById(R.id.listing_detail_addMeals_popup_datePicker);
		View selectDateDiv = addMealPopupView.findViewById(R.id.listing_detail_addMeals_popup_selectDateDiv);
		View mealTimeDiv = addMealPopupView.findViewById(R.id.listing_detail_addMeals_popup_mealTimeDiv);
		final Spinner spinner = (Spinner)addMealPopupView.findViewById(R.id.listing_detail_addMeals_popup_spinner);
		
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String date = formatter.format(new Date());
		dateText.setText(date);
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.mealplanner_spinner_list_item, R.id.mealPlanner_spinner_list_item_text, mealTypes);
		spinner.setAdapter(adapter);
		
		float density = getResources().getDisplayMetrics().density;
		
		// Same density thresholds as the more popup: an offset of 75 up to density 1.5 and 100
		// above that, here with no horizontal offset.
		if(density <= 1.5){
			
			addMealPopupWindow = new PopupWindow(addMealPopupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			
			addMealPopupWindow.setBackgroundDrawable(new BitmapDrawable()); 
			addMealPopupWindow.setFocusable(true);
			addMealPopupWindow.setOutsideTouchable(true);
			addMealPopupWindow.showAtLocation(addToMealPlanner, Gravity.BOTTOM, 0, 75);
			dim_layout.setVisibility(View.VISIBLE);
		}else if (density > 1.5 && density < 3){
			addMealPopupWindow = new PopupWindow(addMealPopupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			
			addMealPopupWindow.setBackgroundDrawable(new BitmapDrawable()); 
			addMealPopupWindow.setFocusable(true);
			addMealPopupWindow.setOutsideTouchable(true);
			addMealPopupWindow.showAtLocation(addToMealPlanner, Gravity.BOTTOM, 0, 100);
			dim_layout.setVisibility(View.VISIBLE);
		}else{
			addMealPopupWindow = new PopupWindow(addMealPopupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			
			addMealPopupWindow.setBackgroundDrawable(new BitmapDrawable()); 
			addMealPopupWindow.setFocusable(true);
			addMealPopupWindow.setOutsideTouchable(true);
			addMealPopupWindow.showAtLocation(addToMealPlanner, Gravity.BOTTOM, 0, 100);
			dim_layout.setVisibility(View.VISIBLE);
		}
		
		// Restores the dim layer, the button background and the unselected icon whichever way the
		// meal popup closes.
		addMealPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				dim_layout.setVisibility(View.GONE);
				addToMealPlanner.setBackgroundColor(Color.parseColor("#005daa"));
				mealPlannerImage.setImageResource(R.drawable.addtomealplanner);
        }});
		
		
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
			@Override
			public void onItemSelected(AdapterView<?> arg0, View v, int arg2,long arg3) {
				
				try{
					selectedMealType = spinner.getSelectedItem().toString();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
		
		selectDateDiv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePickerDialog();
			}
		});
		
		mealTimeDiv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap anywhere on the meal row opens the spinner's dropdown, as if the spinner
				// itself were tapped.
				spinner.performClick();
		}});
		
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				addMealPopupWindow.dismiss();
			}
		});
		
		addMeal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The date is read back from the label's text, so a picked date and the default
				// both reach the server as yyyy-MM-dd.
				placeAddToMealPlannerRequest(dateText.getText().toString(), selectedMealType);
				addMealPopupWindow.dismiss();
			}
		});
    }
    
    /**
     * Sends the meal-plan entry; mealType is whatever selectedMealType held when Add Meal was
     * pressed.
     */
    private void placeAddToMealPlannerRequest(String date, String mealType){
    	showProgressDialog(getString(R.string.loadermessage_loading));
		 HashMap<String, String> params = new HashMap<String, String>();
		 
		 params.put("recipe", recipeId+"");
		 params.put("user", SessionManager.getSessionUserID(getActivity())+"");
		 params.put("mealtype", mealType);
		 params.put("mealdate", date);
	     placeRequest("addtomeal", AddToMealPlanVO.class, params, false); 
    }
    
	@Override
	public void onClick(View v) {
		// Dispatches clicks from the header and the more popup by view id. The review count label
		// opens the same tab as the user photos div.
		switch (v.getId()) {
		
		case R.id.listing_detail_youtube_video_play:
			Intent play = new Intent(getActivity(), YoutubePlayerActivity.class);
			// Uses the id extracted from the loaded recipe, not the one from the deeplink
			// arguments.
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
		
	case R.id.listing_write_a_review:
		// popupWindow exists here because these two ids belong to views inside it, which only
		// showMorePopUp registers.
		popupWindow.dismiss();
		addReviewDialog();
		break;
		
	case R.id.listing_rate_a_recipe:
		popupWindow.dismiss();
		rateRecipeDialog();
		break;
		

		default:
			break;
		}
	}
	
	/**
	 * Shares the recipe's video URL as plain text; like shareClicked, it is skipped until the
	 * recipe has loaded.
	 */
	private void shareVideo(){
		try {
			String isApiCalled = recipe.getInfavourite();
			if(isApiCalled != null){
				Intent share = new Intent(android.content.Intent.ACTION_SEND); 
				share.setType("text/plain");
				String url = recipe.getVideoUrl();
				share.putExtra(android.content.Intent.EXTRA_TEXT, url);
				startActivity(Intent.createChooser(share, "Check out this video from Cook with Clover"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens the review dialog, where a review can carry an optional photo. Each opening clears the
	 * photo flag, the stored comment and the uploaded URL, so a photo chosen in an earlier dialog
	 * is not sent.
	 */
	private void addReviewDialog(){
		try{
			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.addpicture_dialog);
			dialog.show();
			addPictureDialogIsImagePresent = false;
			pictureCommentParam = "";
			uploadedImageUrl = "";
			//////////All the internal view on this dialog layout
			addPictureCancel = (TextView)dialog.findViewById(R.id.listing_addPicture_cancel);
			addPictureSend = (TextView)dialog.findViewById(R.id.listing_addPicture_send);
			addPictureDialogImage = (ImageView)dialog.findViewById(R.id.listing_addPicture_image);
			addPictureTextBox  = (EditText)dialog.findViewById(R.id.listing_addPicture_textBox);
			
			addPictureCancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			addPictureSend.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pictureCommentParam = addPictureTextBox.getText().toString();
					
					
					// Accepts 2 to 140 characters. A single character gets the "can not be empty"
					// toast and 141 characters get the length toast, and in both cases the dialog
					// stays open.
					if(pictureCommentParam.length() > 1){
						if(pictureCommentParam.length() > 140){				
							Util.toast("Review should not contain more than 140 characters", getActivity());
						}else{
							// Without a photo, the comment is posted at once with an empty
							// "picture" parameter; with a photo, the upload runs first and
							// onUploadDone posts the comment.
							if(!addPictureDialogIsImagePresent){
								showProgressDialog(getString(R.string.loadermessage_pleasewait));
								HashMap<String, String> params = new HashMap<String, String>();
								params.put("user", SessionManager.getSessionUserID(getActivity())+"");
								params.put("recipe", ""+recipeId);
								params.put("picture", "");
								params.put("comment", pictureCommentParam );
								placeRequest("addpicturecomment", PictureCommentResponseVO.class, params, false);
							}else{
								//Upload the picture first; the comment is posted in onUploadDone
								showProgressDialog(getString(R.string.loadermessage_pleasewait));
								UploadData data = new UploadData();
								HashMap<String, String> params = new HashMap<String, String>();
								data.setParams(params);
								data.setImageUri(userImageURI);
								ImageUploadTask im = new ImageUploadTask(getActivity(), data.getImageUri(), data, true);
								// The task reports back through this listener to onUploadDone or
								// onErrorUpload, and the progress dialog stays up until one of
								// them leads to a reply or an error.
								im.setListener(ListingDetail_fragment.this);
								im.execute();
							}
							// The dialog closes once either request has started;
							// pictureCommentParam keeps the text for the upload path.
							dialog.dismiss();
				
						}
					}else{
						Util.toast("Input field can not be empty", getActivity());
					}
				}
			});
			
			addPictureDialogImage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Send uploads a picture only after setUserImage has set the photo flag and
					// the URI.
					imageChooseDialog();				
				}
			});
			
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Offers camera or gallery. Both start CameraActivity with request code 300 and a
	 * CAMERAOPTIONS extra that selects the mode.
	 */
	public void imageChooseDialog(){
	
		try{
		final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.image_choose_dialog);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.show();
			Button camera = (Button)dialog.findViewById(R.id.image_choose_dialog_camera);
			Button gallery = (Button)dialog.findViewById(R.id.image_choose_dialog_gallery);
			Button cancel = (Button)dialog.findViewById(R.id.image_choose_dialog_cancel);
			
			////////TYPE FACE
			Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", camera);
			Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", gallery);
			Util.setCustomFont(getActivity(), "Roboto-Regular.ttf", cancel);
			
			camera.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();		
					//////////TO CALL CameraActivity
					Intent cameraActivity = new Intent(getActivity(),CameraActivity.class);
					cameraActivity.putExtra("CAMERAOPTIONS", "CAMERAOPTIONS_TAKEPHOTO");
					// Started from the host activity, so the result goes to the activity's
					// onActivityResult, while the gallery branch starts it from the fragment.
					getActivity().startActivityForResult(cameraActivity, 300);
					}
			});
			gallery.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					
					//////////TO CALL CameraActivity
					Intent galleryActivity = new Intent(getActivity(),CameraActivity.class);
					galleryActivity.putExtra("CAMERAOPTIONS", "CAMERAOPTIONS_CHOOSEPHOTO");
					startActivityForResult(galleryActivity, 300);
				}
			});
			
			cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Opens the rate dialog; Send refuses a zero rating and otherwise closes the dialog and sends
	 * the value.
	 */
	private void rateRecipeDialog(){
		
		try{
			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.rate_recipe_dialog);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.show();
			ratingValue = 0;
			//////////All the internal view on this dialog layout
			rateRecipeCancel = (TextView)dialog.findViewById(R.id.listing_rateRecipe_cancel);
			getRateRecipeSend = (TextView)dialog.findViewById(R.id.listing_rateRecipe_send);
			rateRecipeDialogRating = (RatingBar)dialog.findViewById(R.id.listing_rateRecipe_rating);
			
			rateRecipeDialogRating.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
				@Override
				public void onRatingChanged(RatingBar ratingBar, float value,boolean b) {
					ratingValue = value;
				}
			});
			
			rateRecipeCancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			getRateRecipeSend.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// ratingValue stays 0 until the bar changes, so pressing Send without touching
					// the bar only shows the toast.
					if(ratingValue == 0){
						Util.toast("Please rate recipe", getActivity());
					}else{
						dialog.dismiss();
						placeRateRecipeRequest(ratingValue);
					}
				}
			});
		}catch(Exception e){
			
		}
	}
	
	/**
	 * The cast truncates toward zero, so 4.5 stars becomes 4 and 0.5 becomes 0 in the "urating"
	 * parameter.
	 */
	private void placeRateRecipeRequest(float rating) {
		
		////Convert to int for the API call
		int number = (int) rating;
		 showProgressDialog(getString(R.string.loadermessage_loading));
		 HashMap<String, String> params = new HashMap<String, String>();
		 
		 params.put("user", SessionManager.getSessionUserID(getActivity())+"");
		 params.put("recipe", recipeId + "");
		 params.put("urating", number + "");
	     placeRequest("rating", FavRecipesVO.class, params, false); 
	}
	
	/**
	 * Posts a text-only review under "addreview"; onAPIResponse shows the success toast for that
	 * reply whatever its status.
	 */
	private void placeWriteReviewRequest(String review) {
		 showProgressDialog(getString(R.string.loadermessage_loading));
		 HashMap<String, String> params = new HashMap<String, String>();
		 
		 params.put("user", SessionManager.getSessionUserID(getActivity())+"");
		 params.put("recipe", recipeId + "");
		 params.put("comment",review);
	     placeRequest("addreview", FavRecipesVO.class, params, false); 
	}
	
	
	/**
	 * Adds the recipe to the shopping list; a successful reply brings the list id that later
	 * removal needs.
	 */
	private void placeAddToShoppingListRequest(){
   	
    	showProgressDialog(getString(R.string.loadermessage_loading));
		 HashMap<String, String> params = new HashMap<String, String>();
		 
		 params.put("user", SessionManager.getSessionUserID(getActivity())+"");
		 params.put("recipe", recipeId + "");
	     placeRequest("addtolist", AddToShopListVO.class, params, false); 
	}
	
   	/////Tab switching between ingredients, method and user photos
   	public void ingredientsClicked(){

   		// The three tab methods share one pattern: highlight one tab background, show its list,
   		// hide the other two, and bold its label.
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
   	
   	public void methodClicked(){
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
   	 * Also reached from the review label, after a review is posted, and from a loaded recipe when
   	 * reviewDeeplink or afterReviewUploaded is set.
   	 */
   	private void userPhotosClicked(){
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
	
	@Override
	public void onAPIResponse(Object response, String apiMethod) {
		super.onAPIResponse(response, apiMethod);
		dismissProgressDialog();
		 // Every response class passed to placeRequest has to be a BaseVO, or this cast throws.
		 boolean status = ((BaseVO) response).getStatus();
		 String msg = ((BaseVO) response).getMsg();

		 if(apiMethod.equals("addfavourites")){
			 if (status) {
				addToFavoritesImage.setImageResource(R.drawable.removefav);
				recipe.setInfavourite("yes");
				 Util.toast(msg, getActivity());
			} else {
				showCustomErrorDialog(msg, true, true,false);
			}
		 }else if(apiMethod.equals("removefavourites")){
			// The icon and the flag are reset before status is checked, so they switch to
			// not-favourite whatever the server reports.
			addToFavoritesImage.setImageResource(R.drawable.addtofavorites);
			 recipe.setInfavourite("no");
			 if (status) {
				 Util.toast(msg, getActivity());
				 if(fromMyFavorites){
					 	// Opened from the favourites screen: report RESULT_OK to the activity that
					 	// started this one and finish.
					 	Intent data = new Intent();
					 	getActivity().setResult(getActivity().RESULT_OK, data);
						getActivity().finish();
				 }
			 }else{
				 showCustomErrorDialog(msg, true, true,false);
			 }
		 }else if(apiMethod.equals("getrecipe")){
			 // The fade from the progress view to the content runs whether or not the reply
			 // succeeded.
			 new CrossFader(progressDiv, mainDiv, 400).start();
			
				if (status) {
					// recipe must be assigned before initData, which reads every header field from
					// it.
					recipe = ((RecipeInfoVO) response).getRecipeInfo();
					ingredientsListView.setVisibility(View.VISIBLE);
					initData();
					
					// Each adapter gets its size and its data separately, then
					// notifyDataSetChanged redraws that list.
					ingredientAdapter.setSize(recipe.getIngredients().size());
					ingredientAdapter.setData(recipe.getIngredients());
					ingredientAdapter.notifyDataSetChanged();
					
					methodAdapter.setSize(recipe.getMethod().size());
					methodAdapter.setData(recipe.getMethod());
					methodAdapter.notifyDataSetChanged();
					
					userPhotosAdapter.setSize(recipe.getPictureComments().size());
					userPhotosAdapter.setData(recipe.getPictureComments());
					userPhotosAdapter.notifyDataSetChanged();
					
					// One-shot switch to the user photos tab; both flags are cleared so that later
					// reloads keep the current tab.
					if(afterReviewUploaded || reviewDeeplink){
						userPhotosClicked();
						afterReviewUploaded = false;
						reviewDeeplink = false;
					}
				}else{
					// A failed load shows the error dialog; the header and the lists stay as they
					// were and recipe keeps its previous value.
					showCustomErrorDialog(msg, true, false,true);
				}
		 }else if(apiMethod.equals("addreview")){
			 // Shown for every "addreview" reply, without checking status.
			 Util.toast("Review added successfully", getActivity());
		 }else if(apiMethod.equals("rating")){
			 if (status) {
				 Util.toast(msg, getActivity());
			 }else{
				 showCustomErrorDialog(msg, true, true,false);
			 }
		 }else if(apiMethod.equals("addpicturecomment")){
			 if (status) {
				 Util.toast("Review posted successfully", getActivity());
				 userPhotosClicked();
				 // Set here but acted on only in the "getrecipe" branch, at the next recipe
				 // reload.
				 afterReviewUploaded = true;
				 
				 //////////////update locally
				 int reviewDate = ((PictureCommentResponseVO) response).getReviewDate(); 
				 String reviewContent =  ((PictureCommentResponseVO) response).getReviewContent();
				 String reviewPicture =  ((PictureCommentResponseVO) response).getReviewPicture();
				 
				 List<PictureComment> pictureComment = recipe.getPictureComments();
				 PictureComment pic = new PictureComment();
				 UserInfoRecipe user = new UserInfoRecipe();
				 user.setDisplayname(SessionManager.getSessionDisplayName(getActivity()));
				 user.setProfilePic(SessionManager.getSessionUserPic(getActivity()));
				 pic.setUserInfo(user);
				 pic.setCommentPicture(reviewPicture);
				 pic.setPicComment(reviewContent);
				 pic.setCommentDate(reviewDate);
				 pictureComment.add(0,pic);
				 
				 recipe.setPictureComments(pictureComment);
				 
				 userPhotosAdapter.setSize(recipe.getPictureComments().size());
				 userPhotosAdapter.setData(recipe.getPictureComments());
				 userPhotosAdapter.notifyDataSetChanged();
				 
			 }else{
				 showCustomErrorDialog(msg, true, true,false);
			 }
		 }else if(apiMethod.equals("addtolist")){
			if (status) {
				// The new list id is stored on recipe so that placeRemoveShoppingListRequest can
				// remove this entry later.
				int listId = ((AddToShopListVO) response).getListId();
				
				addToShopListImage.setImageResource(R.drawable.removeshoppinglist);
				recipe.setInList("yes");
				recipe.setListId(listId);
				Util.toast(msg, getActivity());
			} else {
				showCustomErrorDialog(msg, true, true,false);
			}
		 }else if(apiMethod.equals("deletelist")){
			 if (status) {
				 
				 // On success, the icon and flag return to not-in-list; for a screen opened from
				 // the shopping list, the activity then reports RESULT_OK and finishes.
				 addToShopListImage.setImageResource(R.drawable.addtoshoplist);
				 recipe.setInList("no");
				 Util.toast(msg, getActivity());
				 
				 if(fromShopDetail){
					 Intent data = new Intent();
					 getActivity().setResult(getActivity().RESULT_OK, data);
					 getActivity().finish();
				 }
			 }else{
				 showCustomErrorDialog(msg, true, true,false);
			 }
		 }else if(apiMethod.equals("addtomeal")){
			 if (status) {
				 Util.toast(msg, getActivity());
			 }else{
				 showCustomErrorDialog(msg, true, true,false);
			 }
		 }
	}

	
	   /**
	    * Turns Gson's generic maps into PictureComment objects using the keys pic_comment,
	    * comment_picture and user_info. Each element must be a LinkedTreeMap or the cast throws,
	    * and the user info goes through getUserNameCast.
	    */
	   public List<PictureComment> getObjectCast(List<Object> objects)
	   {
	      List<PictureComment> temPictures = new ArrayList<PictureComment>();
	      for (Object object : objects)
	      {

	         @SuppressWarnings("unchecked")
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
	    * Reads only the username from a Gson map. A non-map value throws ClassCastException and a
	    * null value throws on map.get; both are caught, so the result is an empty UserInfoRecipe
	    * rather than an exception.
	    */
	   public UserInfoRecipe getUserNameCast(Object A)
	   {

	      UserInfoRecipe tempUser = new UserInfoRecipe();
	      try
	      {
	    	  @SuppressWarnings("unchecked")
	   	  	  LinkedTreeMap<String, String> map = (LinkedTreeMap<String, String>)A;
 	          tempUser.setUsername(map.get("username"));
	      }
	      catch (Exception e)
	      {
	         e.printStackTrace();
	      }

	      return tempUser;
	   }
	   
	@Override
	public void onErrorResponse(VolleyError error, String apiMethod) {
		super.onErrorResponse(error, apiMethod);
		progressDiv.setVisibility(View.GONE);
	}
	
	/////////////User Uploaded image
	public void setUserImage(String imagePath){
		
		// Decodes the image for the dialog preview, marks the photo as present and keeps a file
		// URI for the upload. It writes to addPictureDialogImage, so the review dialog must have
		// been opened first.
		Bitmap myBitmap = ImageUtil.decodeFile(imagePath);
		addPictureDialogImage.setImageBitmap(myBitmap);
		addPictureDialogIsImagePresent = true;
		
		File file = new File(imagePath);
		userImageURI = Uri.fromFile(file);
	}
	
	@Override
	public void onUploadDone(String imageURL) {
		uploadedImageUrl = imageURL;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user", SessionManager.getSessionUserID(getActivity())+"");
		params.put("recipe", "" + recipeId);
		params.put("picture", imageURL);
		params.put("comment", pictureCommentParam);
		placeRequest("addpicturecomment",
				PictureCommentResponseVO.class, params, false);
	}

	@Override
	public void onErrorUpload(int errorCode, String errorMessage) {
		// Closes the progress dialog that Send opened, and no comment is posted, since the review
		// dialog has already closed.
		dismissProgressDialog();
		Util.toast("Unable to upload the photo", getActivity());
		
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
