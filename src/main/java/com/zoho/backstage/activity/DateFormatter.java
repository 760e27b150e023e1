/*
 * Formats an epoch-millisecond timestamp with a moment-style pattern.
 * MomentFormatConverter.toJavaPattern turns the pattern into a Java one, and the given pattern is
 * kept when that returns null. TimestampDate then formats the instant in TimeZones.getZone() with
 * JoinStatusConstants.locale. The first argument must be a non-null String and the second a
 * Number.
 */
package com.zoho.backstage.activity;

import unnamed.TimestampDate;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JoinStatusConstants;
import kotlin.jvm.internal.Lambda;
import unnamed.MomentFormatConverter;
import unnamed.TimeZones;

public final class DateFormatter extends Lambda implements Function2 {
    public static final DateFormatter INSTANCE = new DateFormatter();

    public DateFormatter() {
        super(2);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        String momentFormat = (String) arg1;
        long millis = ((Number) arg2).longValue();
        Intrinsics.checkNotNullParameter(momentFormat, "momentFormat");
        String converted = MomentFormatConverter.toJavaPattern(momentFormat);
        if (converted != null) {
            momentFormat = converted;
        }
        return TimestampDate.forTimestamp(millis, TimeZones.getZone()).format(momentFormat, JoinStatusConstants.locale);
    }
}
