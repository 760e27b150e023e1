/*
 * A single shared LayoutParams with both width and height set to WRAP_CONTENT. The object is
 * mutable, so changing its fields affects every place that reads this constant.
 */
package unnamed;

import android.view.ViewGroup;

public final class WrapContentParams {
    public static final ViewGroup.LayoutParams WRAP_CONTENT =
            new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
}
