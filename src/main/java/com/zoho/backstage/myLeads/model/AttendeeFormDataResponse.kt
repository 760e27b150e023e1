/*
 * Pairs a map of custom form values of any type with a map of form field strings.
 */
package com.zoho.backstage.myLeads.model

data class AttendeeFormDataResponse(
    val customFormDatas: Map<String, Any>,
    val formFields: Map<String, String>
)
