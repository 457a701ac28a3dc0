/*
 * Shows a single news item fetched from the server. onCreateView inflates and binds the views,
 * reads "id" from the arguments and places a "singlenews" request for that id. The answer arrives
 * in onAPIResponse, which cross-fades from progressDiv to mainDiv. On success it stores the news
 * and fills the views through initData; otherwise it shows the server message in an error dialog.
 * The news field is set only on success, so initData must not run before that.
 */
package com.sa.cookwithclover.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.modal.NewsDetailed;
import com.sa.cookwithclover.modal.SingleNewsVO;
import com.sa.cookwithclover.uimodals.CrossFader;
import com.sa.cookwithclover.util.Util;

import java.util.HashMap;

public class DetailedNews_fragment extends BaseFragment{
	@InjectView(R.id.news_detailed_screen_title) TextView title;
	@InjectView(R.id.news_detailed_screen_content) TextView content;
	@InjectView(R.id.news_detailed_screen_time) TextView time;
	@InjectView(R.id.news_detailed_screen_image) ImageView image;
	@InjectView(R.id.news_detailed_screen_progress_div) View progressDiv;
    @InjectView(R.id.news_detailed_screen_mainDiv) View mainDiv;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;
	NewsDetailed news;
	private int position;
	/**
	 * Sent to the server as the "news" parameter. It stays 0 when there are no arguments or the
	 * key is missing.
	 */
	private int id;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mView = inflater.inflate(R.layout.news_detailed_fragment, container, false);
		ButterKnife.inject(this, mView);
		
		Bundle bundle = getArguments();
		if(bundle != null){
			position  = bundle.getInt("position", 0);
			id  = bundle.getInt("id", 0);
		}
		
		imageLoader = ImageLoader.getInstance();
		// The same placeholder is used while loading, for an empty URI and on failure. RGB_565
		// uses two bytes per pixel instead of four, with no alpha.
		options = new DisplayImageOptions.Builder()
												.showImageOnLoading(R.drawable.noimage)
												.showImageForEmptyUri(R.drawable.noimage)
												.showImageOnFail(R.drawable.noimage)
												.cacheInMemory(true)
												.cacheOnDisk(true)
												.considerExifParams(true)
												.bitmapConfig(Bitmap.Config.RGB_565)
												.build();		
		// Must come after ButterKnife.inject, because the request path shows progressDiv.
		placeGetSingleNewsRequest();
		
		return mView;
	}
	
	private void placeGetSingleNewsRequest() {
        // When offline, a toast is shown, no request is made and progressDiv keeps the visibility
        // it has in the layout.
        if (Util.isNetworkStatusAvialable(getActivity())) {
            progressDiv.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<String, String>();
            // The int id becomes a string parameter, so 42 is sent as "42".
            params.put("news", id+"");
            // The "singlenews" key must match the check in onAPIResponse, or the answer is never
            // applied to the views.
            placeRequest("singlenews", SingleNewsVO.class, params, false);
        } else
            Util.toast(getResources().getString(R.string.internet_connection_error),getActivity());
    }
	
	private void initData(){
		title.setText(news.getNewsTitle());
		// The content is HTML, so it is turned into styled text instead of showing raw tags.
		content.setText(Html.fromHtml(news.getNewsContent()));
		// The publish date is narrowed to an int before Util.getTimeStamp formats it.
		time.setText(Util.getTimeStamp(news.getPublishDate().intValue()));
		String url = news.getFeaturedImage().getImage();
		imageLoader.displayImage(url, image, options);
	}
	
	
	@OnClick(R.id.news_detailed_screen_back_layout)
	public void backClicked(){
		getActivity().finish();
		getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
	}
	
	@Override
    public void onAPIResponse(Object response, String apiMethod) {
        super.onAPIResponse(response, apiMethod);

        // Responses for any other API method get only the base-class handling.
        if(apiMethod.equals("singlenews")){
            // The cross-fade runs before the status check, so the progress view is replaced by the
            // main view on failure as well.
            new CrossFader(progressDiv, mainDiv, 400).start();
            boolean status = ((SingleNewsVO)response).getStatus();
            String msg = ((SingleNewsVO)response).getMsg();
            if(status){
            	news = ((SingleNewsVO)response).getNews();
            	initData();
            }
            else{
                showCustomErrorDialog(msg, true, false, true);
            }
        }
    }
	
	@Override
    public void onErrorResponse(VolleyError error, String apiMethod) {
        super.onErrorResponse(error, apiMethod);
    }
}
