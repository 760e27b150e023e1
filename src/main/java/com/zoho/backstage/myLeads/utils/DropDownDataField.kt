/*
 * Pairs a numeric ID with its display text for a drop-down list.
 */
package com.zoho.backstage.myLeads.utils

data class DropDownDataField(val id: Int, val text: String)
