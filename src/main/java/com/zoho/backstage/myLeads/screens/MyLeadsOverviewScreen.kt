/*
 * Builds the lead-capture overview screen in Jetpack Compose. The top-level screen reads state
 * streams from MyLeadsViewModel and, once exhibitor details have loaded, stacks a greeting, an
 * exhibitor summary card, pie-chart breakdowns of hot, warm and cold leads, and a per-member lead
 * list. The composables below it hold no data of their own and get everything as parameters.
 * Actions leave through callbacks, navigation on the NavHostController, or view-model events. A
 * pull-to-refresh asks the view model to refetch exhibitor details, and the UI state's loading
 * flag drives the spinner and is also passed to the logo loader. With zero leads the breakdowns
 * give way to an empty state that opens the scan screen, and the view model gets a scan-lead
 * visibility flag that is true only while the count is above zero.
 */
package com.zoho.backstage.myLeads.screens

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.model.BoothMemberDetails
import com.zoho.backstage.myLeads.model.BoothMemberImageData
import com.zoho.backstage.myLeads.model.ExhibitorDetails
import com.zoho.backstage.myLeads.model.LeadReport
import com.zoho.backstage.myLeads.model.appendBaseUrl
import com.zoho.backstage.myLeads.model.toBoothMemberImageData
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import com.zoho.backstage.myLeads.theme.StatusBarColor
import com.zoho.backstage.myLeads.theme.CardBorderColor
import com.zoho.backstage.myLeads.theme.ColdLeadColorListing
import com.zoho.backstage.myLeads.theme.HotLeadColorListing
import com.zoho.backstage.myLeads.theme.ThemeColorCompose
import com.zoho.backstage.myLeads.theme.WarmLeadColorListing
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.utils.EmptyComposable
import com.zoho.backstage.myLeads.utils.EmptyStateComposable
import com.zoho.backstage.myLeads.utils.ImageLoader
import com.zoho.backstage.myLeads.utils.MoreProfileImage
import com.zoho.backstage.myLeads.utils.MyLeadsTopAppBar
import com.zoho.backstage.myLeads.utils.PieChartItem
import com.zoho.backstage.myLeads.utils.ProfileImage
import com.zoho.backstage.myLeads.utils.SuperSimplePieChart
import com.zoho.backstage.myLeads.utils.toSp
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

