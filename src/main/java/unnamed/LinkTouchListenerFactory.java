/*
 * Builds a touch listener for a text view whose spannable text holds ClickableSpans. On a down or
 * up event it turns the touch point into text coordinates, finds the character under it and looks
 * for a span at that offset. A down on a link is consumed so that the matching up reaches the
 * listener, and the up runs the first span's onClick; every other event is left to the view.
 */
package unnamed;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/**
 * Makes the touch listener that lets a text view's links be clicked without making the view
 * scrollable or focusable: a tap that starts and ends on a ClickableSpan runs its onClick.
 */
public final class LinkTouchListenerFactory implements Function0<View.OnTouchListener> {
    private final TextView textView;

    public LinkTouchListenerFactory(TextView textView) {
        this.textView = textView;
    }

    @Override
    public View.OnTouchListener invoke() {
        return (view, event) -> {
            int action = event.getAction();
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return false;
            }
            CharSequence text = textView.getText();
            Layout layout = textView.getLayout();
            if (!(text instanceof Spannable) || layout == null) {
                return false;
            }
            // Padding is subtracted and scroll added to get layout coordinates; for example, a
            // touch at x 40 with 16 px of left padding and no scroll gives 24.
            int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
            int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = ((Spannable) text).getSpans(offset, offset, ClickableSpan.class);
            if (links.length == 0) {
                return false;
            }
            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(textView);
            }
            return true;
        };
    }
}
