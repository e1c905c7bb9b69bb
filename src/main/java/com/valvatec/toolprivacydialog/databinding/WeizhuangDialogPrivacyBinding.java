/*
 * Inflates weizhuang_dialog_privacy and keeps its LinearLayout root with the title, confirm and
 * cancel text views under dialog_ ids. Confirm and cancel are TextViews here, not Buttons.
 */
package com.valvatec.toolprivacydialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.valvatec.toolprivacydialog.R;

/** View binding of weizhuang_dialog_privacy.xml. */
public final class WeizhuangDialogPrivacyBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView dialogTitle;
  public final TextView dialogConfirm;
  public final TextView dialogCancel;

  /**
   * Each field is found once from the root; an id the layout lacks yields null.
   */
  private WeizhuangDialogPrivacyBinding(LinearLayout rootView) {
    this.rootView = rootView;
    dialogTitle = rootView.findViewById(R.id.dialog_title);
    dialogConfirm = rootView.findViewById(R.id.dialog_confirm);
    dialogCancel = rootView.findViewById(R.id.dialog_cancel);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WeizhuangDialogPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WeizhuangDialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. It is added to parent
    // only when attachToParent is true, which needs parent non-null.
    View root = inflater.inflate(R.layout.weizhuang_dialog_privacy, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static WeizhuangDialogPrivacyBinding bind(View rootView) {
    return new WeizhuangDialogPrivacyBinding((LinearLayout) rootView);
  }
}