/**
 * Top-level screen that keeps only remembered pull-refresh and scroll state and reads everything
 * else from the view model. Both the system back gesture and the top bar's arrow finish the
 * hosting activity instead of popping the nav stack, so this screen works as the exit point.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyLeadsOverviewScreen(
    navController: NavHostController,
    myLeadsViewModel: MyLeadsViewModel,
    snackbarHostState: SnackbarHostState,
    triggerSnackbar:(CustomSnackbarViewEvent) -> Unit = {}
) {
    val context = LocalContext.current
    // collectAsState is called without an initial value, which Compose allows only on a StateFlow,
    // so each of these getters hands back a StateFlow and the screen recomposes whenever one of
    // them emits.
    val uiState by myLeadsViewModel.myLeadsScreenUiState.collectAsState()
    val boothMemberList by myLeadsViewModel.getMemberList().collectAsState()
    val leadsCount by myLeadsViewModel.getTotalLeadCount().collectAsState()
    val leadReportAll by myLeadsViewModel.getLeadReportAll().collectAsState()
    val leadReportUser by myLeadsViewModel.getLeadReportUser().collectAsState()
    val leadReportMember by myLeadsViewModel.getLeadReportMember().collectAsState()
    // Pulling down refetches the exhibitor details. The spinner follows uiState.isLoading, not
    // the gesture, so it stays up until the view model clears the flag.
    val pullRefreshState =  rememberPullRefreshState(
        refreshing = uiState.isLoading,
        onRefresh = { myLeadsViewModel.fetchExhibitorDetails() })
    StatusBarColor(statusBarColor = ThemeColorCompose)

    // Intercepts system back while this screen is composed; the cast is a safe cast, so if the
    // context is not an Activity the back press is consumed and nothing else happens.
    BackHandler {
        (context as? Activity)?.finish()
    }

    // Keyed on leadsCount, so the effect runs on first composition and again each time the count
    // changes; going from 0 to 1 lead sends true, and a drop back to 0 sends false.
    LaunchedEffect(leadsCount) {
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.SetScanLeadVisibility(leadsCount > 0))
    }

    // The top bar's navigation arrow behaves like the back handler above and finishes the
    // activity; the current search text from the UI state is passed into the bar.
    Scaffold(topBar = {
        MyLeadsTopAppBar(
            uiState.searchText, Modifier.shadow(dimensionResource(R.dimen.dp_8)),
            stringResource(R.string.lead_capture),
            Icons.Default.ArrowBack,
            onNavigationIconClick = {
                (context as? Activity)?.finish()
            }
        )
    }) { contentPadding ->
        Box(modifier = Modifier
            .padding(contentPadding)
            .pullRefresh(pullRefreshState)) {
            // pullRefresh on the enclosing Box reacts to nested-scroll events, so this scrollable
            // column is what lets a downward drag at the top of the content reach the refresh
            // state.
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(Color.White)
            ) {
                // Everything below appears only once the exhibitor details response carries data;
                // until then the column stays blank and only the refresh indicator can show.
                // Inside this block, it is that data object.
                uiState.exhibitorDetails.data?.let {
                    // find yields null when no member's profile id matches the logged-in user's,
                    // and the plain let (not ?.let) still renders the welcome row in that case,
                    // with a blank name and empty image data.
                    boothMemberList.find { it.boothMemberUserProfileId == uiState.userProfileId }.let {
                        MyLeadsOverviewWelcomeSection(
                            bootheMemberDetails = it
                        )
                    }
                    EmptyComposable(height = dimensionResource(R.dimen.dp_8))
                    // The navigate helpers run here during composition and return the click
                    // lambdas the card expects; each member is mapped to the lighter image data
                    // the avatar row needs.
                    MyLeadsOverviewScreenOverviewCard(
                        exhibitorDetails = it.exhibitorDetails,
                        boothMemberImageList = boothMemberList.map { it.toBoothMemberImageData() },
                        isRefreshing = uiState.isLoading,
                        totalLeads = leadsCount,
                        onClickTotalLead = MyLeadsOverviewNavigateLeadsAction(navController),
                        onClickMemberImage = MyLeadsOverviewNavigateMembersAction(navController)
                    )
                    EmptyComposable(height = dimensionResource(R.dimen.dp_12))
                    // With at least one lead, the quality breakdowns are shown; with zero, which
                    // is the same condition sent to the view model above, the empty state with a
                    // scan prompt replaces them.
                    if(leadsCount > 0) {
                        Text(
                            text = stringResource(R.string.lead_quality),
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16)),
                            fontSize = (dimensionResource(R.dimen.dp_24)).toSp,
                            color = Color.Black,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = (dimensionResource(R.dimen.dp_0)).toSp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        EmptyComposable(height = dimensionResource(R.dimen.dp_8))
                        // Tapping the all-leads chart builds the clear-filter action and invokes
                        // it at once, so the action is created on each click rather than during
                        // composition.
                        LeadBreakupSection(
                            leadReportAll,
                            stringResource(R.string.all_leads)
                        ) {
                            MyLeadsOverviewClearFilterMineAction(myLeadsViewModel, navController)()
                        }
                        // The personal breakdown appears only when the logged-in user has captured
                        // at least one lead; at zero both the section and its spacer are skipped.
                        if (leadReportUser.totalLeads > 0) {
                            EmptyComposable(height = dimensionResource(R.dimen.dp_12))
                            LeadBreakupSection(
                                leadReportUser,
                                stringResource(R.string.your_leads)
                            ) {
                                MyLeadsOverviewFilterMineLeadsAction(myLeadsViewModel, navController)()
                            }
                        }
                        EmptyComposable(height = dimensionResource(R.dimen.dp_16))
                        // The logged-in user's profile id lets the member list tag that user's own
                        // row.
                        MyLeadsOverviewBoothMemberLeadBreakUpSection(
                            boothMemberList,
                            leadReportMember,
                            uiState.userProfileId
                        )
                    }else{
                        // Tapping the empty state navigates to the scan-leads route with no extra
                        // navigation options.
                        EmptyStateComposable(
                            imageRes = R.drawable.ic_myleads_empty_state,
                            text = stringResource(R.string.lead_empty_msg),
                            paddingStart = dimensionResource(R.dimen.dp_180))
                        {
                            navController.navigate(
                                MyLeadsScreenBottomNav.ScanLeads.route,
                                null
                            )
                        }
                    }
                    // Adds 128dp of trailing space after the last section inside the scrolled
                    // content.
                    EmptyComposable(height = dimensionResource(R.dimen.dp_128))
                }
            }
            // Drawn after the column in the same Box, so it sits on top of the content at top
            // centre; it reads the same loading flag as the refresh state, so the two stay in
            // step.
            PullRefreshIndicator(
                refreshing = uiState.isLoading,
                state = pullRefreshState,
                modifier = Modifier
                    .align(Alignment.TopCenter),
            )
        }
    }
}
/**
 * Summary card for the exhibitor. The default paddings and background image come from resources,
 * which works because default arguments of a composable are evaluated in composable context. Both
 * click callbacks default to no-ops, so a caller that omits them still gets clickable areas that
 * do nothing.
 */
