/*
 * Shows the splash screen, loads the recipe filter options from the server, then opens either the
 * home or the login screen. onCreateView binds the views, keeps any notification type and id from
 * the arguments, starts the animations and schedules the filter request two seconds later.
 * onAPIResponse labels and orders the filter groups, stores them in RecipeFilterManager and passes
 * the notification values to the next activity before finishing this one.
 */
package com.sa.cookwithclover.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.activity.Login_Registration_Activity;
import com.sa.cookwithclover.manager.RecipeFilterManager;
import com.sa.cookwithclover.manager.SessionManager;
import com.sa.cookwithclover.modal.Cookingtime;
import com.sa.cookwithclover.modal.Cuisines;
import com.sa.cookwithclover.modal.Dietry;
import com.sa.cookwithclover.modal.Ingredient;
import com.sa.cookwithclover.modal.Mealtime;
import com.sa.cookwithclover.modal.RecipeFilterVO;
import com.sa.cookwithclover.uimodals.IRecipeFilter;
import com.sa.cookwithclover.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SplashScreen_fragment extends BaseFragment{

	/**
	 * Delay in milliseconds before the filter request is sent so the animations can play; 2000
	 * gives a two-second splash.
	 */
	private static int SPLASH_TIME_OUT = 2000;

	@InjectView(R.id.splash_screen_logo_image) ImageView logoImage;
	@InjectView(R.id.splash_screen_logo_Text) ImageView logoText;
	@InjectView(R.id.splash_screen_logoDiv) View logoDiv;
	@InjectView(R.id.splash_screen_progress_indicator) ProgressBar pdIndicator;
	Animation fadeIn;
	Animation fadeOut;
	Animation slideFromDown;
	Animation slideFromLeft;
	Animation slideFromRight;
	SharedPreferences prefs = null;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Notification type and id from the fragment arguments; both stay null when there are no
	 * arguments or keys, and are forwarded as is.
	 */
	String notificationType;
	String notificationId;

	// ######### Starter of life-cycle methods (Override Methods) #############


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mView = inflater.inflate(R.layout.splash_screen_fragment,container, false);
		// Binding must follow inflation, since the animation calls below use the injected views.
		ButterKnife.inject(this, mView);
		Bundle bundle = getArguments();
		if(bundle != null){
			notificationType = bundle.getString("notificationType",null);
			notificationId = bundle.getString("notificationId",null);
		}

		 fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.splash_fade_in);
		logoImage.setAnimation(fadeIn);
		slideFromDown = AnimationUtils.loadAnimation(getActivity(), R.anim.splash_indicator_slide_up);
		pdIndicator.startAnimation(slideFromDown);

		final Animation logoTextFadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.splash_fade_in);
		// Chains the animations: the logo text fades in only after the logo image's fade-in ends.
		fadeIn.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				logoText.startAnimation(logoTextFadeIn);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		// The Handler is created on the thread running onCreateView, so the delayed request runs
		// on that same thread after SPLASH_TIME_OUT.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable(){
			
			public void run(){
				placeRecipeFilterRequest();
			}
		}, SPLASH_TIME_OUT);

		return mView;
	}

	// ######### Internal Implementation Methods (Private Methods) #############

	private void placeRecipeFilterRequest(){
		try{
			HashMap<String, String> map = new HashMap<String, String>();
			// The request carries an empty parameter map. When offline, the user gets an error
			// dialog and the progress bar is hidden instead, and no navigation happens.
			if(Util.isNetworkStatusAvialable(getActivity())){
				placeRequest("api/cloverfilters", RecipeFilterVO.class, map, false);
			}else{
				showCustomErrorDialog(getResources().getString(R.string.internet_connection_error), true, false, true);
				pdIndicator.setAnimation(null);
				pdIndicator.setVisibility(View.GONE);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAPIResponse(Object response, String apiMethod) {
		super.onAPIResponse(response, apiMethod);
		// Only the filter call is handled. The response is cast to RecipeFilterVO, and each group
		// gets the display name shown for it.
		if(apiMethod.equals("api/cloverfilters")){
			List<IRecipeFilter> recipeFilters = new ArrayList<IRecipeFilter>();

			Mealtime mealTime =((RecipeFilterVO)response).getMealtime();
			mealTime.setName("Meal Time");

			Cuisines cuisines =((RecipeFilterVO)response).getCuisines();
			cuisines.setName("Cuisine");

			((RecipeFilterVO)response).getMealtype();

			Cookingtime cookingTime =((RecipeFilterVO)response).getCookingtime();
			cookingTime.setName("Preparation Time");


			Dietry dietry =((RecipeFilterVO)response).getDietry();
			dietry.setName("Dietary Requirements");

			Ingredient ingredients =((RecipeFilterVO)response).getIngredient();
			ingredients.setName("Ingredients");

			// Removes every "None" entry, ignoring case. i-- keeps the index on the element that
			// slid into the removed slot, so for [None, None, Vegan] both None entries go and
			// Vegan ends at index 0.
			for(int i=0;i<dietry.getData().size();i++){
				if(dietry.getData().get(i).equalsIgnoreCase("None")){
					dietry.getData().remove(i--);
				}
			}


			// This order fixes the filter positions, so index 2 in the log below is the dietary
			// group after its None entries were removed.
			recipeFilters.add(mealTime);
			recipeFilters.add(cuisines);
			recipeFilters.add(dietry);
			recipeFilters.add(ingredients);
			recipeFilters.add(cookingTime);
			RecipeFilterManager.getInstance().setRecipeFilters(recipeFilters);

			Log.i("REciepeeee",""+RecipeFilterManager.getInstance().getRecipeFilters().get(2).getData().size());

			// Either branch forwards the notification values and finishes the hosting activity, so
			// back navigation does not return to the splash.
			if(SessionManager.isUserSessionValid(getActivity())){
				Intent intent = new Intent(getActivity(),HomeScreen_Activity.class);
				intent.putExtra("notificationType", notificationType);
				intent.putExtra("notificationId", notificationId);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				getActivity().finish();
			}else{
				Intent intent = new Intent(getActivity(),Login_Registration_Activity.class);
				intent.putExtra("notificationType", notificationType);
				intent.putExtra("notificationId", notificationId);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				getActivity().finish();
			}
		}

	}

	@Override
	public void onErrorResponse(VolleyError error, String apiMethod) {
		super.onErrorResponse(error, apiMethod);
	}


}
