/*
 * Shows one booth member's profile. MyLeadsViewMemberScreen reads the shared UI state from
 * MyLeadsViewModel for the id of the member to show and finds that member in the view model's
 * member list. It hands the member to MyLeadsProfileSection for the header, then to
 * TextWithHeading rows for the contact details. toRoleString turns the numeric role into the label
 * of the last row. The back arrow dismisses any snackbar showing on the given host before
 * navigating up, so it does not stay on the previous screen.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavController
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.model.BoothMemberDetails
import com.zoho.backstage.myLeads.model.appendBaseUrl
import com.zoho.backstage.myLeads.theme.ProfileDividerColor
import com.zoho.backstage.myLeads.theme.StatusBarColor
import com.zoho.backstage.myLeads.theme.ThemeColorCompose
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.utils.MyLeadsTopAppBar
import com.zoho.backstage.myLeads.utils.ProfileImage
import com.zoho.backstage.myLeads.utils.TextWithHeading
import com.zoho.backstage.myLeads.utils.toSp
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

/**
 * The member's photo beside their name, company and designation. Missing names reach ProfileImage
 * as empty strings; an empty company or designation renders as an empty line.
 */
@Composable
fun MyLeadsProfileSection(memberData: BoothMemberDetails) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.dp_24)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The stored member image goes through appendBaseUrl before it reaches ProfileImage; the
        // profile id and both names are passed with it, and the membership status is always empty
        // here.
        ProfileImage(
            userProfileId = memberData.boothMemberId,
            userFirstName = memberData.boothMemberUserProfile?.userProfileFirstName ?: "",
            userLastName = memberData.boothMemberUserProfile?.userProfileLastName ?: "",
            userImageUrl = memberData.boothMemberImage.appendBaseUrl(),
            membershipStatus = "",
            modifier = Modifier,
            imageSize = dimensionResource(R.dimen.dp_80)
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_20)))
        // With fill, the column takes the row width left after the image and spacer.
        Column(modifier = Modifier.weight(1f, true), verticalArrangement = Arrangement.Center) {
            // Text sizes come from dp dimension resources converted with toSp. That conversion
            // divides by the font scale, so the drawn size matches the dp value whatever the
            // user's font setting. A long name wraps to two lines and then ends in an ellipsis.
            Text(
                text = memberData.boothMemberName,
                modifier = Modifier,
                color = Color.Black,
                fontSize = dimensionResource(R.dimen.dp_20).toSp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = dimensionResource(R.dimen.dp_0).toSp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Text(
                text = memberData.boothMemberUserProfile?.userProfileCompanyName?.takeIf { it.isNotEmpty() } ?: "",
                modifier = Modifier,
                color = Color.Gray,
                fontSize = dimensionResource(R.dimen.dp_14).toSp,
                letterSpacing = dimensionResource(R.dimen.dp_0).toSp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = memberData.boothMemberUserProfile?.userProfileDesignation?.takeIf { it.isNotEmpty() } ?: "",
                modifier = Modifier,
                color = Color.Gray,
                fontSize = dimensionResource(R.dimen.dp_14).toSp,
                letterSpacing = dimensionResource(R.dimen.dp_0).toSp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * A booth member's profile: photo, name, company and designation, then phone, email, company,
 * designation and role rows. The member is looked up by the UI state's viewMemberId; with no
 * matching member the column stays empty below the top bar.
 */
@Composable
fun MyLeadsViewMemberScreen(
    navController: NavController,
    myLeadsViewModel: MyLeadsViewModel,
    snackbarHostState: SnackbarHostState,
    triggerSnackbar: (CustomSnackbarViewEvent) -> Unit = {},
) {
    // Every change to the shared UI state recomposes this screen, but only a change of
    // viewMemberId resets the remembered values below.
    val uiState by myLeadsViewModel.myLeadsScreenUiState.collectAsState()
    // The id is the key: a new id replaces the remembered state.
    val memberIdState = remember(uiState.viewMemberId) { mutableStateOf(uiState.viewMemberId) }
    // The list is read at composition time. The remembered lookup below uses the list as it stands
    // when the id first appears.
    val memberList by myLeadsViewModel.getMemberList().collectAsState()
    // The member lookup reruns only on first composition or when the view member id changes; a
    // later change to the member list alone leaves the remembered member as it was.
    val memberState = remember(uiState.viewMemberId) {
        // For example, a viewMemberId of "42" picks the first member whose boothMemberId is "42".
        // When no member matches, the result is null and the detail rows are not drawn.
        mutableStateOf(memberList.firstOrNull { it.boothMemberId == memberIdState.value })
    }
    // Paints the status bar in the theme colour after each composition, so this screen matches the
    // root screen's bar.
    StatusBarColor(ThemeColorCompose)
    // Only the top bar slot is used. The content padding it yields keeps the column below the bar.
    Scaffold(
        topBar = {
            MyLeadsTopAppBar(
                title = stringResource(R.string.profile),
                modifier = Modifier.shadow(dimensionResource(R.dimen.dp_8)),
                navigationIcon = Icons.Filled.ArrowBack,
                onNavigationIconClick = {
                    snackbarHostState.currentSnackbarData?.dismiss()
                    navController.navigateUp()
                }
            )
        }
    ) { contentPadding ->
        Column(modifier = Modifier.padding(contentPadding).fillMaxSize()) {
            // Reading the state's value inside the content lambda ties this block to the member
            // state, so replacing it redraws the rows.
            val details = memberState.value
            if (details != null) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
                MyLeadsProfileSection(details)
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))
                // Draws a grey band dp_12 tall that separates the profile header from the detail
                // rows.
                Divider(modifier = Modifier.height(dimensionResource(R.dimen.dp_12)), color = ProfileDividerColor)
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))
                // An empty or missing phone number, company or designation shows as "-".
                TextWithHeading(
                    stringResource(R.string.phone_number),
                    details.boothMemberUserProfile?.userProfileTelephone?.takeIf { it.isNotEmpty() } ?: "-"
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))
                // The email is shown as stored, without the "-" fallback, so an empty email gives
                // an empty value line.
                TextWithHeading(stringResource(R.string.email), details.boothMemberEmail, true)
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))
                TextWithHeading(
                    stringResource(R.string.company_name),
                    details.boothMemberUserProfile?.userProfileCompanyName?.takeIf { it.isNotEmpty() } ?: "-"
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))
                TextWithHeading(
                    stringResource(R.string.designation),
                    details.boothMemberUserProfile?.userProfileDesignation?.takeIf { it.isNotEmpty() } ?: "-"
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))
                // A role of 2 shows "Booth Owner". A null or unknown role gives an empty value
                // line rather than "-".
                TextWithHeading(stringResource(R.string.role), toRoleString(details.boothMemberRole))
            }
        }
    }
}

/** 1 is "Member", 2 "Booth Owner" and 0 "Admin"; null or any other value gives "". */
fun toRoleString(role: Int?): String = when (role) {
    1 -> "Member"
    2 -> "Booth Owner"
    0 -> "Admin"
    else -> ""
}
