/*
 * Holds yichituo_dialog_privacy's LinearLayout root with header, title, confirm and cancel text
 * views under dialog_ ids. Both inflate overloads and outside callers reach the constructor only
 * through bind.
 */
package com.valvatec.toolprivacydialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.valvatec.toolprivacydialog.R;

/** View binding of yichituo_dialog_privacy.xml. */
public final class YichituoDialogPrivacyBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView dialogHeader;
  public final TextView dialogTitle;
  public final TextView dialogConfirm;
  public final TextView dialogCancel;

  /**
   * These lookups happen once. The fields never update, and a missing id leaves null.
   */
  private YichituoDialogPrivacyBinding(LinearLayout rootView) {
    this.rootView = rootView;
    dialogHeader = rootView.findViewById(R.id.dialog_header);
    dialogTitle = rootView.findViewById(R.id.dialog_title);
    dialogConfirm = rootView.findViewById(R.id.dialog_confirm);
    dialogCancel = rootView.findViewById(R.id.dialog_cancel);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static YichituoDialogPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YichituoDialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A non-null parent sets the root's layout params without attaching it. attachToParent true
    // then adds the root and requires that parent.
    View root = inflater.inflate(R.layout.yichituo_dialog_privacy, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static YichituoDialogPrivacyBinding bind(View rootView) {
    // A root that is not a LinearLayout throws ClassCastException.
    return new YichituoDialogPrivacyBinding((LinearLayout) rootView);
  }
}
