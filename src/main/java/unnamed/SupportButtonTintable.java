/*
 * Sets a button's tint list and tint mode, and reads back its tint list.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface SupportButtonTintable {
    ColorStateList getSupportButtonTintList();

    void setSupportButtonTintList(ColorStateList colorStateList);

    void setSupportButtonTintMode(PorterDuff.Mode mode);
}
