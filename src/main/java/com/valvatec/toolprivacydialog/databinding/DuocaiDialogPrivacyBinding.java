/*
 * Holds the views of duocai_dialog_privacy: the LinearLayout root and three text views for title,
 * policy and agreement. They are found by id when bind builds the object from an inflated or given
 * root.
 */
package com.valvatec.toolprivacydialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.valvatec.toolprivacydialog.R;

/** View binding of duocai_dialog_privacy.xml. */
public final class DuocaiDialogPrivacyBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvTitle;
  public final TextView tvPolicy;
  public final TextView tvAgreement;

  /**
   * Lookups search the root and its descendants once, so later changes to the tree are not seen.
   */
  private DuocaiDialogPrivacyBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvTitle = rootView.findViewById(R.id.tv_title);
    tvPolicy = rootView.findViewById(R.id.tv_policy);
    tvAgreement = rootView.findViewById(R.id.tv_agreement);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DuocaiDialogPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DuocaiDialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, and only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.duocai_dialog_privacy, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DuocaiDialogPrivacyBinding bind(View rootView) {
    return new DuocaiDialogPrivacyBinding((LinearLayout) rootView);
  }
}
