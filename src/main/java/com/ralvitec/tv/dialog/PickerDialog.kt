/*
 * folder, entries and chosen make up the dialog's state. open resets all three and the list's
 * adapter, and every folder change and the hidden-files toggle go through it. List rows and
 * entries share positions, so a click indexes entries directly.
 */
package com.ralvitec.tv.dialog

import android.content.Context
import android.os.Environment
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatDialog
import com.ralvitec.tv.R
import com.ralvitec.tv.databinding.PickerDialogBinding
import java.io.File

/**
 * Picks a local file: it lists the folder it is in, with ".." to go up; a folder opens, a file is
 * chosen, and select hands the chosen file to onSelected.
 */
class PickerDialog(context: Context, private val onSelected: (File) -> Unit) : AppCompatDialog(context) {
    private val binding = PickerDialogBinding.inflate(layoutInflater)
    private val list = binding.fileList as ListView
    /**
     * Starts at the external storage root.
     */
    private var folder = Environment.getExternalStorageDirectory()
    private var entries = listOf<File>()
    /**
     * Null until a file is clicked; select does nothing while it is null.
     */
    private var chosen: File? = null

    init {
        setContentView(binding.root)
        binding.title.setText(R.string.title_select_file_json)
        // Toggling hidden files reloads the current folder, which also clears any chosen file.
        binding.showHide.setOnCheckedChangeListener { _, _ -> open(folder) }
        binding.select.setOnClickListener {
            chosen?.let {
                onSelected(it)
                dismiss()
            }
        }
        binding.cancel.setOnClickListener { dismiss() }
        list.setOnItemClickListener { _, _, position, _ ->
            val file = entries[position]
            // The ".." row is the parent File, a folder, so clicking it goes up.
            if (file.isDirectory) open(file) else chosen = file
        }
        open(folder)
    }

    private fun open(folder: File) {
        this.folder = folder
        // A choice belongs to the folder it was made in, so it is dropped on every reload.
        chosen = null
        // listFiles gives null for an unreadable folder, which then shows as empty. Folders sort
        // before files, then by lowercased name; for example, a folder Music with files b.json and
        // A.txt gives Music, A.txt, b.json.
        val files = folder.listFiles().orEmpty()
            .filter { binding.showHide.isChecked || !it.isHidden }
            .sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() }))
        // The parent comes first when there is one; at the filesystem root there is no ".." row.
        entries = listOfNotNull(folder.parentFile) + files
        // The parent is told apart by File equality.
        val names = entries.map { if (it == folder.parentFile) ".." else it.name }
        binding.dname.text = folder.name
        binding.dirPath.text = folder.absolutePath
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, names)
    }
}
