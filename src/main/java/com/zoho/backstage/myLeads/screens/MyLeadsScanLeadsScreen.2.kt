package com.zoho.backstage.myLeads.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.theme.ThemeColorCompose
import com.zoho.backstage.myLeads.utils.toSp

/**
 * Card for scanned lead.
 */
@Composable
fun ScanLeadCard(name: String, email: String, phoneNumber: String, company: String, designation: String, horizontalPadding: Dp = dimensionResource(R.dimen.dp_20), verticalPadding: Dp = dimensionResource(R.dimen.dp_20), onEditClick: () -> Unit) {
    // Modifier order matters here: padding comes before background, so the outer padding stays
    // outside the coloured card. The pattern is painted after the theme colour, so it sits on top
    // of it at 10% opacity. IntrinsicSize.Min makes the card only as tall as its content needs.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .background(
                color = ThemeColorCompose,
                shape = RoundedCornerShape(10)
            )
            .paint(
                painter = painterResource(id = R.drawable.ic_myleads_card_pattern),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                alpha = 0.1f
            )
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.dp_24), vertical = dimensionResource(R.dimen.dp_24))
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_myleads_form_name), contentDescription = null, tint = Color.White
                )
                Spacer(modifier = Modifier.width(10.dp))
                // In a Row, this 60% is taken from the width left after the icon and spacer. The
                // name therefore stops short and leaves room for the Edit button.
                Text(text = name, modifier = Modifier.fillMaxWidth(.6f), color = Color.White, fontSize = dimensionResource(R.dimen.dp_24).toSp, fontWeight = FontWeight.SemiBold, letterSpacing = dimensionResource(R.dimen.dp_0).toSp, overflow = TextOverflow.Ellipsis, maxLines = 2)
                // The weighted spacer takes whatever width is left, which pushes the Edit button
                // to the end of the row. This works even when the name is short.
                Spacer(modifier = Modifier.weight(1f))
                // The button uses the same theme colour as the card behind it, so it stands out
                // only through its white label.
                Button(
                    onClick = onEditClick,
                    modifier = Modifier,
                    shape = RoundedCornerShape(10),
                    colors = ButtonDefaults.buttonColors(containerColor = ThemeColorCompose, contentColor = Color.White),
                    contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.dp_12), vertical = dimensionResource(R.dimen.dp_4))
                ) {
                    Text(text = stringResource(id = R.string.contact_form_edit))
                }
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_myleads_form_email), contentDescription = null, tint = Color.White
                )
                Spacer(modifier = Modifier.width(10.dp))
                // Unlike the rows below, email has no "-" placeholder and no minimum width. An
                // empty email leaves only the icon visible.
                Text(text = email, color = Color.White, fontSize = dimensionResource(R.dimen.dp_12).toSp, fontWeight = FontWeight.Medium, letterSpacing = dimensionResource(R.dimen.dp_0).toSp, overflow = TextOverflow.Ellipsis, maxLines = 2)
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_myleads_form_phone), contentDescription = null, tint = Color.White
                )
                Spacer(modifier = Modifier.width(10.dp))
                // An empty phone number shows "-" centred in a slot at least 100dp wide. The
                // placeholder then sits apart from the icon instead of hugging it. Non-empty
                // values stay start-aligned.
                Text(text = phoneNumber.ifEmpty { "-" }, modifier = Modifier.widthIn(min = 100.dp), color = Color.White, fontSize = dimensionResource(R.dimen.dp_12).toSp, fontWeight = FontWeight.Medium, letterSpacing = dimensionResource(R.dimen.dp_0).toSp, textAlign = if (phoneNumber.isEmpty()) TextAlign.Center else TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 2)
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_myleads_form_org), contentDescription = null, tint = Color.White
                )
                Spacer(modifier = Modifier.width(10.dp))
                // This uses the same empty-value rule as the phone row. An empty company shows a
                // centred "-" in a slot at least 100dp wide.
                Text(text = company.ifEmpty { "-" }, modifier = Modifier.widthIn(min = 100.dp), color = Color.White, fontSize = dimensionResource(R.dimen.dp_12).toSp, fontWeight = FontWeight.Medium, letterSpacing = dimensionResource(R.dimen.dp_0).toSp, textAlign = if (company.isEmpty()) TextAlign.Center else TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 2)
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_myleads_form_designation), contentDescription = null, tint = Color.White
                )
                Spacer(modifier = Modifier.width(10.dp))
                // This uses the same empty-value rule as the phone row. An empty designation shows
                // a centred "-" in a slot at least 100dp wide.
                Text(text = designation.ifEmpty { "-" }, modifier = Modifier.widthIn(min = 100.dp), color = Color.White, fontSize = dimensionResource(R.dimen.dp_12).toSp, fontWeight = FontWeight.Medium, letterSpacing = dimensionResource(R.dimen.dp_0).toSp, textAlign = if (designation.isEmpty()) TextAlign.Center else TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 2)
            }

        }

    }
}

/**
 * Todo implement this
 */
@Composable
@Preview(showBackground = true)
fun EditContactsField() {
    Box {
        // The transparent background and zero elevation leave no visible button body. Only the
        // white icon and label are drawn.
        ExtendedFloatingActionButton(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(horizontal = dimensionResource(R.dimen.dp_16), vertical = dimensionResource(R.dimen.dp_8)), backgroundColor = colorResource(R.color.transparent), elevation = FloatingActionButtonDefaults.elevation(
                defaultElevation = dimensionResource(R.dimen.dp_0)
            ), icon = {
                Icon(painter = painterResource(id = R.drawable.ic_fill_editor), contentDescription = stringResource(id = R.string.edit_lead), tint = colorResource(id = R.color.color_white)
                )
            }, text = {
                Text(
                    text = stringResource(id = R.string.contact_form_edit), modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_8)), fontSize = dimensionResource(R.dimen.sp_12).toSp, fontWeight = FontWeight.Normal, letterSpacing = dimensionResource(R.dimen.sp_0).toSp, textAlign = TextAlign.Center, color = colorResource(R.color.color_white)
                )
            }, onClick = { }
        )
    }
}

@Composable
@Preview(showBackground = true)
fun ScanIconBackGround() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Size is applied before padding, so the tinted shape is the outer size minus padding on
        // both sides. With 72dp and 10dp that gives a 52dp square. A 36dp corner radius is more
        // than half of 52dp, so the shape renders as a circle.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_72))
                .padding(dimensionResource(R.dimen.dp_10))
                .background(
                    color = colorResource(R.color.light_pink), shape = RoundedCornerShape(
                        dimensionResource(R.dimen.dp_36)
                    )
                )
                .align(Alignment.CenterVertically)
        ) {
            // The icon is inset a further 12dp inside the tinted circle.
            Icon(
                painter = painterResource(id = R.drawable.qr_scan_pink), contentDescription = null, modifier = Modifier
                    .padding(dimensionResource(R.dimen.dp_12))
            )
        }

    }
}
