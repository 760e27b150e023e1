/*
 * Shows each page of `file` as a bitmap in a vertical list of ZoomView items. openRenderer opens
 * the file read-only and wraps it in the platform PdfRenderer. It runs on every attach, and
 * callers also run it after setting `file`; detaching closes the page, the renderer and the
 * descriptor in that order. The adapter's item count is the renderer's page count, and each bind
 * renders its page later, on the item view's queue. The platform renderer allows only one open
 * page at a time, so currentPage is closed before any other page is opened.
 */
package com.zoho.backstage.pdfRenderer

import android.content.Context
import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.backstage.view.imageView.ZoomView
import java.io.File
import unnamed.ZoomViewHolder

class PdfRenderer (
        context: Context,
        attributeSet: AttributeSet?
) : RecyclerView(context, attributeSet) {
    private var pdfRenderer: android.graphics.pdf.PdfRenderer? = null
    private var currentPage: android.graphics.pdf.PdfRenderer.Page? = null
    private var fileDescriptor: ParcelFileDescriptor? = null
    /**
     * While this is null, openRenderer does nothing and the list stays empty.
     */
    var file: File? = null

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = PageAdapter()
    }


    /**
     * Releases any page, renderer and descriptor held from an earlier call, so calling this again
     * replaces them instead of keeping them open.
     */
    fun openRenderer() {
        file?.run {
            currentPage?.close()
            currentPage = null
            pdfRenderer?.close()
            fileDescriptor?.close()
            // ParcelFileDescriptor.open throws FileNotFoundException if the file is missing.
            fileDescriptor = ParcelFileDescriptor.open(this, ParcelFileDescriptor.MODE_READ_ONLY)
            fileDescriptor?.run {
                pdfRenderer = android.graphics.pdf.PdfRenderer(this)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        openRenderer()
    }

    /**
     * The page is closed before its renderer, and the renderer before the descriptor it reads
     * from; nulling each field makes later binds and getItemCount see no document.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        currentPage?.close()
        currentPage = null
        pdfRenderer?.close()
        pdfRenderer = null
        fileDescriptor?.close()
        fileDescriptor = null
    }

    private inner class PageAdapter : RecyclerView.Adapter<ZoomViewHolder>() {

        override fun getItemCount(): Int {
            // With no open renderer the count is 0, so nothing is laid out.
            return pdfRenderer?.pageCount ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoomViewHolder {
            // MATCH_PARENT in both directions makes each page item fill the list's viewport.
            val view = ZoomView(parent.context)
                .apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            return ZoomViewHolder(view)
        }

        override fun onBindViewHolder(holder: ZoomViewHolder, position: Int) {
            pdfRenderer?.run {
                // This cast requires ZoomView to be an ImageView subclass.
                val imageView = holder.itemView as ImageView
                // The renderer is read again inside the posted block because it may be closed and
                // nulled by the time the block runs.
                imageView.post {
                    currentPage?.close()
                    currentPage = pdfRenderer?.openPage(position)
                    if (currentPage != null) {
                        currentPage!!.apply {
                            // The page size is in points, so an A4 page of 595 x 842 gives a 595 x
                            // 842 bitmap.
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            // A null clip and a null transform draw the whole page scaled to the
                            // full bitmap.
                            render(
                                bitmap,
                                null,
                                null,
                                android.graphics.pdf.PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                            )
                            imageView.setImageBitmap(bitmap)
                        }
                    }
                }
            }
        }
    }
}
