/*
 * Inflates yingmai_dialog_privacy and keeps its LinearLayout root with app-title, title, confirm
 * and cancel text views. Each is found by id once when bind constructs the holder.
 */
package com.valvatec.toolprivacydialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.valvatec.toolprivacydialog.R;

/** View binding of yingmai_dialog_privacy.xml. */
public final class YingmaiDialogPrivacyBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvAppTitle;
  public final TextView tvTitle;
  public final TextView tvConfirm;
  public final TextView tvCancel;

  /**
   * findViewById returns the first view with a given id among the root and its descendants, or
   * null if there is none.
   */
  private YingmaiDialogPrivacyBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvAppTitle = rootView.findViewById(R.id.tv_app_title);
    tvTitle = rootView.findViewById(R.id.tv_title);
    tvConfirm = rootView.findViewById(R.id.tv_confirm);
    tvCancel = rootView.findViewById(R.id.tv_cancel);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static YingmaiDialogPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YingmaiDialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. It goes into parent only on request, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.yingmai_dialog_privacy, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static YingmaiDialogPrivacyBinding bind(View rootView) {
    // A root of another class throws ClassCastException at this cast.
    return new YingmaiDialogPrivacyBinding((LinearLayout) rootView);
  }
}
