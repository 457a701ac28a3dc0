/*
 * Gallery tab fragment that inflates the shared clover_club_tab_list layout, keeps it in
 * BaseFragment's mView and attaches a new CloverGalleryTabAdapter, built with the host activity,
 * to its list view.
 */
package com.sa.cookwithclover.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.adapter.CloverGalleryTabAdapter;

/**
 * Gallery tab of the Clover Club pager; the adapter reads its rows from CloverClubManager.
 */
public class CloverClubGalleryTab_fragment extends BaseFragment {

    /**
     * Replaced by a new adapter each time the view is created.
     */
    CloverGalleryTabAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.clover_club_tab_list, container, false);
        ListView listView = (ListView) mView.findViewById(R.id.clover_club_tab_listView);

        adapter = new CloverGalleryTabAdapter(getActivity());
        listView.setAdapter(adapter);

        return mView;
    }
}
