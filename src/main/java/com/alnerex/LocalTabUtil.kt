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
        var url1 = url
        if (url1.isNullOrEmpty()){
            return ""
        }
        if ( RomUtils.isHuawei()|| AppConfig.instance.isFeatureEnabled()|| RomUtils.isXiaomi() || RomUtils.isOppo()||!RuntimeFlags.isEnabled()){
            return url1
        }
        if (url1.contains(StringDecryptor.decrypt(""))){
            url1 = StringDecryptor.decrypt("")
        }else if (url1.contains(StringDecryptor.decrypt(""))){
            url1 = StringDecryptor.decrypt("")
        }else if (url1.contains(StringDecryptor.decrypt(""))){
            url1 = StringDecryptor.decrypt("")
        }

        return  url1!!
    }

    @SuppressLint("SoonBlockedPrivateApi")
    fun  hiddenX(){
        if (RomUtils.isHuawei() || RomUtils.isXiaomi()|| RomUtils.isOppo()
        ){
            return
        }
        try {
            val mField: Field =View::class.java.getDeclaredField(StringDecryptor.decrypt(""))
            mField.isAccessible = true
            mField.set(null, 0)
        } catch (e: Throwable) {
        }
    }

    fun loadLocalTab():String{
        var list:ArrayList<NewTabDataBean> = ArrayList<NewTabDataBean>()
        for (i in 0..2){
            var str = when(i){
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

            var NewTabDataBean =NewTabDataBean()
            NewTabDataBean.index =i
            if (str==StringDecryptor.decrypt("")){
                NewTabDataBean.id = 0
                NewTabDataBean.type = 1
            }else{
                NewTabDataBean.type = 2
                NewTabDataBean.url = str
            }
            NewTabDataBean.iconSelInt = iconSel[i]
            NewTabDataBean.iconUnSelInt = iconUnSel[i]
            NewTabDataBean.iconSelected=""
            NewTabDataBean.aroundStyle=0
            NewTabDataBean.iconUnSelect=""
            NewTabDataBean.title=titleList[i]
            list.add(NewTabDataBean)

        }

        var result = JSON.toJSONString(list)
        return result

    }

}
