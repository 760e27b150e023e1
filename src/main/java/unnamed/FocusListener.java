package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Shows the field's hint only while the field has focus (ZTextInputLayout shows its own label
 * otherwise).
 */
public final class FocusListener implements View.OnFocusChangeListener {
    private final EditText editText;
    private final CharSequence hint;

    public FocusListener(EditText editText, CharSequence hint) {
        this.editText = editText;
        this.hint = hint;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        editText.setHint(hasFocus ? hint : null);
    }
}
