/*
 * Shows the dialog that appears after cleaning: it adds up the sizes of a list of APK file items
 * and puts the total into a tips line, with the number part drawn larger and in its own colour.
 * The list can arrive before or after onCreate. setApkFileItems stores the list and redraws, and
 * onCreate sets isDataReady and redraws once the views are bound, so whichever runs last produces
 * the text. A done listener set before the views exist is stored and then attached by bindViews.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

import java.util.ArrayList;

public class CleanFinishDialog extends BaseDialog {

    public TextView mSaveTipsView;
    public TextView mDoneButton;
    public View.OnClickListener doneClickListener;

    public ArrayList<ApkFileItem> mApkFileItems;
    /**
     * Only onCreate sets this to true. Until then, updateSizeText returns early because
     * mSaveTipsView has not been bound yet.
     */
    public boolean isDataReady;

    public CleanFinishDialog(Context context) {
        super(context);
    }

    public final void updateSizeText() {
        // A null list or an unbound view leaves the text untouched. An empty list still passes
        // this check and shows a total of 0.
        if (mApkFileItems == null || !isDataReady) {
            return;
        }

        Context context = getContext().getApplicationContext();

        long total = 0;
        for (ApkFileItem item : mApkFileItems) {
            total += item.getSize();
        }
        // The first element is the part that gets coloured and enlarged below. Both elements fill
        // the format string in order.
        String[] sizeText = FileSizeFormatter.formatSize(total);
        String baseString = String.format(context.getString(R.string.app_manage_apkfile_finish_dialog_clean_size_tips_format), sizeText[0], sizeText[1]);
        // indexOf takes the first place in the formatted sentence where the first element's text
        // appears, and both spans start there.
        int numStartIndex = baseString.indexOf(sizeText[0]);

        SpannableString sp = new SpannableString(baseString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(StringDecryptor.decrypt("")));
        sp.setSpan(colorSpan, numStartIndex, numStartIndex + sizeText[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The true flag makes 48 a size in density-independent pixels, not raw pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(48, true);
        sp.setSpan(sizeSpan, numStartIndex, numStartIndex + sizeText[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mSaveTipsView.setText(sp);
    }

    public void setDoneClickListener(View.OnClickListener listener) {
        // The listener is kept so that bindViews can attach it if this runs before onCreate has
        // found the button.
        doneClickListener = listener;
        if (mDoneButton != null) {
            mDoneButton.setOnClickListener(listener);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final void bindViews() {
        Context context = getContext().getApplicationContext();

        TextView apkTipsView = findViewById(R.id.clean_apk_tips);
        mSaveTipsView = findViewById(R.id.clean_save_tips);
        mDoneButton = findViewById(R.id.button_done);

        // A listener that was never set is passed on as null.
        mDoneButton.setOnClickListener(doneClickListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_manage_apkfile_finish_dialog);

        // This must be set before the updateSizeText call below, or that call returns without
        // drawing anything.
        isDataReady = true;

        bindViews();
        bindListeners();
        updateSizeText();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setApkFileItems(ArrayList<ApkFileItem> apkFileItems) {
        mApkFileItems = apkFileItems;
        updateSizeText();
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
    }
}
