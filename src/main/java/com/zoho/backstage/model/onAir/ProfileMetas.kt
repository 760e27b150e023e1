package com.zoho.backstage.model.onAir

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The public card of an event member's profile (name, designation, company, avatar) as the
 * conference profile calls and profile messages carry it; stored by profile.
 */
@Entity(tableName = "ProfileMetas")
data class ProfileMetas(
    @PrimaryKey val id: String = "",
    val profile: String? = null,
    val name: String? = null,
    val lastName: String? = null,
    val designation: String? = null,
    val company: String? = null,
    val description: String? = null,
    val avatar: String? = null
)
