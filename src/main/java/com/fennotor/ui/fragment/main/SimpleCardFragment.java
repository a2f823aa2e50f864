/*
 * Fragment page that shows the title given to getInstance. The title travels in the arguments
 * bundle under TITLE, so it is still there when the system recreates the fragment.
 */
package com.fennotor.ui.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fennotor.R;

/**
 * One page per tab behind a sliding tab strip: the page only shows its title; the screen around it
 * shows the tab's content.
 */
public class SimpleCardFragment extends Fragment {

    private static final String TITLE = "title";

    public static SimpleCardFragment getInstance(String title) {
        SimpleCardFragment fragment = new SimpleCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        // Passed through arguments rather than a constructor, because the framework recreates
        // fragments with the no-argument constructor and restores only the bundle.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fr_simple_card, container, false);
        ((TextView) view.findViewById(R.id.card_title_tv)).setText(getArguments().getString(TITLE));
        return view;
    }
}
