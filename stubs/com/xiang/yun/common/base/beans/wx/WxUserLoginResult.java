// Stand-in for the maker's SDK (com.xiang.yun, available nowhere): the answer of a WeChat sign-in (read by no one).
package com.xiang.yun.common.base.beans.wx;

public class WxUserLoginResult {
}
