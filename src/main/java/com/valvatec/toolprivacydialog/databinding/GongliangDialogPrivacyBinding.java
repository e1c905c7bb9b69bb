/*
 * Gives typed access to gongliang_dialog_privacy's LinearLayout root and its title, policy and
 * agreement text views. The single-argument inflate passes a null parent, so the root's own
 * layout_ attributes have no parent to resolve against.
 */
package com.valvatec.toolprivacydialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.valvatec.toolprivacydialog.R;

/** View binding of gongliang_dialog_privacy.xml. */
public final class GongliangDialogPrivacyBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvTitle;
  public final TextView tvPolicy;
  public final TextView tvAgreement;

  /**
   * Fields are filled from findViewById at construction and stay fixed; a missing id yields null.
   */
  private GongliangDialogPrivacyBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvTitle = rootView.findViewById(R.id.tv_title);
    tvPolicy = rootView.findViewById(R.id.tv_policy);
    tvAgreement = rootView.findViewById(R.id.tv_agreement);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GongliangDialogPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GongliangDialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gongliang_dialog_privacy, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static GongliangDialogPrivacyBinding bind(View rootView) {
    // Throws ClassCastException when given a root that is not a LinearLayout.
    return new GongliangDialogPrivacyBinding((LinearLayout) rootView);
  }
}
