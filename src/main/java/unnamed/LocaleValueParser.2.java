package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.eventz.proto.community.LocaleValue;

import java.util.Iterator;
import java.util.List;

public final class LocaleValueParser extends Lambda implements Function1 {
    public static final LocaleValueParser INSTANCE;

    static {
        INSTANCE = new LocaleValueParser();
    }

    public LocaleValueParser() {
        super(1);
    }

    @Override
public final Object invoke(Object obj) {
        // This returns the value whose languageId matches the app language. On no match, or an
        // empty or null value, it falls back to the first entry's value, so the list should not be
        // empty.
        List localeValue = (List) obj;
        Intrinsics.checkNotNullParameter(localeValue, "localeValue");
        Iterator iterator = localeValue.iterator();
        Object match;
        while(true) {
            if(!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            if(Intrinsics.areEqual(((LocaleValue)match).languageId, AppConfig.INSTANCE.getLanguageId())) {
                break;
            }
        }
        LocaleValue value = (LocaleValue)match;
        String s = value == null ? null : value.value;
        // fall back to the first entry when the current language has no text
        if(s == null || s.length() == 0) {
            return ((LocaleValue) CollectionUtils.first(localeValue)).value;
        }
        return s;
    }
}
