/*
 * Inserts pasted or dropped clip content into a TextView's editable text. Payloads with source
 * code 2 are returned untouched. For all other payloads, each clip item becomes plain text when
 * flag bit 1 is set and styled text otherwise. The first non-null item replaces the current
 * selection, and each later one is added at the cursor after a newline.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

public final class ContentReceiver implements OnReceiveContentListener {
    @Override
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }

        if (payload.getSource() == 2) {
            return payload;
        } else {
            ClipData clip = payload.getClip();
            int flags = payload.getFlags();
            // The view must be a TextView holding Editable text, or these casts throw.
            TextView textView = (TextView)view;
            boolean didFirst = false;
            Editable editable = (Editable)textView.getText();
            Context context = textView.getContext();

            for (int i = 0; i < clip.getItemCount(); ++i) {
                ClipData.Item item = clip.getItemAt(i);
                CharSequence text;
                if ((flags & 1) != 0) {
                    CharSequence coerced = item.coerceToText(context);
                    // Spanned text is flattened to a String so its styling is dropped.
                    text = coerced instanceof Spanned ? coerced.toString() : coerced;
                } else {
                    text = item.coerceToStyledText(context);
                }

                if (text != null) {
                    if (!didFirst) {
                        didFirst = true;
                        int startEnd = Selection.getSelectionStart(editable);
                        int endEnd = Selection.getSelectionEnd(editable);
                        // The min/max pair orders a reversed selection, and the clamp turns a
                        // missing selection (-1) into 0; for example, start 7 and end 3 give the
                        // range 3..7.
                        int startPos = Math.max(0, Math.min(startEnd, endEnd));
                        int endPos = Math.max(0, Math.max(startEnd, endEnd));
                        // The cursor is placed at the end of the range before replacing it, so
                        // later items inserted at the selection end land after this text.
                        Selection.setSelection(editable, endPos);
                        editable.replace(startPos, endPos, text);
                    } else {
                        editable.insert(Selection.getSelectionEnd(editable), "\n");
                        editable.insert(Selection.getSelectionEnd(editable), text);
                    }
                }
            }

            // Returning null reports that nothing is left for default handling.
            return null;
        }
    }
}
