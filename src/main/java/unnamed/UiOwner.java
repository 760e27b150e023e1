/*
 * Contract for the host that layout nodes attach to. It hands out shared services such as density,
 * layout direction, focus, text input, clipboard, autofill and accessibility. It receives node
 * events such as attach, detach, dirty, invalidate, remeasure and visibility changes. It also
 * drives measurement and layout listeners and converts positions between local and global space.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface UiOwner {
    /**
     * Evaluated once when the interface is initialized; initialValue returns 0, so the constant is
     * 0.
     */
    int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }

    void addLayoutListener(LayoutListener listener);

    OwnedLayer createObserver(Function1<? super Canvas, Unit> onChanged, Function0<Unit> onDirty);

    AccessibilityManager getAccessibilityManager();

    Autofill getAutofill();

    AutofillTree getAutofillTree();

    ClipboardManager getClipboardManager();

    CoroutineContext getCoroutineContext();

    Density getDensity();

    FocusOwner getFocusOwner();

    FontFamily.Resolver getFontFamilyResolver();

    Font.ResourceLoader getFontLoader();

    HapticFeedback getHapticFeedBack();

    InputModeManager getInputModeManager();

    LayoutDirection getLayoutDirection();

    ModifierLocalManager getModifierLocalManager();

    PointerIconService getPointerIconService();

    LayoutNodeDrawScope getSharedDrawScope();

    boolean getShowLayoutBounds();

    OwnerSnapshotObserver getSnapshotObserver();

    SoftwareKeyboardController getSoftwareKeyboardController();

    TextInputService getTextInputService();

    TextToolbar getTextToolbar();

    ViewConfiguration getViewConfiguration();

    WindowInfo getWindowInfo();

    void onNodeAttached(LayoutNode layoutNode);

    void requestRemeasure(LayoutNode layoutNode, boolean force, boolean lookahead, boolean schedule);

    boolean requestFocus();

    void sendPendingEvents();

    void setNodeVisibility(LayoutNode layoutNode, boolean visible);

    void setShowLayoutBounds(boolean show);

    void clearLayoutQueue();

    void measureAll();

    void onNodeDetached(LayoutNode layoutNode);

    void onNodeDirty(LayoutNode layoutNode, boolean force, boolean lookahead);

    void onNodeInvalidated(LayoutNode layoutNode);

    void setFocusChanged(boolean focused);

    long toGlobal(long position);

    long toLocal(long position);

    void measureLayoutNode(LayoutNode layoutNode, long constraints);

    void requestOnLayout(Function0<Unit> listener);

    /**
     * Callback type accepted by addLayoutListener.
     */
    public interface LayoutListener {
        public abstract void onLayout();
    }
}
