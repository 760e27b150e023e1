/*
 * Compose host view whose UI is a content lambda kept in a MutableState. setContent stores the
 * lambda and marks that a composition is wanted. It creates the composition at once if the view is
 * attached, and otherwise reports the need through getShouldCreateCompositionOnAttachedToWindow.
 * Content reads the current lambda, so replacing it later recomposes with the new one.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

public final class ComposeHostView extends AbstractComposeView {

    public boolean shouldCreateComposition;
    /**
     * Starts as null, so Content emits nothing until setContent is called.
     */
    public final MutableState content = (MutableState) JsonUtils.mutableStateOf(null);

    public ComposeHostView(Context context) {
        super(context, null, 0);
    }

    @Override
    public final void Content(Composer composer, int i) {
        Composer composer1 = composer.startRestartGroup(420213850);
        Function2 fn = (Function2) content.getValue();
        if (fn != null) {
            fn.invoke(composer1, 0);
        }
        ScopeUpdateScope scopeUpdate = composer1.endRestartGroup();
        // When Compose returns a scope, it gets a lambda that re-runs Content on this view with
        // the caller's flags, so the group can recompose on its own.
        if (scopeUpdate != null) {
            final class RestartLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj1) {
                    Composer c = (Composer) obj;
                    ((Number) obj1).intValue();
                    ComposeHostView.this.Content(c, ChangedFlags.updateChangedFlags(i | 1));
                    return Unit.INSTANCE;
                }

                public RestartLambda() {
                    super(2);
                }
            }
            scopeUpdate.updateScope(new RestartLambda());
        }
    }

    public final void setContent(Function2<? super Composer, ? super Integer, Unit> content) {
        shouldCreateComposition = true;
        this.content.setValue(content);
        if (isAttachedToWindow()) {
            createComposition();
        }
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {}

    @Override
    public CharSequence getAccessibilityClassName() {
        return ComposeHostView.class.getName();
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return shouldCreateComposition;
    }
}
