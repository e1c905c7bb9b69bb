/*
 * Maps the system font scale onto the steps of a seek bar and publishes the zoom level the user
 * picks. bindSeekBar sets the starting progress to the index of the nearest entry in zoomLevels,
 * then registers this view model as the listener. Only releasing the thumb triggers
 * onStopTrackingTouch, which posts the level at the current progress to zoom.
 */
package com.lorvaria.base.utils.magnify.mv

import android.app.Application
import android.content.Context
import android.provider.Settings
import android.widget.SeekBar
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.math.abs
import unnamed.Event

class MagnifyViewModel(application: Application) : AndroidViewModel(application),
    SeekBar.OnSeekBarChangeListener {

    private val mutableZoom = MutableLiveData<Event<Float>>()
    val zoom: LiveData<Event<Float>> = mutableZoom

    fun bindSeekBar(sbZoom : SeekBar) {
        // The level nearest the system scale: one not listed in zoomLevels, or the 0.0f error
        // value, takes the closest level.
        val scale = getFontScale(getApplication<Application>(), 1.0f)
        // Ties keep the earlier level. For example, a scale of 1.8 is 0.1 from 1.7 and 0.2 from 2,
        // which gives index 3.
        val idx = zoomLevels.indexOf(zoomLevels.minByOrNull { abs(it - scale) })
        sbZoom.progress = idx
        sbZoom.setOnSeekBarChangeListener(this)
    }

    fun getFontScale(context: Context, defaultFontScale: Float): Float {
        return try {
            // If the setting is absent, defaultFontScale is returned instead.
            Settings.System.getFloat(context.contentResolver, Settings.System.FONT_SCALE, defaultFontScale)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            0.0f
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A null seekBar falls back to index 0, which is level 1f. Progress above 5 would index
        // past the list, so the seek bar's max must not exceed 5.
        val idx: Int = seekBar?.progress ?: 0
        // postValue hands the value to the main thread, and rapid successive posts may be merged
        // so that only the last one is delivered.
        mutableZoom.postValue(Event(zoomLevels[idx]))
    }

    companion object {
        /**
         * 放大比例，默认为1
         */
        val zoomLevels: ArrayList<Float> = arrayListOf(1f, 1.3f, 1.5f, 1.7f, 2f, 2.2f)
    }
}
