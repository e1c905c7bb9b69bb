/*
 * Shows a fixed success message with one close button that calls the registered callback.
 */
package com.lorvaria.base.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.lorvaria.base.R;

/** "Payment succeeded": closing it calls the close callback. */
public class PaySuccessDialog extends AlertDialog {
    public interface CloseCallback {
        void close();
    }

    private CloseCallback closeCallback;

    public PaySuccessDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.apk_pay_success_message));
        // Back presses and outside taps cannot dismiss it, so the close button is the only way
        // out.
        setCancelable(false);
        setButton(BUTTON_POSITIVE, context.getString(R.string.apk_pay_success_close), (dialog, which) -> {
            // With no callback set, the button only closes the dialog.
            if (closeCallback != null) {
                closeCallback.close();
            }
        });
    }

    public void setCloseCallback(CloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }
}
