/*
 * Runs a five-page introduction. onCreateView binds the views and uses makeView to build the
 * TextSwitcher's children. It attaches GetStartedAdapter to the pager and the dot indicator, and
 * plays a slide-up on bottomDiv whose end fades in topDiv. When a page is selected, the listener
 * looks at its index, shows or hides the hint, arrows, skip, got-it and indicator, and switches
 * the caption to textArray at that index. Both the got-it and skip taps finish the host activity.
 */
package com.sa.cookwithclover.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.adapter.GetStartedAdapter;
import com.sa.cookwithclover.view.RobotoRegularTextView;
import com.viewpagerindicator.CirclePageIndicator;

public class GetStarted_fragment extends BaseFragment implements ViewSwitcher.ViewFactory {
    @InjectView(R.id.get_started_screen_view_pager) ViewPager viewPager;
    @InjectView(R.id.get_started_indicator) CirclePageIndicator indicator;
    @InjectView(R.id.get_started_got_it) TextView gotItText;
    @InjectView(R.id.get_started_skip) TextView skip;
    @InjectView(R.id.get_started_screen_leftImage) ImageView leftImage;
    @InjectView(R.id.get_started_screen_rightImage) ImageView rightImage;
    @InjectView(R.id.get_started_description_text) TextSwitcher descriptionText;
    @InjectView(R.id.get_started_description_bottomDiv) View bottomDiv;
    @InjectView(R.id.get_started_topDiv) View topDiv;
    GetStartedAdapter adapter;
    /**
     * One caption per page, indexes 0 to 4, matching the branches in onPageSelected.
     */
    String[] textArray = {"Register via Facebook, Twitter or manually and create a new account", "Use the menu on the left to navigate", "Recipes can be filtered by Mealtime, Cuisine, Dietary Requirements, Ingredients and Preparation Time", "Rate or review a recipe or add it to your favourites, shopping list, meal plan or share with a friend", "Use Clover Club to access latest news from the show, tips and tricks, as well as fabulous competitions"};
    /**
     * in and fadeIn are separate instances of the same fade-in: fadeIn is used for topDiv and in
     * for the caption.
     */
    Animation in, out,slideFromDown, fadeIn;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.get_started_fragment, container, false);
        ButterKnife.inject(this, mView);
        // The hint is not injected but looked up here. It is final so the page listener can
        // capture it.
        final TextView hint = (TextView) mView.findViewById(R.id.get_hint_text);
        // Hidden until the slide-up on bottomDiv ends.
        topDiv.setVisibility(View.INVISIBLE);
        
        //TextSwitcher Content
        descriptionText.setFactory(GetStarted_fragment.this);
        // The factory is set before the first setText, because TextSwitcher builds its two child
        // views through makeView.
        fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        in = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        out = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        descriptionText.setText(textArray[0]);
        // Starting in right after out replaces out on the same view, so only the fade-in is seen.
        // The same applies in every page branch.
        descriptionText.startAnimation(out);
        descriptionText.startAnimation(in);
        
        adapter = new GetStartedAdapter(getActivity());
        viewPager.setAdapter(adapter);

        // The pager already has its adapter, which the indicator needs when it is attached.
        indicator.setViewPager(viewPager);
        final float density = getResources().getDisplayMetrics().density;
        // The alpha byte of 0x5DAA is zero, so this background is fully transparent.
        indicator.setBackgroundColor(0x5DAA);
        // The padding values are raw pixels, not dp.
        indicator.setPadding(5, 2, 5, 2);
        indicator.setStrokeColor(0);
        // Converts 4dp to pixels. At density 2.0 the radius is 8px.
        indicator.setRadius(4 * density);
        // Unselected dots are white at alpha 0x66, about 40 percent. The current dot is opaque
        // white.
        indicator.setPageColor(0x66FFFFFF);
        indicator.setFillColor(0xFFFFFFFF);
        
        slideFromDown = AnimationUtils.loadAnimation(getActivity(), R.anim.help_screen_slide_up);
        // setAnimation only attaches the animation, and it starts when the view is next drawn.
        // That is why the listener added just below still catches its end.
        bottomDiv.setAnimation(slideFromDown);
        
        slideFromDown.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
               // Shown only now, so it fades in after the bottom panel has slid up.
               topDiv.setVisibility(View.VISIBLE);
               topDiv.startAnimation(fadeIn);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}});
      
         // This replaces the listener that the indicator installed on the pager in setViewPager.
         // Each branch therefore moves the indicator itself with setCurrentItem.
         viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {}
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // First page: the hint and right arrow are shown, and the left arrow is hidden
                // because there is no earlier page.
                if(position == 0){
                    hint.setVisibility(View.VISIBLE);
                    gotItText.setVisibility(View.GONE);
                    skip.setVisibility(View.VISIBLE);
                    indicator.setVisibility(View.VISIBLE);
                    indicator.setCurrentItem(position);
                    leftImage.setVisibility(View.GONE);
                    rightImage.setVisibility(View.VISIBLE);
                    descriptionText.setText(textArray[position]);
                    descriptionText.startAnimation(out);
                    descriptionText.startAnimation(in);
                }
                else if(position == 1){
                    hint.setVisibility(View.GONE);
                    gotItText.setVisibility(View.GONE);
                    skip.setVisibility(View.VISIBLE);
                    indicator.setVisibility(View.VISIBLE);
                    indicator.setCurrentItem(position);
                    leftImage.setVisibility(View.VISIBLE);
                    rightImage.setVisibility(View.VISIBLE);
                    descriptionText.setText(textArray[position]);
                    descriptionText.startAnimation(out);
                    descriptionText.startAnimation(in);
                }
                else if(position == 2){
                    hint.setVisibility(View.GONE);
                    gotItText.setVisibility(View.GONE);
                    skip.setVisibility(View.VISIBLE);
                    indicator.setVisibility(View.VISIBLE);
                    indicator.setCurrentItem(position);
                    leftImage.setVisibility(View.VISIBLE);
                    rightImage.setVisibility(View.VISIBLE);
                    descriptionText.setText(textArray[position]);
                    descriptionText.startAnimation(out);
                    descriptionText.startAnimation(in);
                }
                else if(position == 3){
                    hint.setVisibility(View.GONE);
                    gotItText.setVisibility(View.GONE);
                    skip.setVisibility(View.VISIBLE);
                    indicator.setVisibility(View.VISIBLE);
                    indicator.setCurrentItem(position);
                    leftImage.setVisibility(View.VISIBLE);
                    rightImage.setVisibility(View.VISIBLE);
                    descriptionText.setText(textArray[position]);
                    descriptionText.startAnimation(out);
                    descriptionText.startAnimation(in);
                }
                else if(position == 4){
                    hint.setVisibility(View.GONE);
                    gotItText.setVisibility(View.VISIBLE);
                    skip.setVisibility(View.GONE);
                    indicator.setVisibility(View.GONE);
                    indicator.setCurrentItem(position);
                    leftImage.setVisibility(View.VISIBLE);
                    rightImage.setVisibility(View.GONE);
                    descriptionText.setText(textArray[position]);
                    descriptionText.startAnimation(out);
                    descriptionText.startAnimation(in);
                }
            }
        });
              
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
            }
        }, 5000);
           
        return mView;
    }
    
    /**
     * Shows the coach-mark layout in a full-screen translucent dialog. A tap anywhere on the
     * overlay dismisses it.
     */
    private void showCoachMark(){
        final Dialog dialog = new Dialog(getActivity(),android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.get_started_coachmark);
        FrameLayout layout = (FrameLayout)dialog.findViewById(R.id.homeScreenOverlayLayout);
        layout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View arg0) {
              dialog.dismiss();
           }
        });
        dialog.show();
    }
    
    @OnClick(R.id.get_started_got_it)
    public void gotItClicked(){
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
    }
    
    @OnClick(R.id.get_started_skip)
    public void skipClicked(){
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
    }
    
    @Override
    public void onAPIResponse(Object response, String apiMethod) {
        super.onAPIResponse(response, apiMethod);
    }
    @Override
    public void onErrorResponse(VolleyError error, String apiMethod) {
        super.onErrorResponse(error, apiMethod);
    }

    @Override
    public View makeView() {
        RobotoRegularTextView t = new RobotoRegularTextView(getActivity());
        t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        t.setTextColor(getResources().getColor(R.color.white));
        t.setTextSize(18);
        return t;
    }
}
