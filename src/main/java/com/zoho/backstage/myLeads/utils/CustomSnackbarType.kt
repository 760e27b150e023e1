package com.zoho.backstage.myLeads.utils

/**
 * Kind of a My Leads snackbar; decides its colour and icon.
 */
enum class CustomSnackbarType {
    SUCCESS,
    ERROR,
    WARNING,
    INFO
}