@Composable
fun MyLeadsOverviewScreenOverviewCard(
    exhibitorDetails: ExhibitorDetails,
    boothMemberImageList: List<BoothMemberImageData>,
    isRefreshing: Boolean = false,
    totalLeads: Int = 0,
    backgroundImage: Int = R.drawable.ic_myleads_qr_line,
    backgroundImageColor: Color = ThemeColorCompose.copy(alpha = 0.3f),
    horizontalPadding: Dp = dimensionResource(R.dimen.dp_24),
    verticalPadding: Dp = dimensionResource(R.dimen.dp_20),
    onClickTotalLead: () -> Unit = {},
    onClickMemberImage: () -> Unit = {}
    ) {
    // padding comes before background, so the coloured rounded card is inset by the paddings (24dp
    // and 20dp by default) and that margin is left for the corner images. IntrinsicSize.Min fixes
    // the Box height to its content's minimum intrinsic height. The pattern is painted at 10%
    // alpha and cropped to fill the card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .background(ThemeColorCompose, RoundedCornerShape(10))
            .paint(
                painterResource(R.drawable.ic_myleads_card_pattern),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                alpha = 0.1f
            )
    ) {
        // The inner inset uses fixed 24dp and 20dp resources rather than the parameters, so
        // changing horizontalPadding or verticalPadding moves the card edge and corner images but
        // not the text inside.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.dp_24),
                    top = dimensionResource(R.dimen.dp_20),
                    end = dimensionResource(R.dimen.dp_24),
                    bottom = dimensionResource(R.dimen.dp_20)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The name column claims 70% of the row's width, and the weighted spacer absorbs
                // whatever is left beside the 60dp logo circle, which keeps the logo at the right
                // edge.
                Column(modifier = Modifier.fillMaxWidth(0.7f)) {
                    Text(
                        text = exhibitorDetails.exhibitorName,
                        fontSize = (dimensionResource(R.dimen.dp_20)).toSp,
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = (dimensionResource(R.dimen.dp_0)).toSp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
                    // The white pill background is applied before the horizontal padding, so the
                    // pill extends 10dp past the category text on each side.
                    Text(text = exhibitorDetails.exhibitorCategory,
                        modifier = Modifier
                            .background(Color.White, RoundedCornerShape(50))
                            .padding(horizontal = dimensionResource(R.dimen.dp_10)),
                        fontSize = (dimensionResource(R.dimen.dp_12)).toSp,
                        color = ThemeColorCompose,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = (dimensionResource(R.dimen.dp_0)).toSp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                // background is drawn before clip, so the white circle is painted first and the
                // clip then bounds the loaded logo inside it.
                Box(
                    modifier = Modifier
                        .background(Color.White, CircleShape)
                        .size(dimensionResource(R.dimen.dp_60))
                        .clip(CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    ImageLoader(
                        imageUrl = exhibitorDetails.exhibitorLogo,
                        isRefreshing = isRefreshing,
                        modifier = Modifier.padding(dimensionResource(R.dimen.dp_0)),
                        placeholderResId = R.drawable.ic_expo_empty,
                        icContentDescription = "Exhibitor Logo")
                }
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
            // A 10dp empty box whose drawBehind paints a white dashed line across its vertical
            // middle; the dash intervals are in pixels, 10 on and 10 off, starting at phase 0.
            EmptyComposable(
                modifier = Modifier.drawBehind {
                    drawLine(
                        color = Color.White,
                        start = Offset(0f, size.height / 2),
                        end = Offset(size.width, size.height / 2),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                    )
                },
                height = dimensionResource(R.dimen.dp_10)
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The two stat columns split the row equally through weight(1f) each, with leads
                // on the left and members aligned to the end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.leads_captured),
                        fontSize = (dimensionResource(R.dimen.dp_18)).toSp,
                        color = Color.White.copy(alpha = 0.8f),
                        fontWeight = FontWeight.Medium,
                        letterSpacing = (dimensionResource(R.dimen.dp_0)).toSp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_10)))
                    // Tapping the count calls onClickTotalLead with no ripple because indication
                    // is null; the interaction source is remembered so it survives recomposition.
                    // The font shrinks once the number has more than three characters: 999 keeps
                    // the 75dp size, 1000 drops to 60dp.
                    Text(text = "${totalLeads}",
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onClickTotalLead() }
                            .align(Alignment.Start),
                        fontSize = if (totalLeads.toString().length > 3) {
                            (dimensionResource(R.dimen.dp_60)).toSp
                        } else {
                            (dimensionResource(R.dimen.dp_75)).toSp
                        },
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = (dimensionResource(R.dimen.dp_0)).toSp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = stringResource(R.string.booth_members),
                        fontSize = (dimensionResource(R.dimen.dp_18)).toSp,
                        color = Color.White.copy(alpha = 0.8f),
                        fontWeight = FontWeight.Medium,
                        letterSpacing = (dimensionResource(R.dimen.dp_0)).toSp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_12)))
                    // Avatars shrink when there are more than four members: four members get 44dp
                    // images, five or more get 36dp. The whole avatar group is one ripple-less
                    // click target.
                    BoothMembersImage(
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onClickMemberImage() },
                        listOfImage = boothMemberImageList,
                        imageSize = if (boothMemberImageList.size>4){
                            dimensionResource(R.dimen.dp_36)
                        }else{
                            dimensionResource(R.dimen.dp_44)
                        }
                    )
                }
            }
        }
        // Corner decorations, each pushed outside the card by the paddings and rotated to its corner
        Icon(
            painter = painterResource(backgroundImage),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .offset(x = -horizontalPadding, y = -verticalPadding)
                .rotate(0f),
            tint = backgroundImageColor
        )
        // This copy and the bottom-start one use the paddings the other way round, so with the
        // defaults it is offset 20dp right and 24dp up. rotate only turns the drawn image and does
        // not change where offset places it.
        Icon(
            painter = painterResource(backgroundImage),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = verticalPadding, y = -horizontalPadding)
                .rotate(90f),
            tint = backgroundImageColor
        )
        // With the defaults this copy moves 20dp left and 24dp down, then is turned 270 degrees.
        Icon(
            painter = painterResource(backgroundImage),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .offset(x = -verticalPadding, y = horizontalPadding)
                .rotate(270f),
            tint = backgroundImageColor
        )
        // Offset outward by both paddings in their normal order, like the top-start copy, and
        // turned 180 degrees.
        Icon(
            painter = painterResource(backgroundImage),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = horizontalPadding, y = verticalPadding)
                .rotate(180f),
            tint = backgroundImageColor
        )
    }
}

