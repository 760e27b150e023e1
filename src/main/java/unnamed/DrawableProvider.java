/*
 * Abstract source of a drawable and its badge. The second constructor takes a Kotlin
 * default-constructor marker and does nothing more.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.graphics.drawable.Drawable;

public abstract class DrawableProvider {
    public DrawableProvider() {
    }

    public DrawableProvider(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public abstract Badge getBadge();

    public abstract Drawable getDrawable();
}
