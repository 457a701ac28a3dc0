/*
 * Shows the pictures of one album in a ViewPager, with a title, a "current /total" counter and
 * arrow buttons that wrap around. onCreateView reads the album position, gallery id and title from
 * its arguments. Because the local flag is true, it then takes the album at that position from the
 * shared CloverClubManager list and fills the adapter directly. The other path requests
 * "singlegallery" by id and fills the adapter in onAPIResponse. Swiping or tapping an arrow
 * updates the counter through the page-change listener.
 */
package com.sa.cookwithclover.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.adapter.GalleryAdapter;
import com.sa.cookwithclover.modal.Gallery;
import com.sa.cookwithclover.modal.SingleGalleryVO;
import com.sa.cookwithclover.uimodals.CloverClubManager;
import com.sa.cookwithclover.uimodals.CrossFader;
import com.sa.cookwithclover.util.Util;

import java.util.HashMap;
import java.util.List;

/**
 * <p/>
 * This class is used to display the images of a gallery in a pager.
 */
public class DetailedGallery_fragment extends BaseFragment {

    @InjectView(R.id.gallery_detailed_viewPager)
    ViewPager viewPager;

    @InjectView(R.id.gallery_detailed_screen_progress_div)
    View progressDiv;

    @InjectView(R.id.arrow_left)
    ImageView leftArrow;

    @InjectView(R.id.arrow_right)
    ImageView rightArrow;

    @InjectView(R.id.shownPic)
    TextView shownPic;

    @InjectView(R.id.totalPic)
    TextView totalPic;

    @InjectView(R.id.pager_title)
    TextView mPagerTiltle;

    GalleryAdapter adapter;

    private int id;

    private int position;

    private String title;


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.gallery_detailed_fragment, container, false);
        // The page-change listener below updates shownPic, so the views must be bound before it is
        // registered.
        ButterKnife.inject(this, mView);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(
                    int position,
                    float positionOffset,
                    int positionOffsetPixels
            ) {

            }

            private int getItem(int i) {
                return viewPager.getCurrentItem() + i;
            }

            @Override
            public void onPageSelected(int position) {
                // Page indexes are zero-based and the counter is one-based. For example, selecting
                // page 0 shows "1", and selecting page 4 shows "5".
                shownPic.setText("" + (position + 1));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position", 0);
            id = bundle.getInt("id", 0);
            title = bundle.getString("title");
        }
        mPagerTiltle.setText(title);

        // With this flag set to true, apiBugFix runs, and the album comes from data already held
        // in CloverClubManager rather than from the network.
        boolean api_fixed = true;

        if (api_fixed) {
            apiBugFix();
        } else {
            normalFlow();
        }
        return mView;
    }

    /**
     * The adapter is set before the request is placed, so the arrow handlers can read its count
     * while the list is still empty.
     */
    private void normalFlow() {
        adapter = new GalleryAdapter(getActivity());
        viewPager.setAdapter(adapter);

        placeSingleGalleryRequest();
    }

    /**
     * Wraps from the first page to the last. For example, with 5 pages on page 0, previousPage
     * becomes -1, which is reset to 4. The handler needs an adapter on the pager, and both load
     * paths set one.
     */
    @OnClick(R.id.arrow_left)
    public void goPrev() {
        // Get current page
        int currentPage = viewPager.getCurrentItem();
        // Get number of pages
        int totalPages = viewPager.getAdapter().getCount();
        // Move to the previous page (or to the last if the currentPage is
        // first)
        int previousPage = currentPage - 1;
        if (previousPage < 0) {
            previousPage = totalPages - 1;
        }
        viewPager.setCurrentItem(previousPage, true);
    }

    /**
     * Wraps from the last page to the first. For example, with 5 pages on page 4, nextPage becomes
     * 5, and since 5 >= 5 it becomes 0.
     */
    @OnClick(R.id.arrow_right)
    public void goNext() {
        // Get current page
        int currentPage = viewPager.getCurrentItem();
        // Get number of pages
        int totalPages = viewPager.getAdapter().getCount();
        // Move to the next page (or to the first if the currentPage is the
        // last/end)
        int nextPage = currentPage + 1;
        if (nextPage >= totalPages) {
            nextPage = 0;
        }
        viewPager.setCurrentItem(nextPage, true);
    }


    private void apiBugFix() {
        adapter = new GalleryAdapter(getActivity());
        // position must be a valid index into CloverClubManager's album list, or get throws. The
        // adapter is given both the size and the list of the same gallery.
        adapter.setSize(CloverClubManager.getInstance().getAlbum().get(position).getGallery().size());
        adapter.setData(CloverClubManager.getInstance().getAlbum().get(position).getGallery());

        viewPager.setAdapter(adapter);

        // The counter starts at "1" to match the pager's initial page 0, and the total is shown
        // with a leading slash, for example "/12".
        shownPic.setText("1");
        totalPic.setText("/" + CloverClubManager.getInstance().getAlbum().get(position).getGallery().size());

        // The progress view is faded out and the pager faded in as soon as the local data is set,
        // since there is no request to wait for.
        new CrossFader(progressDiv, viewPager, 400).start();
    }


    private void placeSingleGalleryRequest() {

        // When offline, only a toast is shown. The progress view is made visible only once a
        // request is actually placed.
        if (Util.isNetworkStatusAvialable(getActivity())) {
            progressDiv.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("gallery", "" + id);
            placeRequest("singlegallery", SingleGalleryVO.class, params, false);
        } else {
            Util.toast(getResources().getString(R.string.internet_connection_error), getActivity());
        }
    }

    private void initData() {

    }

    @Override
    public void onAPIResponse(
            Object response,
            String apiMethod
    ) {
        super.onAPIResponse(response, apiMethod);
        // The cross-fade runs before status is checked, so the pager is revealed even on failure.
        // On success, the adapter takes the size and the list, and an empty list raises the "No
        // images in gallery" dialog.
        if (apiMethod.equals("singlegallery")) {
            new CrossFader(progressDiv, viewPager, 400).start();
            boolean status = ((SingleGalleryVO) response).getStatus();
            String msg = ((SingleGalleryVO) response).getMsg();

            if (status) {
                List<Gallery> data = ((SingleGalleryVO) response).getAlbum().getGallery();

                adapter.setSize(data.size());
                adapter.setData(data);
                adapter.notifyDataSetChanged();

                if (data.size() < 1) {
                    showCustomErrorDialog("No images in gallery", true, false, true);
                }

            } else {
                showCustomErrorDialog(msg, true, false, true);
            }
        }
    }

    @Override
    public void onErrorResponse(
            VolleyError error,
            String apiMethod
    ) {
        // Only delegates, so failures of "singlegallery" are handled by BaseFragment.
        super.onErrorResponse(error, apiMethod);
    }
}
