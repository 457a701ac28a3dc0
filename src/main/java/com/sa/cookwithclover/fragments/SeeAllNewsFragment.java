/*
 * Shows a news list backed by SeeAllNewsAdapter, with a back control that closes the host activity
 * using slide animations.
 */
package com.sa.cookwithclover.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.sa.cookwithclover.R;
import com.sa.cookwithclover.adapter.SeeAllNewsAdapter;

public class SeeAllNewsFragment extends BaseFragment {

    SeeAllNewsAdapter adapter;
    @InjectView(R.id.see_all_news_screen_listView) ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.see_all_news_fragment,container,false);
        ButterKnife.inject(this, mView);

        getArguments();

        // The adapter is built from the activity alone and attached; nothing else in this class
        // feeds it data.
        adapter = new SeeAllNewsAdapter(getActivity());
        listView.setAdapter(adapter);


        return mView;
    }

    @OnClick(R.id.see_all_news_screen_back_layout)
    public void backClicked(){
        getActivity().finish();
        // Called after finish so these animations are used as the activity closes.
        getActivity().overridePendingTransition(R.anim.slide_out_left, R.anim.slide_out_right);
    }

}
