/*
 * Reads values from the context's theme. resolveTypedValue is the shared lookup, with references
 * followed. It returns null when the attribute is unset, so getBoolean can fall back to a default,
 * while resolveOrThrow and getColor fail with an explanatory error.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttributes {

    public static TypedValue resolveTypedValue(Context context, int attrRes) {
        TypedValue tv = new TypedValue();
        // With resolveRefs true, a reference to another resource is followed to its final value.
        boolean resolved = context.getTheme().resolveAttribute(attrRes, tv, true);
        return resolved ? tv : null;
    }

    public static boolean getBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue tv = resolveTypedValue(context, attr);
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN; an unresolved attribute or one of any other type
        // yields defaultValue.
        boolean value = tv != null && tv.type == 18 ? tv.data != 0 : defaultValue;
        return value;
    }

    public static TypedValue resolveOrThrow(Context context, int attrRes, String componentName) {
        TypedValue tv = resolveTypedValue(context, attrRes);
        if (tv != null) {
            return tv;
        } else {
            // The message names the component and the attribute's resource name.
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", componentName, context.getResources().getResourceName(attrRes)));
        }
    }

    public static int getColor(Context context, int attribute, String errorMessageSuffix) {
        // Returns data without checking the value's type, so a non-color attribute yields its raw
        // data.
        return resolveOrThrow(context, attribute, errorMessageSuffix).data;
    }
}
