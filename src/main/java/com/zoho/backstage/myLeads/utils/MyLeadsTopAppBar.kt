/*
 * Wraps Material 3's TopAppBar for the My Leads screens. It fills the title, navigation and action
 * slots only when the matching values are given, and paints all foreground content in one
 * contentColor over backgroundColor. Clicks go through lambdas built from the caller's callbacks.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow

/**
 * Top bar of the My Leads screens: a title with an optional subtitle, an optional navigation icon
 * and an optional action icon given either as a drawable or as an image vector.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyLeadsTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    subTitle: String? = null,
    navigationIcon: ImageVector? = null,
    actionIconDrawable: Int? = null,
    actionIconImageVector: ImageVector? = null,
    backgroundColor: Color = Color.White,
    contentColor: Color = Color.Black,
    onNavigationIconClick: () -> Unit = MyLeadsTopAppBarNoop,
    onActionIconClick: () -> Unit = MyLeadsTopAppBarNoop,
) {
    TopAppBar(
        title = {
            Column {
                // The title is kept to one line and cut off with an ellipsis, so a long title
                // never pushes the bar taller.
                Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // The subtitle is skipped only when it is null; an empty string still adds a blank
                // line.
                if (subTitle != null) {
                    Text(text = subTitle, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        },
        modifier = modifier,
        navigationIcon = {
            if (navigationIcon != null) {
                // This button exists only when navigationIcon is not null, so
                // onNavigationIconClick can never fire without an icon.
                IconButton(onClick = NavigationIconClickLambda(onNavigationIconClick)) {
                    NavigationIconContent(navigationIcon)()
                }
            }
        },
        actions = {
            if (actionIconDrawable != null) {
                // When both action icons are given, the drawable wins and the vector is ignored;
                // when neither is given, there is no action button. Both branches report taps to
                // the same onActionIconClick.
                IconButton(onClick = ActionIconClickLambda(onActionIconClick)) {
                    ActionIconDrawableContent(actionIconDrawable)()
                }
            } else if (actionIconImageVector != null) {
                IconButton(onClick = ActionImageClickLambda(onActionIconClick)) {
                    ActionIconImageVectorContent(actionIconImageVector)()
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = backgroundColor,
            titleContentColor = contentColor,
            navigationIconContentColor = contentColor,
            actionIconContentColor = contentColor,
        ),
    )
}