/**
 * Lists every booth member with their lead count. Counts are looked up in membersLeadReport by
 * boothMemberId, while the own-row marker compares boothMemberUserProfileId with the logged-in
 * profile id, so the two lookups use different identifiers.
 */
@Composable
fun MyLeadsOverviewBoothMemberLeadBreakUpSection(
    listOfBootheMembers: List<BoothMemberDetails>,
    membersLeadReport: Map<String,Long>,
    loggedInUserProfileId:String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(R.string.leads_by_booth_members),
            fontSize = (dimensionResource(R.dimen.dp_18)).toSp,
            color = Color.Black,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (dimensionResource(R.dimen.dp_0)).toSp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
    // heightIn comes before padding, so the 128dp minimum includes the outer 8dp top and 24dp
    // bottom spacing; the visible card can be as short as 96dp when the list is empty.
    OutlinedCard(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.dp_128))
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_8),
                end = dimensionResource(R.dimen.dp_16),
                bottom = dimensionResource(R.dimen.dp_24)
            ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_10)),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(R.dimen.two_dp)),
        border = BorderStroke(dimensionResource(R.dimen.one_dp), CardBorderColor)
    ) {
        Column(
            modifier = Modifier
        ) {

            EmptyComposable(height = dimensionResource(R.dimen.dp_8))
            // A member missing from the report map shows 0 instead of being dropped, and rows
            // follow the order of the member list as given.
            listOfBootheMembers.forEach {boothMemberDetails->
                BoothMembersLeadBreakUpUiItem(
                    leadBreakup = boothMemberDetails,
                    leadsCount = membersLeadReport[boothMemberDetails.boothMemberId] ?: 0,
                    isUser = boothMemberDetails.boothMemberUserProfileId == loggedInUserProfileId
                )
            }
            EmptyComposable(height = dimensionResource(R.dimen.dp_8))
        }
    }
}
/**
 * Shows at most six slots, in rows of three. Up to six members all get an avatar; past six, five
 * avatars are shown and the sixth slot is a counter for the rest.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BoothMembersImage(
    modifier: Modifier = Modifier,
    listOfImage: List<BoothMemberImageData>,
    imageSize: Dp = dimensionResource(R.dimen.dp_36),
) {
    // For example, 7 members give 5 avatars and a counter of 2, while exactly 6 members give 6
    // avatars and no counter.
    val maxImagesToShow = if (listOfImage.size > 6) 5 else listOfImage.size

    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalArrangement = Arrangement.SpaceEvenly,
        maxItemsInEachRow = 3
    ) {
        listOfImage.take(maxImagesToShow).forEach { imageData ->
            ProfileImage(
                imageSize = imageSize,
                userProfileId = imageData.boothMemberId,
                userFirstName = imageData.boothMemberFirstName,
                userLastName = imageData.boothMemberLastName,
                userImageUrl = imageData.boothMemberImageUrl,
                membershipStatus = "",
                modifier = Modifier.padding(dimensionResource(R.dimen.dp_4))
            )
        }
        
        // Uses the same size > 6 test as the limit above, so the counter always covers exactly the
        // members that take(5) left out.
        if (listOfImage.size > 6) {
            MoreProfileImage(
                remainingCount = listOfImage.size - 5,
                modifier = Modifier.padding(dimensionResource(R.dimen.dp_4)),
                imageSize = imageSize
            )
        }
    }
}
/**
 * One row of the member breakdown: avatar, then the name with an optional own-user suffix, then
 * the count.
 */
