/*
 * Shows the Clover Club screen as three pager tabs, Highlights, Gallery and News, filled from one
 * "cloverclub" server request. onCreateView inflates and binds the views, reports a screen view to
 * the analytics tracker, starts the request and installs a page listener that restyles the tab
 * headers. Tapping a header moves the pager to that page. A successful reply stores the
 * highlights, album and news lists in CloverClubManager and only then gives the pager its adapter,
 * so until then the pager has no pages.
 */
package com.sa.cookwithclover.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.sa.cookwithclover.MyApplication;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.modal.Album;
import com.sa.cookwithclover.modal.CloverClubVO;
import com.sa.cookwithclover.modal.Highlight;
import com.sa.cookwithclover.modal.News;
import com.sa.cookwithclover.uimodals.CloverClubManager;
import com.sa.cookwithclover.uimodals.CrossFader;
import com.sa.cookwithclover.util.Util;

import java.util.HashMap;
import java.util.List;

public class CloverClub_fragment extends BaseFragment{

	private CloverClubPagerAdapter adapter;
	/**
	 * Bound by ButterKnife.inject in onCreateView and null until then.
	 */
	@InjectView(R.id.pager) ViewPager pager;
	@InjectView(R.id.clover_club_highlights_div) View highlightsDiv;
	@InjectView(R.id.clover_club_gallery_div) View galleryDiv;
	@InjectView(R.id.clover_club_news_div) View newsDiv;
	@InjectView(R.id.clover_club_highlights_div_text) TextView highlightsDivText;
	@InjectView(R.id.clover_club_gallery_div_text) TextView galleryDivText;
	@InjectView(R.id.clover_club_news_div_text) TextView newsDivText;
	@InjectView(R.id.clover_club_progress_div) View progressDiv;
	@InjectView(R.id.clove_club_main_div) View mainDiv;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mView = inflater.inflate(R.layout.clover_club_fragment, container, false);
		// Must follow inflation, because binding searches mView for the IDs.
		ButterKnife.inject(this, mView);
		
		Tracker t = MyApplication.tracker(); 
		t.setScreenName("Clover Club"); 
		t.send(new HitBuilders.ScreenViewBuilder().build());
		
		// Sends the request now; the pager stays empty until onAPIResponse sets its adapter.
		placeGetCloverClubRequest();
		
				pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {        
	  
			        @Override
			        public void onPageSelected(int position) {
			        	// The selected tab gets a white background and blue text, the others blue
			        	// with white text, and the outer tabs use rounded drawables when
			        	// unselected. For position 1, Gallery turns white, Highlights takes the
			        	// left-rounded blue and News the right-rounded blue. Any other position
			        	// changes nothing.
			        	if(position == 0){
			        		highlightsDiv.setBackgroundResource(R.color.white);
			        		highlightsDivText.setTextColor(getResources().getColor(R.color.app_blue));
			        		galleryDiv.setBackgroundResource(R.color.app_blue);
			        		galleryDivText.setTextColor(getResources().getColor(R.color.white));
			        		newsDiv.setBackgroundResource(R.drawable.blue_right_round_corner);
			        		newsDivText.setTextColor(getResources().getColor(R.color.white));
			        	}else if(position == 1){
			        		highlightsDiv.setBackgroundResource(R.drawable.blue_left_round_corner);
			        		highlightsDivText.setTextColor(getResources().getColor(R.color.white));
			        		galleryDiv.setBackgroundResource(R.color.white);
			        		galleryDivText.setTextColor(getResources().getColor(R.color.app_blue));
			        		newsDiv.setBackgroundResource(R.drawable.blue_right_round_corner);
			        		newsDivText.setTextColor(getResources().getColor(R.color.white));
			        	}else if(position == 2){
			        		highlightsDiv.setBackgroundResource(R.drawable.blue_left_round_corner);
			        		highlightsDivText.setTextColor(getResources().getColor(R.color.white));
			        		galleryDiv.setBackgroundResource(R.color.app_blue);
			        		galleryDivText.setTextColor(getResources().getColor(R.color.white));
			        		newsDiv.setBackgroundResource(R.color.white);
			        		newsDivText.setTextColor(getResources().getColor(R.color.app_blue));
			        	}
			        		        	
			        }        
			        @Override
			        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
			        }        
			        @Override
			        public void onPageScrollStateChanged(int state) {
			        }                
			    }); 
		
		
		return mView;
	}
	
	@OnClick(R.id.clover_club_highlights_div) public void highlightsClicked(){
		// true animates the scroll; the page listener then restyles the headers.
		pager.setCurrentItem(0, true);
	}
	
	@OnClick(R.id.clover_club_gallery_div) public void galleryClicked(){
		pager.setCurrentItem(1, true);
	}
	
	@OnClick(R.id.clover_club_news_div) public void newsClicked(){
		pager.setCurrentItem(2, true);
	}
	
	
	
	private void placeGetCloverClubRequest(){
		// Offline, no request is sent: a toast is shown and the main content is hidden, and no
		// reply will come to undo that.
		if(Util.isNetworkStatusAvialable(getActivity())){
			progressDiv.setVisibility(View.VISIBLE);
			HashMap<String, String> params = new HashMap<String, String>();
			// Empty parameters with isPost false; the reply's apiMethod is matched against
			// "cloverclub" in onAPIResponse.
			placeRequest("cloverclub", CloverClubVO.class, params, false);
		}else{
			Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
			mainDiv.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onAPIResponse(Object response, String apiMethod) {
		super.onAPIResponse(response, apiMethod);
		
		// Runs for every reply, before the method and isAdded checks.
		new CrossFader(progressDiv, mainDiv, 400).start();
		
		// A reply that comes after the screen has been left (it has no activity then) is dropped.
		if(apiMethod.equals("cloverclub") && isAdded()){
			// The cast relies on the request having been placed with CloverClubVO.class.
			List<Highlight> highlights = ((CloverClubVO)response).getHighlights();
			List<Album> album = ((CloverClubVO)response).getAlbum();
			List<News> news = ((CloverClubVO)response).getNews();
			
			// The lists are stored in the shared manager before the adapter is built.
			CloverClubManager.getInstance().setHighlights(highlights);
			CloverClubManager.getInstance().setAlbum(album);
			CloverClubManager.getInstance().setNews(news);
			
			// Uses the child fragment manager, so the tab fragments belong to this screen and go
			// with its pager.
			adapter = new CloverClubPagerAdapter(getChildFragmentManager());
			pager.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
		
	}
	
	@Override
	public void onErrorResponse(VolleyError error, String apiMethod) {
		 

	        // Same as the base handler, except it hides the progress view instead of the progress
	        // dialog, shows nothing once the screen has been left, and passes finish=false, so the
	        // activity stays open after an error.
	        progressDiv.setVisibility(View.GONE);
	        // progressDiv is hidden even when the checks below return without a dialog.
	        if (error == null || error instanceof NoConnectionError || !isAdded())
	            return;

	        String errorMessage = getString(R.string.errormessage_generic);
	        if (error instanceof TimeoutError || error instanceof ParseError)
	            errorMessage = getString(R.string.errormessage_servererror);

	        showCustomErrorDialog(errorMessage, true, false, false);
	}
	
	
	/**
	 * Each successful reply builds a new adapter, and with it three new tab fragments that the
	 * adapter keeps for its lifetime.
	 */
	public class CloverClubPagerAdapter extends FragmentStatePagerAdapter {
		/**
		 * Its length is what getCount returns, so the pager has exactly three pages.
		 */
		private final String[] TITLES = { "Highlights", "Gallery", "News" };
		
		CloverClubHighlightsTab_fragment highlights = new CloverClubHighlightsTab_fragment();
		CloverClubGalleryTab_fragment gallery = new CloverClubGalleryTab_fragment();
		CloverClubNewsTab_fragment news = new CloverClubNewsTab_fragment();
	    
		public CloverClubPagerAdapter(FragmentManager fm) {
	           super(fm);
	        }

	        @Override
	        public Fragment getItem(int position) {
	            // Positions outside 0 to 2 fall back to the highlights tab.
	            switch(position){
	            	case 0:
	            		return highlights;
	            	case 1:
	            		return gallery;
	            	case 2:
	            		return news;
	            		
	            	default:
	            		return highlights;
	            }

	        }

	        @Override
	        public CharSequence getPageTitle(int position) {
	            // Indexes the array directly, so only positions 0 to 2 are valid here.
	            return TITLES[position];
	        }

	        @Override
	        public int getCount() {
	            return TITLES.length;
	        }
	    }
	
}
