// Stand-in for the maker's SDK (com.xiang.yun, available nowhere): the WeChat callback entry. No WeChat API is
// rebuilt: it takes the intent in onCreate and onNewIntent and, having no WeChat handler to give it to, finishes.
package com.xiang.yun.component.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        finish();
    }
}
