/*
 * A callable action that shows the activity's content view and hides its empty-state view, so only
 * the content is visible.
 */
package com.zoho.backstage.activity

import android.view.View

class ShowContentStateAction ( private val activity: UnifiedSessionJoinActivity) : () -> Unit {
  override operator fun invoke() {
    activity.baseBinding.contentView.visibility = View.VISIBLE
    activity.baseBinding.emptyStateView.visibility = View.GONE
  }
}
