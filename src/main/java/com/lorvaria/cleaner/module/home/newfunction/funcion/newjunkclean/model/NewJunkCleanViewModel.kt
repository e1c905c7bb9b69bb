/*
 * Deletes the files that the chosen clean rows point to, away from the calling thread.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.model

import androidx.lifecycle.ViewModel
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo
import java.io.File
import unnamed.TaskRunner

/**
 * The APK clean: deletes the chosen items' files on a background thread.
 */
class NewJunkCleanViewModel : ViewModel() {

    fun bindItems(garbageItems: MutableList<OneLevelGarbageInfo>, cacheItems: MutableList<OneLevelGarbageInfo>) {
        // Copied first so that later changes to the caller's lists do not affect the background
        // loop.
        val items = ArrayList(garbageItems).apply { addAll(cacheItems) }
        TaskRunner.run {
            items.forEach { item ->
                item.garbageCatalog?.let { File(it).delete() }
            }
        }
    }
}
