/*
 * Hides the soft keyboard when focus leaves a group of text fields. The listener does nothing
 * while any field in the group still has focus. Otherwise it picks a window insets controller, by
 * walking the context chain before API 30 or by asking the view directly from API 30 on, and hides
 * the IME through it. When no controller can be found, it falls back to the input method manager.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.WeakHashMap;

public final class HideKeyboardOnFocusChangeListener implements View.OnFocusChangeListener {
    public final EditText[] editTexts;

    public HideKeyboardOnFocusChangeListener(EditText[] editTextArr) {
        this.editTexts = editTextArr;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // Focus moving from one field of the group to another also fires this callback, so the
        // keyboard stays up while any field is still focused.
        for (EditText editText : this.editTexts) {
            if (editText.hasFocus()) {
                return;
            }
        }
        WindowInsetsControllerCompat controller;
        if (Build.VERSION.SDK_INT < 30) {
            // Walk the context chain to the hosting activity and build the controller from its window.
            Context context = view.getContext();
            while (true) {
                // A context that is not a wrapper, or an activity whose window is null, ends the
                // walk with no controller.
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof Activity)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                    Window window = ((Activity) context).getWindow();
                    if (window != null) {
                        controller = new WindowInsetsControllerCompat(window, view);
                        break;
                    }
                }
                controller = null;
                break;
            }
        } else {
            // From API 30 the view is asked directly; this may also give null, for example for a
            // detached view, which leads to the fallback below.
            controller = ViewCompat.getWindowInsetsController(view);
        }
        if (controller != null) {
            controller.hide(WindowInsetsCompat.Type.ime());
            return;
        }
        // The fallback hides the keyboard through the input method service, using the window token
        // of the view that lost focus.
        Context context = view.getContext();
        InputMethodManager inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager.class);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
