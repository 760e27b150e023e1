/*
 * Callback that receives a hint and, if it is non-empty, shows it on the edit text only while
 * focused and installs a FocusListener built from the edit text and that hint; it always returns
 * Unit.
 */
package com.zoho.backstage.view;

import unnamed.FocusListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HintTextWatcher extends Lambda implements Function1 {
    public final ZTextInputEditText editText;

    @Override
    public Object invoke(Object o) {
        CharSequence hint = (CharSequence) o;
        // A null or zero-length hint changes nothing, so the previous hint and focus listener stay
        // in place.
        if (hint != null) {
            // Empty hints are ignored
            hint = hint.length() > 0 ? hint : null;
            if (hint != null) {
                // Applied at once because a focus-change listener fires only on later changes; an
                // unfocused field starts without a hint.
                editText.setHint(editText.hasFocus() ? hint : null);
                editText.setOnFocusChangeListener(new FocusListener(editText, hint));
            }
        }
        return Unit.INSTANCE;
    }

    public HintTextWatcher(ZTextInputEditText editText) {
        super(1);
        this.editText = editText;
    }
}
