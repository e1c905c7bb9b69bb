/*
 * Reuses the library's WXEntryActivity under this package's wxapi name, changing only how it
 * finishes.
 */
package com.dalrivia.gtsaugus.wxapi;

import com.xiang.yun.component.activities.WXEntryActivity;

public class WXPayEntryActivity extends WXEntryActivity {

  // Close without an exit animation
  @Override
  public void finish() {
    overridePendingTransition(0, 0);
    super.finish();
  }
}
