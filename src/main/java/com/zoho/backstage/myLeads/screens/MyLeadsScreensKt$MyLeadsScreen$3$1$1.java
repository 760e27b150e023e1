/*
 * Shared, stateless options block that the scan-leads action passes to navigate, so a repeated tap
 * does not stack another copy of the scan destination.
 */
package com.zoho.backstage.myLeads.screens;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.NavigationOptions;
import unnamed.Unit;

final class MyLeadsScreensKt$MyLeadsScreen$3$1$1 extends Lambda implements Function1 {
    public static final MyLeadsScreensKt$MyLeadsScreen$3$1$1 INSTANCE = new MyLeadsScreensKt$MyLeadsScreen$3$1$1();
    
    
    public MyLeadsScreensKt$MyLeadsScreen$3$1$1() {
        super(1);
    }
    
    @Override
    public Object invoke(Object options) {
        invoke((NavigationOptions) options);
        return Unit.INSTANCE;
    }
    
    public final void invoke(NavigationOptions navigate) {
        Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
        // With single-top set, navigation reuses the top entry when it already shows the target
        // route instead of pushing a duplicate.
        navigate.launchSingleTop = true;
    }
}
