/*
 * Kotlin function-reference wrapper that exposes a LinkClickCallback's onLinkClick as a
 * two-argument function: invoke checks that the View and String arguments are non-null, forwards
 * them to the bound receiver and returns Unit.
 */
package com.zoho.backstage.view;

import android.view.View;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LinkClickCallback;
import kotlin.Unit;

public final class LinkClickAdapter extends FunctionReference implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        View view = (View) o;
        String str = (String) o1;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(str, "p1");
        ((LinkClickCallback) this.receiver).onLinkClick(view, str);
        return Unit.INSTANCE;
    }

    public LinkClickAdapter(Object linkClickCallback) {
        // Records arity 2, the bound callback object, its declaring class, and the name and JVM
        // signature of onLinkClick.
        super(2, linkClickCallback, LinkClickCallback.class, "onLinkClick", "onLinkClick(Landroid/view/View;Ljava/lang/String;)V", 0);
    }
}
