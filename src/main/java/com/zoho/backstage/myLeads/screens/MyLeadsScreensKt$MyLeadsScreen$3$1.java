/*
 * Click action for the scan-leads floating button: it holds the screen's navigation controller
 * and, when run, navigates to the scan route with the single-top options block.
 */
package com.zoho.backstage.myLeads.screens;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.NavHostController;
import unnamed.Unit;

final class MyLeadsScreensKt$MyLeadsScreen$3$1 extends Lambda implements Function0 {
    public final NavHostController $navController;
    
    
    public MyLeadsScreensKt$MyLeadsScreen$3$1(NavHostController navController) {
        super(0);
        this.$navController = navController;
    }
    
    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
    
    public final void invoke_2() {
        this.$navController.navigate(MyLeadsScreenBottomNav.ScanLeads.INSTANCE.getRoute(), MyLeadsScreensKt$MyLeadsScreen$3$1$1.INSTANCE);
    }
}
