package unnamed;

import android.app.Dialog;
import android.content.Context;

/** The app's dialog base; bindListeners is the hook where a dialog sets up its listeners. */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }

    public void bindListeners() {
    }
}
