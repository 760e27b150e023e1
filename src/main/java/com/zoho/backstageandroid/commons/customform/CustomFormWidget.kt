/*
 * Wraps a RecyclerView and a progress view from an inflated binding, and passes form data to a
 * CustomFormFieldAdapter created on demand by ensureAdapter. The value map, done callback and
 * listener are set on the adapter directly, while the form format and field errors are pushed
 * through its sources with onNext. Assigning null to the value map, the form, the errors or the
 * done callback only updates the stored field. The adapter is dropped on detach and recreated on
 * attach, and only the stored value map is then re-applied to the new one.
 */
package com.zoho.backstageandroid.commons.customform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.studymetro.attendee.databinding.CustomFormViewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.CustomFormAdapter2 as CustomFormFieldAdapter
import unnamed.FormRenderConfig
import com.zoho.eventz.proto.form.CustomFormFormat

class CustomFormWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs){
    /**
     * Passing this with true attaches the inflated views directly under this FrameLayout.
     */
    private val binding: CustomFormViewBinding = CustomFormViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Creates the adapter only when none is set, so repeated calls keep the same instance and its
     * state.
     */
    private fun ensureAdapter() {
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = CustomFormFieldAdapter(context)
        }
    }

    var customFormValueMap: Map<String, FieldValue>? = null
        set(value) {
            field = value
            value?.let{
                ensureAdapter()
                val customFormAdapter = binding.recyclerView.adapter as CustomFormFieldAdapter
                customFormAdapter.fieldValues = it
                customFormAdapter.refreshItems()
            }
        }

    private var _customForm: CustomFormFormat? = null

    var customForm: CustomFormFormat?
        get() {
            return _customForm
        }
        set(value) {
            // Throws IllegalStateException before anything is stored, so a failed assignment
            // leaves _customForm unchanged.
            check(FormRenderConfig.instance != null) { "build customFormRenderer and call render on that before setting customForm." }
            _customForm = value
            value?.let {
                ensureAdapter()
                val customFormAdapter = binding.recyclerView.adapter as CustomFormFieldAdapter
                customFormAdapter.formFormatSource.onNext(it)
            }
        }

    var onDoneClickCallback: ((CustomFormFormat?) -> Unit)? = null
        set(value) {
            field = value
            value?.let {
                ensureAdapter()
                val adapter = binding.recyclerView.adapter as CustomFormFieldAdapter
                adapter.onFormChanged = it
                adapter.refreshItems()
            }
        }

    var fieldErrorMap : Map<String,String>? = null
        set(value) {
            field = value
            value?.let{
                ensureAdapter()
                val customFormAdapter = binding.recyclerView.adapter as CustomFormFieldAdapter
                customFormAdapter.fieldErrorsSource.onNext(it)
            }
        }

    // A null listener is ignored and keeps the current one.
    var customFormListener: FormChangeListener? = null
        set(value) {
            // Every non-null listener is stored and handed to the adapter at once, creating the
            // adapter if needed.
            if (value != null) {
                field = value
                ensureAdapter()
                val adapter = binding.recyclerView.adapter as CustomFormFieldAdapter
                adapter.listener = field!!
            }
        }

    /**
     * The initializer does not run the setter, so the initial progress visibility comes from the
     * layout until this property is first assigned.
     */
    var showLoader : Boolean = true
        set(value) {
            field = value
            if (value) {
                if (binding.progress.visibility != View.VISIBLE) binding.progress.visibility = View.VISIBLE
            } else if(binding.progress.visibility != View.GONE) binding.progress.visibility = View.GONE
        }

    fun setDarkMode(isDarkMode: Boolean) {

    }

    fun setCustomFormUpdateListener(customFormListener: FormChangeListener) {
        this.customFormListener = customFormListener
        // The setter call above has already run ensureAdapter, so this cast finds a non-null
        // adapter.
        val adapter = binding.recyclerView.adapter as CustomFormFieldAdapter
        adapter.listener = customFormListener
    }

    /**
     * Returns null while no adapter exists, for example after the view has been detached.
     */
    fun getUpdatedCustomForm(): CustomFormFormat? {
        val adapter = binding.recyclerView.adapter as? CustomFormFieldAdapter
        return adapter?.buildFormFormatWithValues()
    }

    /**
     * The listener is told about the stored values before the new adapter receives them. The form
     * format, errors and done callback are not re-sent here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ensureAdapter()
        customFormValueMap?.let {
            customFormListener?.onCustomFormValueChanged(it,null)
            val customFormAdapter = binding.recyclerView.adapter as CustomFormFieldAdapter
            customFormAdapter.fieldValues = it
            customFormAdapter.refreshItems()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.recyclerView.adapter = null
    }
}
