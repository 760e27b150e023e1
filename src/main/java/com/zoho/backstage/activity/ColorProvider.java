package com.zoho.backstage.activity;

import com.studymetro.attendee.R;

import unnamed.ColorResources;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns ColorResources.getColor for cornflower_blue on every call. It holds no state, so one INSTANCE
 * is shared.
 */
public final class ColorProvider extends Lambda implements Function0 {
    public static final ColorProvider INSTANCE = new ColorProvider();

    public ColorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ColorResources.getColor(R.color.cornflower_blue);
    }
}
