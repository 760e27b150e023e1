/*
 * Turns picks from an auto-complete dropdown into Material chips placed in the parent
 * FlexboxLayout, ahead of this text view, which stays the layout's last child. A chosen suggestion
 * reaches replaceText, which builds a closable chip and inserts it just before the editor.
 * commitChipForId does the same for a given id unless a chip already carries that id as a String
 * span. Chips leave through their close icon or through delete with an empty field, and every add
 * or removal is reported to chipUpdateCallback after the view change.
 */
package com.zoho.backstage.view.chip

import android.content.Context
import android.text.InputType
import android.text.Spanned
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import com.studymetro.attendee.R

class ChipAutoCompleteTextView(
    context : Context, attrs : AttributeSet?
) : MultiAutoCompleteTextView(context, attrs) {

    /**
     * Both methods are called only after the chip view has already been inserted into or removed
     * from the group.
     */
    interface ChipUpdateCallback {
        fun onChipAdded()
        fun onChipRemoved()
    }

    var chipUpdateCallback: ChipUpdateCallback? = null

    companion object {
        private const val DEFAULT_INT = 0

        /**
         * Removes the given chip from the editor's group, closes the dropdown first and then
         * notifies the callback. A chip that is not a child of the group is left in place, but the
         * callback still fires.
         */
        fun removeChip(chipAutoCompleteTextView : ChipAutoCompleteTextView, chip : Chip) {
            chipAutoCompleteTextView.dismissDropDown()
            val text = chip.text
            var id = DEFAULT_INT.toString()
            val spannedId = text as? Spanned
            spannedId?.getSpans(DEFAULT_INT, spannedId.length, String::class.java)?.apply {
                val iterator = iterator()
                var value : String
                while (iterator.hasNext()){
                    value = iterator.next()
                    id = value
                    break
                }
            }
            chipAutoCompleteTextView.chipGroup.removeView(chip)
            chipAutoCompleteTextView.chipUpdateCallback?.onChipRemoved()
        }
    }

    // Chips are added to the parent layout, in front of this text view, which stays its last child.
    private val chipGroup : FlexboxLayout by lazy {
        // Resolved once on first use and cached. The parent must already be a FlexboxLayout at
        // that moment, or the cast throws ClassCastException.
        parent as FlexboxLayout
    }

    private val chipVerticalMargin by lazy {
        context.resources.getDimension(R.dimen.chip_vertical_margin_flexbox).toInt()
    }

    private val chipEndMargin by lazy {
        context.resources.getDimension(R.dimen.chip_end_margin_flexbox).toInt()
    }

    /**
     * Removes the first TextView child whose Spanned text holds the id as a span object, found by
     * span position or as its first String span. When no child matches, nothing is removed and no
     * callback fires.
     */
    private val chipRemovalAction : (String) -> Unit = { publicUserProfileId ->
            val chipSelected = chipGroup.children.filter {
                it is TextView
            }.firstOrNull { chipViewView ->
                val textView = chipViewView as TextView
                val text = textView.text
                val spannedId = text as Spanned
                spannedId.getSpanStart(publicUserProfileId) != -1 && spannedId.getSpanEnd(publicUserProfileId) != -1 || spannedId.getSpans(DEFAULT_INT, spannedId.length, String::class.java).firstOrNull() == publicUserProfileId
            }
        if (chipSelected != null) {
            chipGroup.removeView(chipSelected)
            chipUpdateCallback?.onChipRemoved()
        }
    }

    /**
     * Handles taps on the flexbox itself. Only when neither the editor nor a chip holds focus does
     * it move the caret and focus the editor.
     */
    private val chipGroupClickListener = OnClickListener { v ->
        val focusedChild = (v as FlexboxLayout).focusedChild
        if (focusedChild == null) {
            // Clamped to at least zero and at most the text length. For example, two chips plus
            // the editor with text "ab" give index 2, which stays 2.
            var index = chipGroup.childCount - 1
            if (index < DEFAULT_INT) index = DEFAULT_INT
            setSelection(index.coerceAtMost(length()))
            requestFocus()
        }
    }

    init {
        addTextChangedListener(ChipTextWatcher(this))
        onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    this@ChipAutoCompleteTextView.dismissDropDown()
                }
            }
        setOnClickListener {
            if (it is ChipAutoCompleteTextView) {
                it.showDropDown()
            }
        }
        this.isLongClickable = false
        this.setTextIsSelectable(false)
        this.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An existing click listener on the group is left in place, so a listener the host set
        // first is kept.
        if (!chipGroup.hasOnClickListeners()) {
            chipGroup.setOnClickListener(chipGroupClickListener)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (this.selectionStart == DEFAULT_INT) {
                // childCount includes the editor, so more than one child means at least one chip
                // exists. The chip next to the editor sits at childCount - 2, for example index 1
                // with one chip plus the editor.
                if (chipGroup.childCount > 1) {
                    val previousView = chipGroup.getChildAt(chipGroup.childCount - 2)
                    val chip = (previousView as TextView)
                    val text = chip.text
                    var id = DEFAULT_INT.toString()
                    val spannedId = text as? Spanned
                    spannedId?.getSpans(DEFAULT_INT, spannedId.length, String::class.java)?.apply {
                        val iterator = iterator()
                        var value : String
                        while (iterator.hasNext()){
                            value = iterator.next()
                            id = value
                            break
                        }
                    }
                    this.dismissDropDown()
                    chipGroup.removeView(previousView)
                    chipUpdateCallback?.onChipRemoved()
                    // The removed chip's text goes back into the field, so delete turns the last
                    // chip into editable text rather than erasing a character. Returning true
                    // stops the default delete from also running.
                    setText(text)
                    return true
                } else {
                    return super.onKeyDown(keyCode, event)
                }
            } else {
                return super.onKeyDown(keyCode, event)
            }
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    private fun initChipView(): Chip {
        return Chip(context, null)
    }

    /**
     * Always true, so filtering and the dropdown run even when the field is empty, as soon as it
     * is clicked.
     */
    override fun enoughToFilter(): Boolean {
        return true
    }

    /**
     * Called by the auto-complete machinery when a suggestion is chosen. Instead of inserting
     * text, it adds a chip with top and bottom margins, an end margin and a close icon. The typed
     * text is not cleared here.
     */
    override fun replaceText(text: CharSequence?) {
        val chipView = initChipView().apply {
            layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, chipVerticalMargin, chipEndMargin, chipVerticalMargin)
            }
        }
        // Inserting at childCount - 1 keeps the editor last. With only the editor present, the
        // chip goes to index 0 and the editor moves to 1.
        chipGroup.addView(chipView, chipGroup.childCount - 1)
        (chipView as Chip).apply {
            isCloseIconVisible = true
            this.text = text
            setOnCloseIconClickListener {
                removeChip(this@ChipAutoCompleteTextView,chipView)
            }
        }
        chipUpdateCallback?.onChipAdded()
    }

    /**
     * Every selection change puts the caret back at the end. As a result, selectionStart is zero
     * in onKeyDown only when the field is empty.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        this.setSelection(this.length())
    }

    /**
     * Duplicates are detected only among Chip children whose text is Spanned and carries the id as
     * a span, so chipText needs that span for later calls to recognise the chip.
     */
    fun commitChipForId(publicUserProfileId: String, chipText: CharSequence?) {
        var hasChipListContains = false
        val items = chipGroup.children.mapNotNull { it as? Chip }
        items.firstOrNull {
            val spanned = it.text as? Spanned ?: return@firstOrNull false
            val start = spanned.getSpanStart(publicUserProfileId)
            if (start != -1 && spanned.getSpanEnd(publicUserProfileId) != -1) {
                true
            } else {
                (spanned.getSpans(0, spanned.length, String::class.java)).firstOrNull() == publicUserProfileId
            }
        }?.let {
            hasChipListContains = true
        }
        if (chipGroup.childCount == 1 || !hasChipListContains) {
            replaceText(chipText)
            // The typed query is cleared only when a chip was actually added. A duplicate id
            // leaves the text as it is.
            this.setText("")
        }
    }
}
