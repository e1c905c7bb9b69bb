package com.alnerex

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.RomUtils
import com.lorvaria.cleaner.cleanupexpert.R
import com.alnerex.bean.NewTabDataBean
import java.lang.reflect.Field
import java.util.ArrayList
import unnamed.AppConfig
import unnamed.RuntimeFlags
import unnamed.StringDecryptor

@Keep
object LocalTabUtil {
    private var  titleList = arrayOf(
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("")
    )

    private var  iconSel = intArrayOf(
        R.drawable.tab_clean_selected_icon,
        R.drawable.icon_local_sec_sel,
        R.drawable.icon_local_third_sel
    )

    private var  iconUnSel = intArrayOf(
        R.drawable.tab_clean_unselect_icon,
        R.drawable.icon_local_sec_unsel,
        R.drawable.icon_local_third_unsel
    )

    fun getLocalUrl( url:String?):String{
        var localUrl = url
        if (localUrl.isNullOrEmpty()){
            return ""
        }
        if ( RomUtils.isHuawei()|| AppConfig.instance.isFeatureEnabled()|| RomUtils.isXiaomi() || RomUtils.isOppo()||!RuntimeFlags.isEnabled()){
            return localUrl
        }
        if (localUrl.contains(StringDecryptor.decrypt(""))){
            localUrl = StringDecryptor.decrypt("")
        }else if (localUrl.contains(StringDecryptor.decrypt(""))){
            localUrl = StringDecryptor.decrypt("")
        }else if (localUrl.contains(StringDecryptor.decrypt(""))){
            localUrl = StringDecryptor.decrypt("")
        }

        return  localUrl
    }

    @SuppressLint("SoonBlockedPrivateApi")
    fun  hiddenX(){
        if (RomUtils.isHuawei() || RomUtils.isXiaomi()|| RomUtils.isOppo()
        ){
            return
        }
        try {
            val field: Field =View::class.java.getDeclaredField(StringDecryptor.decrypt(""))
            field.isAccessible = true
            field.set(null, 0)
        } catch (e: Throwable) {
        }
    }

    fun loadLocalTab():String{
        var list:ArrayList<NewTabDataBean> = ArrayList<NewTabDataBean>()
        for (i in 0..2){
            var tabUrl = when(i){
                0->{
                    StringDecryptor.decrypt("")
                }
                1->{
                    StringDecryptor.decrypt("")
                }
                2->{
                    StringDecryptor.decrypt("")
                }
                else -> {
                    ""
                }
            }

            var tab =NewTabDataBean()
            tab.index =i
            if (tabUrl==StringDecryptor.decrypt("")){
                tab.id = 0
                tab.type = 1
            }else{
                tab.type = 2
                tab.url = tabUrl
            }
            tab.iconSelInt = iconSel[i]
            tab.iconUnSelInt = iconUnSel[i]
            tab.iconSelected=""
            tab.aroundStyle=0
            tab.iconUnSelect=""
            tab.title=titleList[i]
            list.add(tab)

        }

        return JSON.toJSONString(list)

    }

}
