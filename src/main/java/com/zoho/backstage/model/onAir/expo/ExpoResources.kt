package com.zoho.backstage.model.onAir.expo

/** One row of the ExpoResourceEntity table: a file an event's expo offers. */
data class ExpoResources(
    val id: String?,
    val event: String?,
    val fileName: String?,
    val fileExtn: String?,
    val createdBy: String?,
    val lastModifiedBy: String?,
    val createdTime: String?,
    val lastModifiedTime: String?,
)
