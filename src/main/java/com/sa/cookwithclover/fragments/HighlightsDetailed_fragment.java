/*
 * Fragment that reads the "position" argument, takes the Highlight at that index from
 * CloverClubManager's highlights list and fills a title TextView and an ImageView from it.
 */
package com.sa.cookwithclover.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.modal.Highlight;
import com.sa.cookwithclover.uimodals.CloverClubManager;
import com.sa.cookwithclover.util.Util;
import com.squareup.picasso.Picasso;

/**
 * Shows the title and main image of the highlight held in CloverClubManager at the "position"
 * argument.
 */
public class HighlightsDetailed_fragment extends BaseFragment {

    /**
     * Stays 0 when there are no arguments or no "position" key, so the first highlight is shown;
     * the index must lie within the highlights list.
     */
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.highlights_detailed_fragment, container, false);
        TextView title = (TextView) mView.findViewById(R.id.highlights_detailed_title);
        ImageView image = (ImageView) mView.findViewById(R.id.highlights_detailed_image);

        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position", 0);
        }

        Highlight highlight = CloverClubManager.getInstance().getHighlights().get(position);
        // The title and image are only set when Util.getNullCheck accepts the value; otherwise the
        // layout's own content stays.
        if (Util.getNullCheck(highlight.getPostTitle()))
            title.setText(highlight.getPostTitle());

        String url = highlight.getMainImage();
        if (Util.getNullCheck(url)) {
            // Picasso loads the image asynchronously and shows the noimage placeholder until it
            // arrives.
            Picasso.with(getActivity())
                    .load(url)
                    .placeholder(R.drawable.noimage)
                    .into(image);
        }

        return mView;
    }
}
