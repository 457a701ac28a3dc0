/*
 * Shows a five-page help walkthrough in which the ViewPager's current page decides the description
 * text, the visible arrow images and the visible buttons. onCreateView inflates and binds the
 * layout, prepares the TextSwitcher and animations, and then registers a page listener that maps
 * each position from 0 to 4 to an entry of textArray and a visibility set. The bottom panel slides
 * up first, and that animation's end callback fades in the top panel. The got-it and skip buttons
 * both hand control to the host activity's item-click handler.
 */
package com.sa.cookwithclover.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.activity.HomeScreen_Activity;
import com.sa.cookwithclover.adapter.GetStartedAdapter;
import com.sa.cookwithclover.view.RobotoRegularTextView;
import com.viewpagerindicator.CirclePageIndicator;

public class Help_fragment extends BaseFragment implements
		ViewSwitcher.ViewFactory {
	@InjectView(R.id.help_screen_got_it)
	TextView gotItText;

	@InjectView(R.id.help_screen_skip)
	TextView skip;
	@InjectView(R.id.help_screen_leftImage)
	ImageView leftImage;

	@InjectView(R.id.help_screen_rightImage)
	ImageView rightImage;

	@InjectView(R.id.help_screen_description_text)
	TextSwitcher descriptionText;

	@InjectView(R.id.help_screen_bottomDiv)
	View bottomDiv;
	@InjectView(R.id.help_screen_topDiv)
	View topDiv;

	@InjectView(R.id.help_screen_view_pager)
	ViewPager viewPager;
	@InjectView(R.id.help_screen_indicator)
	CirclePageIndicator indicator;
	GetStartedAdapter adapter;


	

	Animation slideFromDown, fadeIn, in, out;


	/**
	 * Holds one entry per help page, indexed by pager position. onPageSelected only handles
	 * positions 0 to 4, which matches these five entries, so any further page would get no text.
	 */
	String[] textArray = new String[] {				
			"Register via Facebook, Twitter or manually and create a new account",					
			"Use the menu on the left to navigate",					
			"Recipes can be filtered by Mealtime, Cuisine, Dietary Requirements, Ingredients and Preparation Time",					
			"Rate or review a recipe or add it to your favourites, shopping list, meal plan or share with a friend",					
			"Use Clover Club to access latest news from the show, tips and tricks, as well as fabulous competitions" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The layout is kept in the inherited mView and must be inflated before ButterKnife.inject
		// binds it. The hint text has no injected field, so it is looked up directly.
		mView = inflater.inflate(R.layout.help_fragment, container, false);
		ButterKnife.inject(this, mView);
		final TextView hint = (TextView) mView.findViewById(R.id.get_hint_text);
		
		
		
		/*
		 * Here, we set up our Slide-in animation for the bottomDiv and Fade in for the topDiv. This is done using a
		 * AnimationListener which waits until the slide-in is complete before fading in the topDiv.
		 */

		topDiv.setVisibility(View.INVISIBLE);
		// The factory must be set before the first setText, because the switcher builds its two
		// child text views through makeView and setText writes into them.
		descriptionText.setFactory(this);
       
		fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
		in = AnimationUtils
				.loadAnimation(getActivity(), R.anim.fade_in);
		out = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
	
		// Shows the first text up front, because the page listener is registered later and does
		// not report the initial page 0.
		descriptionText.setText(textArray[0]);
		descriptionText.startAnimation(out);
		descriptionText.startAnimation(in);
		adapter = new GetStartedAdapter(getActivity());
		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);
		// density converts dp to pixels, so on a density of 2.0 the dot radius of 4 * density is 8
		// px. The padding values below are raw pixels and do not scale.
		float density = getResources().getDisplayMetrics().density;
		indicator.setBackgroundColor(0x5DAA);
		indicator.setPadding(5, 2, 5, 2);
		indicator.setStrokeColor(0);
		indicator.setRadius(4 * density);
		indicator.setPageColor(0x66FFFFFF);
		indicator.setFillColor(0XFFFFFFFF);
		
		slideFromDown = AnimationUtils.loadAnimation(getActivity(),
				R.anim.help_screen_slide_up);
		// setAnimation attaches the slide without starting it, and it runs when bottomDiv is next
		// drawn, which is after the listener below is set.
		bottomDiv.setAnimation(slideFromDown);
				

		slideFromDown.setAnimationListener(
				new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {					

						// topDiv stays INVISIBLE from onCreateView until this point, so it only
						// appears once the slide-up has finished.
						topDiv.setVisibility(View.VISIBLE);
						topDiv.startAnimation(fadeIn);
					}
				});

		   
	
		// hint is a final local from onCreateView so that this listener can capture it.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(final int position) {
				// Positions 1 to 3 share one state: both arrows, skip and the indicator are shown
				// and the hint is hidden. Position 0 additionally hides the left arrow and shows
				// the hint. Position 4 shows got-it and hides skip, the indicator and the right
				// arrow. Any other position changes nothing.
				if (position == 0) {
					gotItText.setVisibility(View.GONE);
					skip.setVisibility(View.VISIBLE);
					indicator.setVisibility(View.VISIBLE);
					indicator.setCurrentItem(position);
					hint.setVisibility(View.VISIBLE);
					leftImage.setVisibility(View.GONE);
					rightImage.setVisibility(View.VISIBLE);
					descriptionText.setText(textArray[position]);
					descriptionText.startAnimation(out);
					descriptionText.startAnimation(in);
                    
				}else if (position == 1) {
					gotItText.setVisibility(View.GONE);
					skip.setVisibility(View.VISIBLE);
					indicator.setVisibility(View.VISIBLE);
					indicator.setCurrentItem(position);
					hint.setVisibility(View.GONE);
					leftImage.setVisibility(View.VISIBLE);
					rightImage.setVisibility(View.VISIBLE);
					descriptionText.setText(textArray[position]);
					descriptionText.startAnimation(out);
					descriptionText.startAnimation(in);
                    
				}else if (position == 2) {
					gotItText.setVisibility(View.GONE);
					skip.setVisibility(View.VISIBLE);
					indicator.setVisibility(View.VISIBLE);
					indicator.setCurrentItem(position);
					hint.setVisibility(View.GONE);
					leftImage.setVisibility(View.VISIBLE);
					rightImage.setVisibility(View.VISIBLE);
					descriptionText.setText(textArray[position]);
					descriptionText.startAnimation(out);
					descriptionText.startAnimation(in);
					
				}else if (position == 3) {
					gotItText.setVisibility(View.GONE);
					skip.setVisibility(View.VISIBLE);
					indicator.setVisibility(View.VISIBLE);
					indicator.setCurrentItem(position);
					hint.setVisibility(View.GONE);
					leftImage.setVisibility(View.VISIBLE);
					rightImage.setVisibility(View.VISIBLE);
					descriptionText.setText(textArray[position]);
					descriptionText.startAnimation(out);
					descriptionText.startAnimation(in);
					
				}else if (position == 4) {
					gotItText.setVisibility(View.VISIBLE);
					skip.setVisibility(View.GONE);
					indicator.setVisibility(View.GONE);
					indicator.setCurrentItem(position);
					hint.setVisibility(View.GONE);
					leftImage.setVisibility(View.VISIBLE);
					rightImage.setVisibility(View.GONE);
					descriptionText.setText(textArray[position]);
					descriptionText.startAnimation(out);
					descriptionText.startAnimation(in);
				} 
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		return mView;
	}

	/**
	 * Both handlers cast the host to HomeScreen_Activity, so a different host activity throws
	 * ClassCastException. Got-it and skip make the same call, with null views and position 0.
	 */
	@OnClick(R.id.help_screen_got_it)
	public void gotItClicked() {
		((HomeScreen_Activity) getActivity()).onItemClick(null, null, 0, 0);

	}
	
	@OnClick(R.id.help_screen_skip)
	public void skipClicked() {
		((HomeScreen_Activity) getActivity()).onItemClick(null, null, 0, 0);

	}

	@Override
	public View makeView() {

		// The TextSwitcher calls this once for each of its two children, so every help text is
		// white, centred horizontally, aligned to the top and 18 sp in size.
		RobotoRegularTextView t = new RobotoRegularTextView(getActivity());
		t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		t.setTextColor(getResources().getColor(R.color.white));
		t.setTextSize(18);
		return t;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();		
	}

	@Override
	public void onAPIResponse(Object response, String apiMethod) {
		super.onAPIResponse(response, apiMethod);
	}
	
	@Override

	public void onErrorResponse(VolleyError error, String apiMethod) {
		super.onErrorResponse(error, apiMethod);	
	}
}
