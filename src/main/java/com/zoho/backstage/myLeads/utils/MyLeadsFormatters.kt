package com.zoho.backstage.myLeads.utils

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * This text with its first character in upper case.
 */
fun String.capitalizeFirstChar(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

private val myLeadDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH)

/**
 * A UTC time stamp (ISO-8601, with or without offset) as shown on a lead, e.g. "05 Mar 2024, 02:30 PM",
 * in the given time zone id. Text that is not such a time stamp (like "-") comes back unchanged, as
 * does a time stamp with an unknown or missing zone.
 */
fun parseUtcToMyLeadFormat(utcDateString: String, zone: String?): String {
    val instant = runCatching { Instant.parse(utcDateString) }.getOrNull()
        ?: runCatching { LocalDateTime.parse(utcDateString).toInstant(ZoneOffset.UTC) }.getOrNull()
        ?: return utcDateString
    val zoneId = runCatching { ZoneId.of(zone) }.getOrNull() ?: return utcDateString
    return myLeadDateFormat.format(instant.atZone(zoneId))
}
