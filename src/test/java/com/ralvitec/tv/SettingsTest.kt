/*
 * Tests the settings pages through their views and Preferences. The sources tab toggles, copies,
 * removes and adds sources, and its file picker browses external storage. The app tab's box turns
 * on beta updates.
 */
package com.ralvitec.tv

import android.content.ClipboardManager
import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvitec.tv.dialog.PickerDialog
import com.ralvitec.tv.extra.Preferences
import com.ralvitec.tv.host.Host
import com.ralvitec.tv.model.Source
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Waits until the RecyclerView has laid out every adapter item, so the returned rows cover the
     * whole list.
     */
    private fun rows(page: View) = page.findViewById<RecyclerView>(R.id.rv_sources).let { list ->
        Host.runUntil { list.childCount == list.adapter!!.itemCount }
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun sourcesPageTicksRemovesCopiesAndAddsSources() {
        Preferences().sources = arrayListOf(Source("https://a.example/one.json", true), Source("/sdcard/two.json", true))
        val page = openSettingsPage(1)
        val (one, two) = rows(page)
        assertEquals("https://a.example/one.json", one.findViewById<TextView>(R.id.sw_source).text)

        // Clicking a row's switch flips only that source's active flag in Preferences.
        one.findViewById<View>(R.id.sw_source).performClick()
        assertEquals(listOf(false, true), Preferences().sources.map { it.active })

        // A long press reports the event as consumed, puts the path on the clipboard and shows a
        // toast.
        assertTrue(two.findViewById<View>(R.id.sw_source).performLongClick())
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("/sdcard/two.json", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(string(R.string.link_copied_to_clipboard), ShadowToast.getTextOfLatestToast())

        one.findViewById<View>(R.id.btn_remove).performClick()
        assertEquals(listOf(Source("/sdcard/two.json", true)), Preferences().sources)

        // The padded input is saved trimmed, as an active source appended after the others.
        page.findViewById<EditText>(R.id.input_source).setText(" https://b.example/three.json ")
        page.findViewById<View>(R.id.btn_add).performClick()
        assertEquals(listOf(Source("/sdcard/two.json", true), Source("https://b.example/three.json", true)), Preferences().sources)
        assertEquals(2, rows(page).size)
    }

    @Test
    fun filePickerWalksIntoFoldersShowsHiddenFilesOnRequestAndAddsTheSelectedFile() {
        val root = Environment.getExternalStorageDirectory()
        File(root, "lists").mkdirs()
        val playlist = File(root, "lists/tv.json").apply { writeText("{}") }
        File(root, ".hidden.json").writeText("{}")
        Preferences().sources = arrayListOf()
        openSettingsPage(1).findViewById<View>(R.id.btn_pick).performClick()
        val picker = ShadowDialog.getLatestDialog() as PickerDialog
        val list = picker.findViewById<ListView>(R.id.fileList)!!
        fun names() = (0 until list.adapter.count).map { list.adapter.getItem(it) }
        // At the root only the parent entry and the lists folder appear; .hidden.json is left out
        // until the show-hidden box is ticked, and then it comes last.
        assertEquals(listOf("..", "lists"), names())

        picker.findViewById<CheckBox>(R.id.show_hide)!!.performClick()
        assertEquals(listOf("..", "lists", ".hidden.json"), names())

        // Item 1 enters lists, which holds the parent entry and tv.json; item 0, the parent entry,
        // goes back up to the root.
        list.performItemClick(null, 1, 0)
        assertEquals(File(root, "lists").path, picker.findViewById<TextView>(R.id.dir_path)!!.text)
        assertEquals(listOf("..", "tv.json"), names())
        list.performItemClick(null, 0, 0)
        assertEquals(root.path, picker.findViewById<TextView>(R.id.dir_path)!!.text)
        // The first click enters lists again and the second picks tv.json; select then closes the
        // picker and stores the file as a single active source.
        list.performItemClick(null, 1, 0)
        list.performItemClick(null, 1, 0)
        picker.findViewById<View>(R.id.select)!!.performClick()
        assertFalse(picker.isShowing)
        assertEquals(listOf(Source(playlist.path, true)), Preferences().sources)
    }

    @Test
    fun appPageBoxSetsBetaUpdates() {
        // Tab 0 is the app page, and beta updates start off.
        val box = openSettingsPage(0).findViewById<CheckBox>(R.id.beta_update)
        assertFalse(box.isChecked)
        box.performClick()
        assertTrue(Preferences().betaUpdate)
    }
}
