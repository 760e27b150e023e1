/*
 * Shows a PDF whose path comes from the "pdf file uri" intent extra, and finishes at once if that
 * path is missing or blank. The toolbar shows the file name, and the PdfRenderer view gets the
 * file and opens it. The options menu offers printing, which reads the same extra again and passes
 * the file to the system PrintManager through PdfPrintAdapter.
 */
package com.zoho.backstage.pdfRenderer

import android.content.Context
import android.os.Bundle
import android.print.PrintManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.studymetro.attendee.R
import java.io.File
import unnamed.ActivityUtils
import unnamed.BaseActivity
import unnamed.ColorResources
import unnamed.FileUtils
import unnamed.PdfPrintAdapter
import unnamed.ActivityPdfViewerBinding
import unnamed.styleItems
import unnamed.tintItems

class PdfViewerActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding: ActivityPdfViewerBinding by lazy {
        ActivityPdfViewerBinding.inflate(ActivityUtils.getInflater(this))
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initContent(savedState: Bundle?) {
        // The extra's key, spaces included, must match the key the launching code uses.
        val filePath = intent?.getStringExtra("pdf file uri")
        if (filePath == null || filePath.isBlank()) {
            finish()
            return
        }
        File(filePath).also { file ->
            val name = FileUtils.getFileName(file)
            binding.also { binding ->
                setSupportActionBar(binding.toolbar)
                binding.titleView.run {
                    text = name
                    setTextColor(ColorResources.textColor)
                }

                binding.toolbar.setNavigationOnClickListener { finish() }
                binding.pdfView.apply {
                    // this@apply points at the view's property, because the lambda parameter is
                    // also named file. Setting it before openRenderer matters, because
                    // openRenderer skips a null file; a later attach opens the file again and
                    // replaces this renderer.
                    this@apply.file = file
                    openRenderer()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pdf_viewer_menu, menu)
        // Gives menu icons the same colour as the title text.
        menu.tintItems(ColorResources.textColor)
        menu.styleItems(null)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_print -> {
                // The path is read from the intent again rather than kept from initContent; if it
                // is blank, the screen closes and the event is reported as not handled.
                val filePath = intent?.getStringExtra("pdf file uri")
                if (filePath == null || filePath.isBlank()) {
                    finish()
                    return false
                }
                File(filePath).also { file ->
                    val manager = getSystemService(Context.PRINT_SERVICE) as PrintManager
                    PdfPrintAdapter(file).also { adapter ->
                        manager.print(FileUtils.getFileName(file), adapter, null)
                    }
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

}
