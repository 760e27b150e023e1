package com.zoho.backstage.model.onAir.expo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A material (video or document) shown at an exhibitor's booth; materialType 0 is a video.
 */
@Entity(tableName = "BoothMaterialEntity")
data class BoothMaterials(
    @PrimaryKey val id: String = "",
    val exhibitor: String? = null,
    val event: String? = null,
    val materialType: Int = 0,
    val name: String? = null,
    val link: String? = null,
    val expoResource: String? = null
)
