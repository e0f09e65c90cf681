/*
 * Shows one network image as a page. newInstance puts the URL into the fragment's arguments, and
 * onCreateView reads it back and has Glide load it into the image view. A tap on the image
 * finishes the hosting activity, which closes the whole browser, not just this page.
 */
package com.solrovik.ballstarproject.fragment.photo_fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrovik.ballstarproject.R;
import com.bumptech.glide.Glide;

/**
 * 图片浏览的一页：显示一张网络图片，点图片关闭浏览
 */
public class PhotoFragment extends Fragment {

    private static final String ARG_URL = "url";

    /**
     * The URL travels in the arguments Bundle rather than a field because the framework keeps
     * arguments when it recreates the fragment.
     */
    public static PhotoFragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        ImageView image = (ImageView) view.findViewById(R.id.photo_image);
        // With no arguments set, the URL is null and the Glide load is still started with it.
        String url = getArguments() != null ? getArguments().getString(ARG_URL) : null;
        Glide.with(this).load(url).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached, so a late tap does nothing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        return view;
    }
}
