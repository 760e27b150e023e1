/*
 * Picks the text for the user's language from a list of LocaleValue entries, using the first entry
 * whose languageId equals UserSession.getLanguageId(). If no entry matches, or the matching
 * entry's value is null or empty, the first entry's value is returned instead. For example,
 * [en:"Hi", fr:""] with language fr yields "Hi".
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.eventz.proto.community.LocaleValue;

import java.util.Iterator;
import java.util.List;

public final class LocaleValueParser extends Lambda implements Function1 {
    public static final LocaleValueParser INSTANCE = new LocaleValueParser();

    public LocaleValueParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        List localeValue = (List) p1;
        Intrinsics.checkNotNullParameter(localeValue, "localeValue");
        Iterator<Object> iterator = localeValue.iterator();
        Object obj;
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            } else {
                obj = iterator.next();
                // The search stops at the first equal languageId, so later entries with the same
                // id are never considered.
                if (Intrinsics.areEqual(((LocaleValue) obj).languageId, UserSession.getLanguageId())) {
                    break;
                }
            }
        }
        boolean useFirst = false;
        LocaleValue localeValue2 = (LocaleValue) obj;
        String str = localeValue2 != null ? localeValue2.value : null;
        if (str == null || str.length() == 0) {
            useFirst = true;
        }
        Object first;
        // An empty list reaches CollectionsKt.first, which throws NoSuchElementException.
        if (useFirst) {
            // no value for the current language: fall back to the first entry
            first = ((LocaleValue) CollectionsKt.first(localeValue)).value;
        }
        else{
            first = str;
        
        }
       return first;
    }
}
