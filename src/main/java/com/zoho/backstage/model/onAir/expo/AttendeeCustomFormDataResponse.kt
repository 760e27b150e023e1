package com.zoho.backstage.model.onAir.expo

import com.google.gson.JsonObject

/**
 * An attendee's registration form answers (getAttendeeFormDataById).
 */
data class AttendeeCustomFormDataResponse(
    val customFormDatas: CustomFormDatas = CustomFormDatas()
) {
    /** The answers as a JSON object keyed by form field. */
    data class CustomFormDatas(val id: String? = null, val formData: JsonObject? = null)
}
