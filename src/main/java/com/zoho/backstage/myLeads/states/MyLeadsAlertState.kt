/*
 * Holds the mutable settings of one leads alert: its text, user details, type, which parts show,
 * the confirm label, the icon and whether and when it disposes itself.
 */
package com.zoho.backstage.myLeads.states

import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.viewModels.AlertType

/**
 * Defaults give AlertType.NO_ALERT with the success icon, close icon shown, and auto-disposal on
 * with a time of 3000; fields are var, so instances can change in place.
 */
data class MyLeadsAlertState(
    var alertTitle :String = "",
    var alertMsg:String ="",
    var alertUserName :String = "",
    var alertUserDesignation:String="",
    var alertType:AlertType=AlertType.NO_ALERT,
    var alertConfirmText:String="",
    var alertShouldShowUserDetails:Boolean=false,
    var alertShouldShowMsg : Boolean=false,
    var alertShouldShowCloseIcon:Boolean=true,
    var alertShouldAutoDisposable:Boolean=true,
    var alertDisposableTime :Long=3000,
    var alertIcon:Int = R.drawable.ic_myleads_success


)
