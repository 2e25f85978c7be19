/*
 * Builds one banner slide in code. newInstance stores the image URL, title, type and link in the
 * arguments Bundle and keeps the click listener in a field. onCreateView reads these back, stacks
 * the title over a cropped image in a FrameLayout, has Picasso fill the image and wires the tap.
 */
package com.bravalia.hindicalender.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

/** A slide of the home banner: its image and title; a tap hands its link and type to the BannerClickListener. */
public class BannerFragment extends Fragment {

    public interface BannerClickListener {
        void onBannerClick(String link, String type);
    }

    /**
     * Not saved in the arguments, so a fragment the system recreates after a configuration change
     * has no listener, and its taps then do nothing.
     */
    private BannerClickListener listener;

    public static BannerFragment newInstance(BannerClickListener listener, String image, String title, String type,
                                             String link, boolean sharable) {
        BannerFragment fragment = new BannerFragment();
        fragment.listener = listener;
        Bundle arguments = new Bundle();
        arguments.putString("image", image);
        arguments.putString("title", title);
        arguments.putString("type", type);
        arguments.putString("link", link);
        arguments.putBoolean("sharable", sharable);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws if the fragment was made without newInstance, because it then has no arguments.
        Bundle arguments = requireArguments();
        FrameLayout slide = new FrameLayout(requireContext());
        ImageView image = new ImageView(requireContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        slide.addView(image);
        TextView title = new TextView(requireContext());
        title.setText(arguments.getString("title"));
        // Added after the image, so FrameLayout draws the title on top, pinned to the bottom edge.
        slide.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Picasso loads in the background, so the image stays empty until the download arrives and
        // stays empty if the download fails.
        Picasso.with(requireContext()).load(arguments.getString("image")).into(image);
        slide.setOnClickListener(v -> {
            // Link and type are read from the same Bundle at the moment of the tap.
            if (listener != null) listener.onBannerClick(arguments.getString("link"), arguments.getString("type"));
        });
        return slide;
    }
}
