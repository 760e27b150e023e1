/*
 * A callable action that hides the activity's content view and shows its empty-state view, the
 * reverse of ShowContentStateAction.
 */
package com.zoho.backstage.activity

import android.view.View

class ShowEmptyStateAction ( private val activity: UnifiedSessionJoinActivity) : () -> Unit {
  override operator fun invoke() {
    activity.baseBinding.contentView.visibility = View.GONE
    activity.baseBinding.emptyStateView.visibility = View.VISIBLE
  }
}
