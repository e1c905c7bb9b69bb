/*
 * A non-cancelable AlertDialog that shows a message, with confirm and cancel buttons that forward
 * to a Listener set after construction.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.lorvaria.cleaner.R;

/** Tells why a permission is needed; the user goes on to grant it or declines. */
public class PermissionDialog extends AlertDialog {
    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    private Listener listener;

    public PermissionDialog(Context context, String message) {
        super(context);
        setMessage(message);
        // Back presses and outside taps can't dismiss it, so the user has to pick one of the two
        // buttons.
        setCancelable(false);
        setButton(BUTTON_POSITIVE, context.getString(R.string.apk_permission_dialog_confirm), (dialog, which) -> {
            // With no listener set, either button just closes the dialog.
            if (listener != null) {
                listener.onConfirm();
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.apk_permission_dialog_cancel), (dialog, which) -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
