/*
 * One slice: its share of the ring out of 100 and its color.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.ui.graphics.Color

data class PieChartItem(val percentage:Float,val color:Color)
