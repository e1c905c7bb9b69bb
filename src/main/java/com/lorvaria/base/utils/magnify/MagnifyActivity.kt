package com.lorvaria.base.utils.magnify

import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.lorvaria.base.R
import com.lorvaria.base.utils.magnify.dialog.FontSettingSuccessDialog
import com.lorvaria.base.utils.magnify.mv.MagnifyViewModel

/** The font size screen: the zoom let go on its bar becomes the system font scale, then the success dialog shows. */
class MagnifyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_magnify)
        val viewModel = ViewModelProvider(this).get(MagnifyViewModel::class.java)
        viewModel.bindSeekBar(findViewById(R.id.sb_zoom))
        viewModel.zoom.observe(this) { event ->
            event.contentIfNotHandled?.let { fontScale ->
                Settings.System.putFloat(contentResolver, Settings.System.FONT_SCALE, fontScale)
                FontSettingSuccessDialog.show(supportFragmentManager, fontScale)
            }
        }
    }
}
