/*
 * Callback that the leads navigation graph receives so nested screens can raise a snackbar. It
 * copies the event's message and type into the screen's trigger helper, which stores a new event
 * in the shared state that the screen reads to launch the snackbar.
 */
package com.zoho.backstage.myLeads.screens;

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.MutableState;
import unnamed.Unit;

final class MyLeadsScreensKt$MyLeadsScreen$4$1$1 extends Lambda implements Function1 {
    public final MutableState<CustomSnackbarViewEvent> $snackBarEvents;
    
    
    public MyLeadsScreensKt$MyLeadsScreen$4$1$1(MutableState<CustomSnackbarViewEvent> snackBarEvents) {
        super(1);
        this.$snackBarEvents = snackBarEvents;
    }
    
    @Override
    public Object invoke(Object event) {
        invoke((CustomSnackbarViewEvent) event);
        return Unit.INSTANCE;
    }
    
    public final void invoke(CustomSnackbarViewEvent snackbarEvent) {
        Intrinsics.checkNotNullParameter(snackbarEvent, "snackbarEvent");
        MyLeadsScreensKt.MyLeadsScreen$triggerSnackbar(this.$snackBarEvents, snackbarEvent.getMessage(), snackbarEvent.getSnackbarType());
    }
}
