package com.alnerex.bean

import androidx.annotation.Keep

/** A bottom tab: type 1 a native tab, type 2 a web tab showing url; icons as drawable ids or image addresses. */
@Keep
class NewTabDataBean {
    var index: Int = 0
    var id: Int = 0
    var type: Int = 0
    var url: String? = null
    var iconSelInt: Int = 0
    var iconUnSelInt: Int = 0
    var iconSelected: String = ""
    var aroundStyle: Int = 0
    var iconUnSelect: String = ""
    var title: String = ""
}
