package com.zoho.backstage.model.onAir

/**
 * The country list (meta?type=country).
 */
data class CountryMetaResponse(
    val countries: List<Country> = emptyList()
) {
    /** A country: its code and name. */
    data class Country(val country_code: String = "", val text: String = "")
}
