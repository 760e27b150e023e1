@file:JvmName("MyLeadsViewModelKt")

package com.zoho.backstage.myLeads.viewModels

import com.zoho.backstage.model.onAir.expo.ExhibitorLeads
import com.zoho.backstage.model.onAir.expo.LeadInfo
import com.zoho.backstage.myLeads.model.BoothMemberDetails

/**
 * A lead matches when any non-null field starts with the query, ignoring case. The joined
 * full-name forms let a query that spans first and last name match. With no matching field the
 * result is false.
 */
fun LeadInfo.doesMatchSearchQuery(query: String): Boolean {
    // A missing last name becomes "" so the joined forms do not carry the word null.
    val searchFields = listOf<String?>(
        "$firstName ${lastName ?: ""}",
        "$firstName${lastName ?: ""}",
        firstName,
        lastName,
        email,
        contactNumber,
        company
    )
    // Null fields are skipped rather than compared.
    return searchFields.any { it != null && it.startsWith(query, ignoreCase = true) }
}

/**
 * Returns true when the lead passes all four filters; the conditions are ANDed. An empty filter
 * list accepts every lead; a non-empty one must contain the lead's value.
 */
fun ExhibitorLeads.setFilter(
    leadSource: List<Int>,
    leadQuality: List<Int>,
    leadRole: List<Int>,
    leadAddedBy: List<String>
): Boolean {
    // With every filter empty, all leads pass without any list being scanned.
    if (leadSource.isEmpty() && leadQuality.isEmpty() && leadRole.isEmpty() && leadAddedBy.isEmpty()) {
        return true
    }
    var matches = leadSource.isEmpty() || leadSource.any { it == this.leadSource }
    // Once an earlier filter has failed, later lists are not scanned and the result stays false.
    if (leadQuality.isNotEmpty() && matches) {
        matches = leadQuality.any { it == this.leadQuality }
    }
    if (leadRole.isNotEmpty() && matches) {
        matches = leadRole.any { it == this.leadRole }
    }
    if (leadAddedBy.isNotEmpty() && matches) {
        // Null-safe equality, so a null booth member matches only a null entry in the list.
        matches = leadAddedBy.any { it == this.boothMember }
    }
    return matches
}

/**
 * A member matches when its name, email, company, designation or one of the name forms starts
 * with the query, ignoring case. A member without a user profile can match only on name or email.
 */
fun BoothMemberDetails.doesMatchSearchQuery(query: String): Boolean {
    val profile = boothMemberUserProfile
    val firstName = profile?.userProfileFirstName
    val lastName = profile?.userProfileLastName ?: ""
    val searchFields = listOf<String?>(
        boothMemberName,
        boothMemberEmail,
        profile?.userProfileCompanyName,
        profile?.userProfileDesignation,
        "${firstName ?: ""} $lastName",
        "${firstName ?: ""}$lastName",
        firstName,
        // The raw last name, not the "" default above, so a missing last name stays null and is
        // skipped.
        profile?.userProfileLastName
    )
    return searchFields.any { it != null && it.startsWith(query, ignoreCase = true) }
}
