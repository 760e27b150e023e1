/*
 * No-op completion action for AccountSettings' event refresh.
 */
package com.zoho.backstage.accountSettings;

import io.reactivex.functions.Action;

public final class AccountSettings$EmptyRunnable implements Action {
    @Override
    public final void run() {}
}
