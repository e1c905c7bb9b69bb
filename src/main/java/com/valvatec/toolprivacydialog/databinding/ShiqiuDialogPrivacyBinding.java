/*
 * Holds shiqiu_dialog_privacy's LinearLayout root with a title text view and two buttons, primary
 * and cancel, looked up by id once. Both inflate overloads end in bind, which casts the root.
 */
package com.valvatec.toolprivacydialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.valvatec.toolprivacydialog.R;

/** View binding of shiqiu_dialog_privacy.xml. */
public final class ShiqiuDialogPrivacyBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvTitle;
  public final Button btnPrimary;
  public final Button btnCancel;

  /**
   * The buttons are typed Button, so those ids must name Button views or the assignment throws
   * ClassCastException.
   */
  private ShiqiuDialogPrivacyBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvTitle = rootView.findViewById(R.id.tv_title);
    btnPrimary = rootView.findViewById(R.id.btn_primary);
    btnCancel = rootView.findViewById(R.id.btn_cancel);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShiqiuDialogPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShiqiuDialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root after inflation and needs a non-null parent.
    View root = inflater.inflate(R.layout.shiqiu_dialog_privacy, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ShiqiuDialogPrivacyBinding bind(View rootView) {
    return new ShiqiuDialogPrivacyBinding((LinearLayout) rootView);
  }
}