@Composable
fun BoothMembersLeadBreakUpUiItem(
    leadBreakup: BoothMemberDetails,
    leadsCount: Long,
    isUser:Boolean = false,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_6),
                end = dimensionResource(R.dimen.dp_24),
                bottom = dimensionResource(R.dimen.dp_6)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Names fall back to empty strings when the member has no linked user profile, and the
        // image path is turned into a full URL by appendBaseUrl.
        ProfileImage(membershipStatus = "", userProfileId = leadBreakup.boothMemberId, userFirstName = leadBreakup.boothMemberUserProfile?.userProfileFirstName ?: "", userLastName =leadBreakup.boothMemberUserProfile?.userProfileLastName ?: "",
            userImageUrl = leadBreakup.boothMemberImage.appendBaseUrl(), modifier = Modifier)
        // The suffix resource is appended straight onto the name, and only for the logged-in user.
        // weight(1f) gives the name all the width left after the avatar and count, so long names
        // ellipsize instead of pushing the count off the row.
        Text(
            text = leadBreakup.boothMemberName + if (isUser) stringResource(R.string.leads_you) else "",
            fontSize = (dimensionResource(R.dimen.dp_16)).toSp,
            color = Color.Black,
            fontWeight = FontWeight.Medium,
            letterSpacing = (dimensionResource(R.dimen.dp_0)).toSp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(1f).padding(
                start = dimensionResource(R.dimen.dp_16),
                end = dimensionResource(R.dimen.dp_16)
            )
        )
        Text(
            text = leadsCount.toString(),
            modifier = Modifier,
            fontSize = (dimensionResource(R.dimen.dp_16)).toSp,
            color = Color.Black,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (dimensionResource(R.dimen.dp_0)).toSp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
/**
 * Titled card pairing a hot, warm and cold pie chart with a legend of raw counts; the whole 180dp
 * card is one click target that calls onClickMyLead.
 */
@Composable
fun LeadBreakupSection(
    leadReport: LeadReport,
    titleText: String,
    onClickMyLead: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = titleText,
            fontSize = (dimensionResource(R.dimen.dp_18)).toSp,
            color = Color.Black,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (dimensionResource(R.dimen.dp_0)).toSp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
    // clickable comes after padding, so the 16dp side margins are not part of the touch area.
    OutlinedCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_180))
            .padding(start = dimensionResource(R.dimen.dp_16), end = dimensionResource(R.dimen.dp_16))
            .clickable { onClickMyLead() },
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_10)),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(R.dimen.two_dp)),
        border = BorderStroke(dimensionResource(R.dimen.one_dp), CardBorderColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {

            // The chart column takes 40% of the width; after the 24dp spacer, the legend column
            // takes the rest and centres its three rows vertically.
            Column(
                modifier = Modifier.fillMaxWidth(0.4f),
                verticalArrangement = Arrangement.Center
            ) {
                // With no leads the chart gets a single gray slice of 100, so the ring still draws
                // with 0 in the centre, instead of three coloured slices built from the percentage
                // helpers.
                if (leadReport.totalLeads == 0L) {
                    SuperSimplePieChart(
                        listOf(
                            PieChartItem(
                                100f,
                                color = Color.Gray
                            )
                        ),
                        centerText = leadReport.totalLeads.toString()
                    )
                } else {
                    SuperSimplePieChart(
                        listOf(
                            PieChartItem(
                                leadReport.hotPercent(),
                                color = HotLeadColorListing
                            ),
                            PieChartItem(
                                leadReport.warmPercent(),
                                color = WarmLeadColorListing
                            ),
                            PieChartItem(
                                leadReport.coldPercent(),
                                color = ColdLeadColorListing
                            )
                        ),
                        centerText = leadReport.totalLeads.toString()
                    )
                }
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_24)))
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .fillMaxHeight()
                    .padding(end = dimensionResource(R.dimen.dp_24)),
                verticalArrangement = Arrangement.Center
            ) {
                // The legend shows the report's raw counts, while the slices above use the
                // percentage helpers, so these numbers are lead totals, not shares.
                MyLeadsPieChardLegendItem(
                    stringResource(R.string.hot),
                    leadReport.hot,
                    leadColor = HotLeadColorListing
                )
                MyLeadsPieChardLegendItem(
                    stringResource(R.string.warm),
                    leadReport.warm,
                    leadColor = WarmLeadColorListing
                )
                MyLeadsPieChardLegendItem(
                    stringResource(R.string.cold),
                    leadReport.cold,
                    leadColor = ColdLeadColorListing
                )
            }
        }
    }
}

