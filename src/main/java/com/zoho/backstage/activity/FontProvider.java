/*
 * Narrows its numeric argument to int and returns what FontRepository.INSTANCE.getTypeface gives
 * for it; PollSubmitActivity hands the shared INSTANCE to FormRenderConfig.
 */
package com.zoho.backstage.activity;

import unnamed.FontRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FontProvider extends Lambda implements Function1 {
    public static final FontProvider INSTANCE = new FontProvider();

    public FontProvider() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg1) {
        return FontRepository.INSTANCE.getTypeface(((Number) arg1).intValue());
    }
}
