/*
 * Takes the received CustomFormFormats, stores them on the AppSession, then rebuilds
 * Defaults.builtInFieldMap from the first format whose formType is 0. An entry is added only for a
 * built-in field with a preset reference, keyed by that reference and valued by the field id. The
 * session is updated before the search, so that update stays even when no type-0 format exists and
 * the search throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.eventz.proto.form.CustomForm;
import com.zoho.eventz.proto.form.CustomFormFormat;
import com.zoho.eventz.proto.form.CustomFormFormats;
import com.zoho.eventz.proto.form.FieldReference;
import com.zoho.eventz.proto.form.FormField;
import com.zoho.eventz.proto.form.FormItem;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stores the received form formats and maps the preset references of the built-in fields
 * of the form with form type 0 to their field ids.
 */
public final class BuiltInFieldMapLoader extends Lambda implements Function1 {
    /**
     * Shared instance; invoke keeps nothing between calls except the two static fields it
     * overwrites.
     */
    public static final BuiltInFieldMapLoader INSTANCE = new BuiltInFieldMapLoader();

    @Override
    public final Object invoke(Object obj) {
        CustomFormFormats formFormats = (CustomFormFormats) obj;
        EventRepository.OnAirActions actionsInstance = EventRepository.actions;
        AppSession.getInstance().formats = formFormats;
        Defaults defaultsVar = Defaults.INSTANCE;
        Iterable iterable = formFormats.customFormFormats;
        Intrinsics.checkNotNullExpressionValue(iterable, "customFormFormats.customFormFormats");
        Iterator it = iterable.iterator();
        Object found;
        Integer formType;
        // Scans in list order and stops at the first format whose formType is non-null and equal
        // to 0; a null formType is skipped, and running out of formats leaves found null.
        do {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            formType = ((CustomFormFormat) found).formType;
        } while (formType == null || formType.intValue() != 0);
        // Throws when no type-0 format was found, so Defaults.builtInFieldMap then keeps its
        // previous value.
        Intrinsics.checkNotNull(found);
        CustomForm formProto = ((CustomFormFormat) found).customForm;
        Intrinsics.checkNotNullExpressionValue(formProto, "customFormFormats.custom\u2026_fORM_TYPE }!!.customForm");
        // Example: items A (built-in, preset P, id "a"), B (not built-in) and C (built-in, no
        // preset) give {P="a"}; a repeated preset keeps its first insertion position but takes the
        // later id.
        Map<FieldReference.PresetReference, String> map = new LinkedHashMap<>();
        Iterable iterable2 = formProto.items;
        Intrinsics.checkNotNullExpressionValue(iterable2, "formProto.items");
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            FormItem formItem = (FormItem) it2.next();
            FormField formField = formItem.field;
            if (formField != null) {
                Boolean bool = formField.isBuiltIn;
                if (bool != null && bool.booleanValue()) {
                    FieldReference.PresetReference presetReference = formField.fieldReference.presetReference;
                    if (presetReference != null) {
                        String id = formField.id;
                        Intrinsics.checkNotNullExpressionValue(id, "it.id");
                        map.put(presetReference, id);
                    }
                }
            }
        }
        // The whole map is replaced, so entries from an earlier call never carry over.
        Defaults.builtInFieldMap = map;
        return Unit.INSTANCE;
    }

    public BuiltInFieldMapLoader() {
        super(1);
    }
}
