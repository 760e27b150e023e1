package com.zoho.backstage.activity;

import com.studymetro.attendee.R;

import unnamed.ColorResources;
import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Returns ColorResources.d for cornflower_blue on every call. It holds no state, so one INSTANCE
 * is shared.
 */
public final class ColorProvider extends LambdaBase implements Function0 {
    public static final ColorProvider INSTANCE = new ColorProvider();

    public ColorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ColorResources.d(R.color.cornflower_blue);
    }
}
