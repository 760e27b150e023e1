/*
 * Chooses one text from a list of LocaleValue entries for the app's current language. A linear
 * scan stops at the first entry whose languageId equals the current language id, and that entry's
 * value is returned unless it is null or empty. The current language is read again for each entry
 * compared.
 */
package com.zoho.backstage.activity;

import com.zoho.eventz.proto.community.LocaleValue;

import java.util.Iterator;
import java.util.List;

import unnamed.LanguageManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Picks the entry whose languageId equals LanguageManager.getInstance().getCurrentLanguage().getId().
 */
public final class LocaleValueParser extends Lambda implements Function1 {
    public static final LocaleValueParser INSTANCE = new LocaleValueParser();

    public LocaleValueParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg1) {
        LocaleValue localeValue;
        List<LocaleValue> localeValues = (List) arg1;
        Intrinsics.checkNotNullParameter(localeValues, "localeValue");
        Iterator<LocaleValue> it = localeValues.iterator();
        while (true) {
            if (it.hasNext()) {
                localeValue = it.next();
                if (Intrinsics.areEqual((localeValue).languageId, LanguageManager.getInstance().getCurrentLanguage().getId())) {
                    break;
                }
            } else {
                localeValue = null;
                break;
            }
        }
        String value = localeValue != null ? localeValue.value : null;
        // Falls back to the first entry when the current language has no value.
        if (value == null || value.length() == 0) {
            // Example: for [{fr, "Bonjour"}, {de, null}] with current language de, the match has a
            // null value, so "Bonjour" is returned. The first entry's value is returned even if it
            // is itself null or empty, and an empty list makes first throw NoSuchElementException.
            return ((LocaleValue) CollectionsKt.first(localeValues)).value;
        }
        return value;
    }
}
