/*
 * Input field that lets its owner intercept the delete key before the normal key handling runs.
 */
package com.zoho.backstage.view.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;
import kotlin.jvm.functions.Function0;

public final class ChipEditTextInput extends AppCompatEditText {
    /**
     * Decides per delete press: returning true consumes the key, false or a null callback leaves
     * it to the default handling.
     */
    public Function0<Boolean> deleteEnteredCallback;

    public ChipEditTextInput(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final Function0<Boolean> getDeleteEnteredCallback() {
        return this.deleteEnteredCallback;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 67 is KeyEvent.KEYCODE_DEL; the callback may consume the delete key
        if (i == 67) {
            Function0<Boolean> callback = this.deleteEnteredCallback;
            // When the callback is absent or returns false, the key falls through to the
            // superclass handling.
            if (callback != null ? callback.invoke().booleanValue() : false) {
                return true;
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    public final void setDeleteEnteredCallback(Function0<Boolean> callback) {
        this.deleteEnteredCallback = callback;
    }
}
