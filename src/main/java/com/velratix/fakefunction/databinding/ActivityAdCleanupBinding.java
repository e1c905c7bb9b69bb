/*
 * Binds activity_ad_cleanup. bind looks up three flower images, a back icon, a progress bar, a
 * scan-line view, and progress and title text views under the LinearLayout root, then passes them
 * all to the constructor. The constructor only stores what it is given, so every lookup happens in
 * bind.
 */
package com.velratix.fakefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velratix.fakefunction.R;

/** View binding of activity_ad_cleanup. */
public final class ActivityAdCleanupBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgFlower1;
    public final ImageView imgFlower2;
    public final ImageView imgFlower3;
    public final ImageView ivBack;
    public final ProgressBar progressBar;
    /**
     * Typed as plain View, so the scan_line id may name a view of any class.
     */
    public final View scanLine;
    public final TextView tvProgress;
    public final TextView tvTitle;

    private ActivityAdCleanupBinding(LinearLayout rootView, ImageView imgFlower1, ImageView imgFlower2,
            ImageView imgFlower3, ImageView ivBack, ProgressBar progressBar, View scanLine, TextView tvProgress,
            TextView tvTitle) {
        this.rootView = rootView;
        this.imgFlower1 = imgFlower1;
        this.imgFlower2 = imgFlower2;
        this.imgFlower3 = imgFlower3;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.scanLine = scanLine;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAdCleanupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAdCleanupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the layout's own root comes back. It joins parent only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ad_cleanup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAdCleanupBinding bind(View rootView) {
        // The arguments follow the constructor's order. A missing id passes null, and a view whose
        // class does not match its parameter throws ClassCastException.
        return new ActivityAdCleanupBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.img_flower1), rootView.findViewById(R.id.img_flower2),
                rootView.findViewById(R.id.img_flower3), rootView.findViewById(R.id.ivBack),
                rootView.findViewById(R.id.progress_bar), rootView.findViewById(R.id.scan_line),
                rootView.findViewById(R.id.tv_progress), rootView.findViewById(R.id.tv_title));
    }
}
