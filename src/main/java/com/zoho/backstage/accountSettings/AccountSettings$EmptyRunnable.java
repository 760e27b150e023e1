package com.zoho.backstage.accountSettings;

import unnamed.CompletionAction;

/**
 * Completion callback that intentionally does nothing.
 */
public final class AccountSettings$EmptyRunnable implements CompletionAction {
    @Override
    public final void run() {}
}
