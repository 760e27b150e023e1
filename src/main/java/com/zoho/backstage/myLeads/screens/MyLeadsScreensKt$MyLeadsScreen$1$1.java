/*
 * Draws the leads bottom navigation inside the bottom bar's animated-visibility block, using the
 * navigation controller captured from the screen. The generic invoke unboxes the scope, composer
 * and flag arguments, then returns Unit.
 */
package com.zoho.backstage.myLeads.screens;

import com.zoho.backstage.myLeads.utils.CommonKt;

import unnamed.AnimatedVisibilityScope;
import unnamed.Composer;
import unnamed.Function3;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.NavHostController;
import unnamed.Unit;

final class MyLeadsScreensKt$MyLeadsScreen$1$1 extends Lambda implements Function3 {
    public final NavHostController $navController;
    
    
    public MyLeadsScreensKt$MyLeadsScreen$1$1(NavHostController navController) {
        super(3);
        this.$navController = navController;
    }
    
    @Override
    public Object invoke(Object scope, Object composer, Object num) {
        invoke((AnimatedVisibilityScope) scope, (Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }
    
    public final void invoke(AnimatedVisibilityScope AnimatedVisibility, Composer composer, int i) {
        // The animation scope is only checked for null; nothing else in the body reads it.
        Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
        CommonKt.MyLeadsBottomNavigation(this.$navController, null, composer, 8, 2);
    }
}
