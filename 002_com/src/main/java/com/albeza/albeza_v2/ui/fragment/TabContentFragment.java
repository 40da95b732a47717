/*
 * Shows one centred TextView holding the title given to newInstance.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * One page of the sliding-tab test screen: shows the title of its tab.
 */
public class TabContentFragment extends Fragment {

    private static final String KEY_TITLE = "title";

    /**
     * The title goes into the arguments Bundle so it survives the framework recreating the
     * fragment. onCreateView reads it back under the same key.
     */
    public static TabContentFragment newInstance(String title) {
        TabContentFragment fragment = new TabContentFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(getArguments().getString(KEY_TITLE));
        return textView;
    }
}
