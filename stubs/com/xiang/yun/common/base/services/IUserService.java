// Stand-in for the maker's SDK (com.xiang.yun, available nowhere): its user service, as the app reaches it through
// ServiceLocator. Sign-in is the SDK's own; here only the calls the app makes.
package com.xiang.yun.common.base.services;

import com.android.volley.Response;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

public interface IUserService {
    /** Signs the device's user in by the ad-header login. */
    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    /** Keeps the time of the user's second attribution. */
    void saveUserSecondAttributionTime(long time);
}
