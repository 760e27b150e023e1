package com.zoho.backstageandroid.commons.customform;

import com.zoho.eventz.proto.form.CustomFormFormat;

import java.util.Map;

/**
 * Told whenever a custom form's values change: the values by field id and the form rebuilt with
 * them (null while no form is shown).
 */
public interface FormChangeListener {
    void onCustomFormValueChanged(Map<String, FieldValue> customFormValueMap, CustomFormFormat format);
}
