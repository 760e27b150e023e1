package com.zoho.backstage.room.entities.onair

/**
 * One row of the Exhibitor table: an exhibitor of an event's expo, with its name, logo resource
 * ("" when it has none) and booth category.
 */
data class ExhibitorEntity(
    val id: String = "",
    val event: String? = null,
    val name: String? = null,
    val logoResource: String = "",
    val boothCategory: String? = null,
)