/**
 * Legend row: a coloured dot, the lead type label and the count, padded 10dp above and below.
 */
@Composable
fun MyLeadsPieChardLegendItem(
    leadType: String,
    leadCount: Long,
    leadColor: Color,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(vertical = dimensionResource(R.dimen.dp_10)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 2dp padding is applied before clip and background, so the coloured circle inside the
        // 16dp box is 12dp across.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_16))
                .padding(dimensionResource(R.dimen.two_dp))
                .clip(CircleShape)
                .background(leadColor)
        )
        // As the only weighted child, the label takes all the remaining width whatever the 0.9
        // value is, which pushes the count to the row's end.
        Text(
            text = leadType,
            fontSize = (dimensionResource(R.dimen.dp_16)).toSp,
            color = Color.Black,
            fontWeight = FontWeight.Medium,
            letterSpacing = (dimensionResource(R.dimen.dp_0)).toSp,
            lineHeight = (dimensionResource(R.dimen.dp_22)).toSp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(0.9f).padding(start = dimensionResource(R.dimen.dp_8))
        )
        Text(
            text = leadCount.toString(),
            fontSize = (dimensionResource(R.dimen.dp_16)).toSp,
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            letterSpacing = (dimensionResource(R.dimen.dp_0)).toSp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Greeting row for the logged-in booth member. A null member is accepted: the name becomes blank,
 * leaving just the hello text and the wave emoji, and the avatar gets an empty id, names and URL.
 */
@Composable
fun MyLeadsOverviewWelcomeSection(modifier: Modifier = Modifier, bootheMemberDetails: BoothMemberDetails?) {
    // The two padding calls stack: 16dp on both sides, then 24dp above.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
            .padding(top = dimensionResource(R.dimen.dp_24)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text column takes 80% of the row, and SpaceBetween keeps the 50dp avatar at the end.
        Column(modifier = Modifier.fillMaxWidth(0.8f)) {
            Text(
                text = "${stringResource(R.string.hello)} ${bootheMemberDetails?.boothMemberName ?: ""} 👋",
                fontSize = (dimensionResource(R.dimen.dp_24)).toSp,
                color = Color.Black,
                fontWeight = FontWeight.Medium,
                letterSpacing = (dimensionResource(R.dimen.dp_0)).toSp,
                lineHeight = (dimensionResource(R.dimen.dp_32)).toSp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Text(
                text = stringResource(R.string.lead_capture_welcome_message),
                fontSize = (dimensionResource(R.dimen.dp_16)).toSp,
                fontWeight = FontWeight.Normal,
                letterSpacing = (dimensionResource(R.dimen.dp_0)).toSp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        ProfileImage(
            imageSize = dimensionResource(R.dimen.dp_50),
            membershipStatus = "",
            userProfileId = bootheMemberDetails?.boothMemberId ?: "",
            userFirstName = bootheMemberDetails?.boothMemberUserProfile?.userProfileFirstName
                ?: "",
            userLastName = bootheMemberDetails?.boothMemberUserProfile?.userProfileLastName
                ?: "",
            userImageUrl = bootheMemberDetails?.boothMemberImage?.appendBaseUrl() ?: "",
            modifier = Modifier
        )
    }
}
