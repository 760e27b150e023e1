/*
 * Drives the dropdown end icon of a text input layout. It requires the edit text to be an
 * AutoCompleteTextView, attaches touch and dismiss listeners to it, and toggles the popup when the
 * icon is clicked or an accessibility event arrives. setUp must run before any toggle or event
 * handling, because it creates both fade animators and fetches the accessibility manager that
 * later methods dereference. Each touch is timestamped so that a dismiss arriving just after it is
 * not turned into a second toggle.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.internal.CheckableImageButton;
import com.studymetro.attendee.R;

import java.util.WeakHashMap;

public final class ExposedDropdownMenuDelegate
        extends EndIconDelegate {
    public final int hideDuration;
    public final EndIconFocusListener focusChangeListener = new EndIconFocusListener(this, 0);
    public final TimeInterpolator interpolator;
    public final EndIconClickListener clickListener = new EndIconClickListener(this, 0);
    /**
     * Fade-in duration resolved from the theme, with 67 passed as the default.
     */
    public final int showDuration;
    /**
     * Set by recordTouch. While it is set, the next toggleDropdown call clears it instead of
     * toggling, unless more than 300 ms have passed.
     */
    public boolean ignoreDismiss;
    public boolean editable;
    public boolean popupOpen;
    public AccessibilityManager accessibilityManager;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;
    public final IndexedListener accessibilityDelegate = new IndexedListener(this, 8);
    /**
     * Starting at Long.MAX_VALUE makes now minus this value negative before any touch is recorded,
     * so the timeout counts as expired.
     */
    public long lastTouchTime = Long.MAX_VALUE;

    public ExposedDropdownMenuDelegate(com.google.android.material.textfield.a textInputLayout) {
        super(textInputLayout);
        showDuration = ThemeMotion.resolveDuration(textInputLayout.getContext(), R.attr.motionDurationShort3, 67);
        hideDuration = ThemeMotion.resolveDuration(textInputLayout.getContext(), R.attr.motionDurationShort3, 50);
        interpolator = ThemeMotion.resolveInterpolator(textInputLayout.getContext(), R.attr.motionEasingLinearInterpolator, Interpolators.LINEAR);
    }

    /**
     * Builds a float animator with the shared interpolator. Every frame is reported to an
     * AnimatorUpdateHandler bound to this delegate; for example, values 0 and 1 give a fade-in.
     */
    public final ValueAnimator createAnimator(int duration, float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.addUpdateListener(new AnimatorUpdateHandler(this, 1));
        return animator;
    }

    // True once more than 300 ms have passed since the last recorded touch, or if the clock went backwards.
    public final boolean isTouchTimeoutExpired() {
        long elapsed = System.currentTimeMillis() - lastTouchTime;
        return elapsed < 0L || elapsed > 300L;
    }

    /**
     * Used after an accessibility-driven toggle, so that a dismiss arriving within 300 ms does not
     * toggle the popup again.
     */
    public final void recordTouch() {
        ignoreDismiss = true;
        lastTouchTime = System.currentTimeMillis();
    }

    /**
     * Acts only on a real change, so repeated calls with the same value do not restart the
     * animation.
     */
    public final void setPopupOpen(boolean open) {
        if (this.popupOpen != open) {
            this.popupOpen = open;
            fadeInAnimator.cancel();
            fadeOutAnimator.start();
        }
    }

    /**
     * Does nothing until setupEditText has attached a view. Example: if ignoreDismiss is set and
     * the last touch was 100 ms ago, the flag is cleared and nothing toggles. If the touch was 400
     * ms ago, the flag is cleared first and the popup toggles.
     */
    public final void toggleDropdown() {
        if (autoCompleteTextView == null) {
            return;
        } else {
            if (this.isTouchTimeoutExpired()) {
                this.ignoreDismiss = false;
            }
            if (!ignoreDismiss) {
                // XOR with true negates the flag, so this flips the open state before the popup is
                // shown or dismissed to match.
                this.setPopupOpen(true ^ this.popupOpen);
                if (this.popupOpen) {
                    autoCompleteTextView.requestFocus();
                    autoCompleteTextView.showDropDown();
                } else {
                    autoCompleteTextView.dismissDropDown();
                }
            } else {
                this.ignoreDismiss = false;
            }
        }
    }

    /**
     * Null until setupEditText receives an AutoCompleteTextView. toggleDropdown and tearDown check
     * for null; the other methods assume it is set.
     */
    public AutoCompleteTextView autoCompleteTextView;

    @Override
    public final int getContentDescriptionRes() {
        return R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final int getIconResId() {
        return R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final View.OnFocusChangeListener getDropdownFocusListener() {
        return focusChangeListener;
    }

    @Override
    public final View.OnClickListener getDropdownClickListener() {
        return clickListener;
    }

    @Override
    public final AccessibilityStateListener getDropdownAccessibilityDelegate() {
        return accessibilityDelegate;
    }

    @Override
    public final boolean hasInputType(int inputType) {
        // Any nonzero input type counts.
        return inputType != 0;
    }

    @Override
    public final void onDropdownCancelled() {
        // The dropdown is dismissed only when touch exploration is on, the text is editable and
        // the end icon lacks focus. The deferred task is posted in every case.
        if (accessibilityManager.isTouchExplorationEnabled() && ViewUtilities.isEditable(autoCompleteTextView) && !endIconView.hasFocus()) {
            autoCompleteTextView.dismissDropDown();
        }
        autoCompleteTextView.post(new DeferredActionTask(this, 13));
    }

    @Override
    public final boolean isEditable() {
        return editable;
    }

    @Override
    public final boolean isPopupOpen() {
        return popupOpen;
    }

    @Override
    public final void setupEditText(EditText editText) {
        if (editText instanceof AutoCompleteTextView) {
            autoCompleteTextView = (AutoCompleteTextView) editText;
            autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(this));
            autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(this));
            autoCompleteTextView.setThreshold(0);
            textInputLayout.setErrorIconDrawable(null);
            // Input type 0 marks the field as not editable. In that case, with touch exploration
            // on, the end icon gets View.IMPORTANT_FOR_ACCESSIBILITY_NO (2).
            if (((editText.getInputType() != 0) ? 1 : 0) == 0) {
                if (accessibilityManager.isTouchExplorationEnabled()) {
                    CheckableImageButton endIconView = this.endIconView;
                    WeakHashMap<View, PropertyAnimation> viewAnimators = ViewSupport.viewAnimators;
                    ViewSupport.accessibilityImpl.setImportantForAccessibility(endIconView, 2);
                }
            }
            textInputLayout.setEndIconVisible(true);
            return;
        }
        // Every other EditText type ends here with an exception.
        throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
    }

    @Override
    public final void initAccessibilityNodeInfo(AccessibilityNodeInfoWrapper info) {
        // A field that cannot be edited is announced with the Spinner class name, and hint text is
        // cleared whenever it is being shown.
        if (!ViewUtilities.isEditable(autoCompleteTextView)) {
            info.setClassName(Spinner.class.getName());
        }
        if (info.isShowingHintText()) {
            info.setHintText(null);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onDropdownAccessibilityEvent(AccessibilityEvent event) {
        if (accessibilityManager.isEnabled() && !ViewUtilities.isEditable(autoCompleteTextView)) {
            // 32768 is the accessibility-focus event; 1 is a click.
            int shouldToggle = (event.getEventType() == 32768 && popupOpen && !autoCompleteTextView.isPopupShowing()) ? 1 : 0;
            // A click always toggles. An accessibility-focus event toggles only when the flag says
            // open but the popup is not showing, which brings the two back in step.
            if (event.getEventType() == 1 || shouldToggle != 0) {
                this.toggleDropdown();
                this.recordTouch();
            }
        }
    }

    @Override
    public final void setUp() {
        // Fade-in runs from 0 to 1 over showDuration and fade-out from 1 to 0 over hideDuration.
        // Only fade-out gets the end listener.
        fadeInAnimator = createAnimator(showDuration, 0.0F, 1.0F);
        fadeOutAnimator = createAnimator(hideDuration, 1.0F, 0.0F);
        fadeOutAnimator.addListener(new FadeOutAnimatorListener(this));
        // "accessibility" is the Context.ACCESSIBILITY_SERVICE name.
        accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void tearDown() {
        // Detaches both listeners but keeps the view reference.
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setOnTouchListener((View.OnTouchListener) null);
            this.autoCompleteTextView.setOnDismissListener((AutoCompleteTextView.OnDismissListener) null);
        }
    }
}
