/*
 * Inflates sainie_dialog_privacy and keeps its LinearLayout root with icon, detail and container
 * text views, each found by id once in the constructor.
 */
package com.valvatec.toolprivacydialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.valvatec.toolprivacydialog.R;

/** View binding of sainie_dialog_privacy.xml. */
public final class SainieDialogPrivacyBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvIcon;
  public final TextView tvDetail;
  public final TextView tvContainer;

  /**
   * A missing id leaves its field null rather than failing here.
   */
  private SainieDialogPrivacyBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvIcon = rootView.findViewById(R.id.tv_icon);
    tvDetail = rootView.findViewById(R.id.tv_detail);
    tvContainer = rootView.findViewById(R.id.tv_container);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SainieDialogPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SainieDialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added after inflation, so parent must then be
    // non-null. Otherwise parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.sainie_dialog_privacy, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static SainieDialogPrivacyBinding bind(View rootView) {
    // Casts without checking; a root that is not a LinearLayout throws ClassCastException.
    return new SainieDialogPrivacyBinding((LinearLayout) rootView);
  }
}
