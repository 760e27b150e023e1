/*
 * Fills a lazy list with one row per booth member, followed by a bottom spacer. Each row sends
 * clicks through one shared callback with the member id, role, profile id and a flag. The flag is
 * false when the row itself is tapped and true when its icon is tapped. A row is marked as the
 * current user when its profile id equals the logged-in profile id.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.model.BoothMemberDetails

internal class BoothMemberListingSectionContent(
    private val boothMemberList: List<BoothMemberDetails>,
    private val onClickBoothMember: (String, Int, String, Boolean) -> Unit,
    private val loggedInUserProfileId: String,
    private val isUserMember: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // Rows are built by index, so an empty list yields only the trailing spacer.
        lazyColumn.items(boothMemberList.size) { index ->
            val member = boothMemberList[index]
            // A null role is sent as 0 by both click handlers, so receivers always get a non-null
            // role.
            MyLeadsMembersUiItem(
                memberData = member,
                isUser = member.boothMemberUserProfileId == loggedInUserProfileId,
                isUserMember = isUserMember,
                modifier =
                    Modifier
                        .clickable(
                            onClick = {
                                onClickBoothMember(
                                    member.boothMemberId,
                                    member.boothMemberRole ?: 0,
                                    member.boothMemberUserProfileId,
                                    false
                                )
                            }
                        ).padding(
                            horizontal = dimensionResource(R.dimen.dp_16),
                            vertical = 0.dp
                        ),
                onClickIcon = {
                    onClickBoothMember(
                        member.boothMemberId,
                        member.boothMemberRole ?: 0,
                        member.boothMemberUserProfileId,
                        true
                    )
                }
            )
        }
        // Trailing item after the member list
        lazyColumn.item {
            // The spacer height uses the same dp_16 dimension as the rows' horizontal padding.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
        }
    }
}
