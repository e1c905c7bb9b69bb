// Stand-in for the maker's SDK (com.xiang.yun, available nowhere): one log setting of the SDK (type only).
package com.xiang.yun.common.base.log;

public class LogConfigE {
}
