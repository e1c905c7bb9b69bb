/*
 * Typed holder for tayue_dialog_privacy: a LinearLayout root, a title text view, and primary and
 * cancel buttons. The one-argument inflate passes null and false, so the root is neither attached
 * nor given parent layout params.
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

/** View binding of tayue_dialog_privacy.xml. */
public final class TayueDialogPrivacyBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvTitle;
  public final Button btnPrimary;
  public final Button btnCancel;

  /**
   * Lookups run once here; a missing id leaves the field null.
   */
  private TayueDialogPrivacyBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvTitle = rootView.findViewById(R.id.tv_title);
    btnPrimary = rootView.findViewById(R.id.btn_primary);
    btnCancel = rootView.findViewById(R.id.btn_cancel);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TayueDialogPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TayueDialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.tayue_dialog_privacy, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static TayueDialogPrivacyBinding bind(View rootView) {
    // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException.
    return new TayueDialogPrivacyBinding((LinearLayout) rootView);
  }
}
