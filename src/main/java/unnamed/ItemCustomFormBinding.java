/*
 * Binds the custom form row. The constructor finds the CustomFormWidget by id and tags the root
 * with the binding, and five setters store the form, its listener, the value map, the error map
 * and the loader flag in public fields. executeBindings is empty, so none of these values is
 * pushed into the widget here, and setting one does not change what the widget shows.
 */
package unnamed;

import com.zoho.backstageandroid.commons.customform.CustomFormWidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/item_custom_form.xml: the views the code reaches by id and the variables it sets.
 */
public class ItemCustomFormBinding extends ViewDataBinding {
    /**
     * Null if the inflated layout has no view with the id item_custom_form_cfw.
     */
    public final CustomFormWidget itemCustomFormCfw;
    /**
     * The variables are untyped Object fields, so any value is accepted and nothing checks its
     * kind.
     */
    public Object customForm;
    public Object customFormListener;
    public Object customFormValueMap;
    public Object fieldErrorMap;
    public Object showLoader;

    public ItemCustomFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.itemCustomFormCfw = root.findViewById(R.id.item_custom_form_cfw);
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Only stores the value; no rebind is requested and no view changes.
     */
    public void setCustomForm(Object customForm) {
        this.customForm = customForm;
    }

    public void setCustomFormListener(Object customFormListener) {
        this.customFormListener = customFormListener;
    }

    public void setCustomFormValueMap(Object customFormValueMap) {
        this.customFormValueMap = customFormValueMap;
    }

    public void setFieldErrorMap(Object fieldErrorMap) {
        this.fieldErrorMap = fieldErrorMap;
    }

    public void setShowLoader(Object showLoader) {
        this.showLoader = showLoader;
    }

    public static ItemCustomFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_custom_form, parent, attachToParent);
    }

    public static ItemCustomFormBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_custom_form, null, false);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The typed setters are the only way to store a variable; this generic path accepts none.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
