/*
 * Home screen that shows activity_main and wires its two buttons: search and settings each show a
 * new dialog, made on every click, through the activity's fragment manager with no tag.
 */
package com.ralvitec.tv

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ralvitec.tv.dialog.SearchDialog
import com.ralvitec.tv.dialog.SettingDialog

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<View>(R.id.button_search).setOnClickListener {
            SearchDialog().show(supportFragmentManager, null)
        }
        findViewById<View>(R.id.button_settings).setOnClickListener {
            SettingDialog().show(supportFragmentManager, null)
        }
    }
}
