/*
 * Every function here only reads or assigns the value of a Compose state object that the caller
 * passes in or calls it on, so the caller owns and remembers that state. Each assignment notifies
 * the composables that read the state. Several pairs, such as setLoading and writeLoading, read or
 * assign the same way under two names.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zoho.backstage.myLeads.model.BoothMemberDetails
import com.zoho.backstage.myLeads.states.MyLeadsScreenUiState
import com.zoho.backstage.myLeads.utils.DropDownDataField

// Reads and writes of the remembered states the My Leads screens hand to their callback classes;
// each names the state it is for.

/** The current UI state. */
internal fun readUiState(uiState: State<MyLeadsScreenUiState>): MyLeadsScreenUiState = uiState.value

/**
 * Either name assigns the flag, and composables that read it see the new value on their next
 * recomposition.
 */
internal fun setLoading(isLoading: MutableState<Boolean>, value: Boolean) { isLoading.value = value }
internal fun writeLoading(loading: MutableState<Boolean>, value: Boolean) { loading.value = value }

internal fun setAnimationPlaying(isAnimationPlaying: MutableState<Boolean>, value: Boolean) { isAnimationPlaying.value = value }
internal fun writeAnimationPlaying(isAnimationPlaying: MutableState<Boolean>, value: Boolean) { isAnimationPlaying.value = value }

/**
 * This one takes a state of non-null layouts. MutableState is invariant in its type, so it and
 * writeSelectedLayout, which takes a nullable state and accepts null, cannot be passed the same
 * state object.
 */
internal fun setSelectedLayout(selectedLayout: MutableState<MyLeadsScanLeadsScreenLayouts>, value: MyLeadsScanLeadsScreenLayouts) { selectedLayout.value = value }
internal fun writeSelectedLayout(selectedLayout: MutableState<MyLeadsScanLeadsScreenLayouts?>, value: MyLeadsScanLeadsScreenLayouts?) { selectedLayout.value = value }

internal fun setShouldRecomposeCamera(shouldRecomposeCamera: MutableState<Boolean>, value: Boolean) { shouldRecomposeCamera.value = value }
internal fun writeShouldRecomposeCamera(shouldRecomposeCamera: MutableState<Boolean>, value: Boolean) { shouldRecomposeCamera.value = value }

/**
 * The two getters return the same value, and the two setters assign it the same way. The caller's
 * argument alone decides which state is read or written.
 */
internal fun getFlashLightOn(isFlashLightOn: MutableState<Boolean>): Boolean = isFlashLightOn.value
internal fun setFlashLightOn(isFlashLightOn: MutableState<Boolean>, value: Boolean) { isFlashLightOn.value = value }
internal fun readFlashLight(flashLight: MutableState<Boolean>): Boolean = flashLight.value
internal fun writeFlashLight(flashLight: MutableState<Boolean>, value: Boolean) { flashLight.value = value }

internal fun readQuickScan(isQuickScan: MutableState<Boolean>): Boolean = isQuickScan.value
internal fun writeQuickScan(isQuickScan: MutableState<Boolean>, value: Boolean) { isQuickScan.value = value }

internal fun readShowScanLeadForm(showScanLeadForm: MutableState<Boolean>): Boolean = showScanLeadForm.value
internal fun writeShowScanLeadForm(showScanLeadForm: MutableState<Boolean>, value: Boolean) { showScanLeadForm.value = value }

/**
 * Form text is stored and returned exactly as given, with no trimming and no check for empty
 * input.
 */
internal fun readFirstName(firstName: MutableState<String>): String = firstName.value
internal fun writeFirstName(firstName: MutableState<String>, value: String) { firstName.value = value }
internal fun readLastName(lastName: MutableState<String>): String = lastName.value
internal fun writeLastName(lastName: MutableState<String>, value: String) { lastName.value = value }
internal fun readEmail(email: MutableState<String>): String = email.value
internal fun writeEmail(email: MutableState<String>, value: String) { email.value = value }
internal fun readCompanyName(companyName: MutableState<String>): String = companyName.value
internal fun writeCompanyName(companyName: MutableState<String>, value: String) { companyName.value = value }
internal fun readPhoneNumber(phoneNumber: MutableState<String>): String = phoneNumber.value
internal fun writePhoneNumber(phoneNumber: MutableState<String>, value: String) { phoneNumber.value = value }
internal fun readDesignation(designation: MutableState<String>): String = designation.value
internal fun writeDesignation(designation: MutableState<String>, value: String) { designation.value = value }
internal fun readAdditionNotes(additionNotes: MutableState<String>): String = additionNotes.value
internal fun readTicketId(ticketId: MutableState<String>): String = ticketId.value
/**
 * Returns null while the state holds no member.
 */
internal fun readSelectedLeadAddedBy(selectedLeadAddedBy: MutableState<BoothMemberDetails?>): BoothMemberDetails? = selectedLeadAddedBy.value
/**
 * MutableIntState keeps the quality as a primitive Int, so intValue reads it without boxing.
 */
internal fun readSelectedLeadQuality(selectedLeadQuality: MutableIntState): Int = selectedLeadQuality.intValue
internal fun readSelectedLeadRole(selectedLeadRole: MutableState<DropDownDataField>): DropDownDataField = selectedLeadRole.value

// Filter sheet selections: lead sources, qualities and roles by id, members by booth member id.
internal fun MutableState<List<Int>>.filterLeadSources(): List<Int> = value
/**
 * All three Int filter pairs share the receiver type MutableState<List<Int>>, so the compiler
 * accepts any of them on any such state. Only the name says which selection is meant.
 */
internal fun MutableState<List<Int>>.setFilterLeadSources(list: List<Int>) { value = list }
internal fun MutableState<List<Int>>.filterLeadQualities(): List<Int> = value
internal fun MutableState<List<Int>>.setFilterLeadQualities(list: List<Int>) { value = list }
internal fun MutableState<List<Int>>.filterLeadRoles(): List<Int> = value
internal fun MutableState<List<Int>>.setFilterLeadRoles(list: List<Int>) { value = list }
internal fun MutableState<List<String>>.filterMembers(): List<String> = value
/**
 * The setter swaps in the given list as a whole. Readers are notified only through this
 * assignment, so a change must pass a new list instead of editing the current one.
 */
internal fun MutableState<List<String>>.setFilterMembers(list: List<String>) { value = list }

// Export sheet: the lead qualities to export, whether to send the leads of all members, and the
// "choose a quality" error.
internal fun MutableState<List<Int>>.exportLeadQualities(): List<Int> = value
/**
 * As with the filters, the whole list is replaced, and the receiver type alone does not tie this
 * function to the export state.
 */
internal fun MutableState<List<Int>>.setExportLeadQualities(list: List<Int>) { value = list }
/**
 * exportSendFrom and setExportError share the receiver type MutableState<Boolean>. Each must be
 * called on its own state object to keep the send-all choice apart from the error flag.
 */
internal fun MutableState<Boolean>.exportSendFrom(): Boolean = value
internal fun MutableState<Boolean>.setExportSendFrom(isSelected: Boolean) { value = isSelected }
internal fun MutableState<Boolean>.setExportError(isError: Boolean) { value = isError }
