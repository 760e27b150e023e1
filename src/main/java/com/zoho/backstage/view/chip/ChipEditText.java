/*
 * Turns text typed into an inner input field into removable chips held in a flex container, and
 * exposes the chips as one separator-joined string. Chips are inserted before the container's
 * trailing input view, so a child count above one means at least one chip exists. Typed text
 * becomes a chip through commitPendingText, setText rebuilds every chip from a joined string, and
 * each change to the chip list is reported through notifyTextChanged. Focus and content decide
 * whether the hint animates up into the label slot or back down.
 */
package com.zoho.backstage.view.chip;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;
import com.studymetro.attendee.R;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.ChipCloseClickListener;
import unnamed.ChipTextInputBase;
import unnamed.DeleteEnteredCallback;
import unnamed.EditTextViewProvider;
import unnamed.EndMarginProvider;
import unnamed.ErrorTextProvider;
import unnamed.HintEndAction;
import unnamed.HintViewProvider;
import unnamed.ImageUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JoinUtils;
import unnamed.LabelViewProvider;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.OnChippedTextChangedListener;
import unnamed.OutlineViewProvider;
import unnamed.TaskRunnable;
import unnamed.TextChangeWatcher;
import kotlin.Unit;
import unnamed.VerticalMarginProvider;
import unnamed.ViewClickListener;
import unnamed.ViewProvider;

public final class ChipEditText extends ChipTextInputBase {
    public static final int DEFAULT_FLAGS = 0;

    public final Lazy chipContainer$delegate = (Lazy) LazyKt.lazy(new ViewProvider(this, 1));

    public final Lazy chipEndMargin$delegate = (Lazy) LazyKt.lazy(EndMarginProvider.INSTANCE);

    public final Lazy chipVerticalMargin$delegate = (Lazy) LazyKt.lazy(VerticalMarginProvider.INSTANCE);

    /**
     * Plain texts of the chips, in the same order as the chip views; getChippedText is built from
     * this list, not from the views.
     */
    public final ArrayList<CharSequence> chipTexts = new ArrayList<>();

    public final Lazy editTextOutlineView$delegate = (Lazy) LazyKt.lazy(new OutlineViewProvider(this, 0));
    public final Lazy label$delegate = (Lazy) LazyKt.lazy(new LabelViewProvider(this, 0));

    public final Lazy hint$delegate = (Lazy) LazyKt.lazy(new HintViewProvider(this, 0));

    public final Lazy editText$delegate = (Lazy) LazyKt.lazy(new EditTextViewProvider(this, 2));
    public final Lazy errorText$delegate = (Lazy) LazyKt.lazy(new ErrorTextProvider(this, 1));
    /**
     * Used both to split the string given to setText and to join chips in getChippedText; a
     * separator attribute in the layout XML replaces this comma default.
     */
    public String separator = ",";

    /**
     * Receives the joined chip text after each chip add, remove or setText; null means no one is
     * told.
     */
    public OnChippedTextChangedListener onTextChangedCallback;
    public OnChippedTextChangedListener onEditTextChangedCallback;

    public ChipEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (attributeSet != null) {
            TypedArray array = getContext().getTheme().obtainStyledAttributes(attributeSet, ImageUtils.ATTRS, 0, 0);
            // Only the first attribute of the styled array is read; if it is missing the comma
            // default is kept.
            String string = array.getString(0);
            if (string == null) {
                string = this.separator;
            }
            this.separator = string;
            // The typed array is released once read and must not be used after this.
            array.recycle();
        }
        View.inflate(getContext(), R.layout.chip_text_input_layout, this);
        setOnClickListener(new ViewClickListener(this, 10));
        // Hooks the inner input's delete key and text edits to handlers bound to this view.
        getEditText().setDeleteEnteredCallback(new DeleteEnteredCallback(this));
        getEditText().addTextChangedListener(new TextChangeWatcher(this));
    }

    /**
     * Converts the input's current text into one chip: surrounding whitespace is trimmed, so "
     * paris " becomes the chip "paris", while empty or all-space input returns early and leaves
     * the field untouched.
     */
    public final void commitPendingText() {
        Editable text = getEditText().getText();
        if (text == null) {
            return;
        }
        CharSequence trimmed = StringsKt.trim(text);
        CharSequence charSequence = trimmed;
        if (charSequence == null || charSequence.length() <= 0) {
            trimmed = null;
        }
        if (trimmed == null) {
            return;
        }
        addChip(trimmed);
        // Once a chip is present the hint text moves to the label and the in-field hint is
        // cleared, so only the label shows it.
        if (getChipContainer().getChildCount() > 1) {
            getLabel().setText(getHintText());
            getHint().setText(null);
        }
        notifyTextChanged();
        // The field is cleared only after the chip is added and listeners have been told.
        getEditText().setText(null);
    }

    @Override
    public ChipEditTextInput getEditText() {
        return (ChipEditTextInput) this.editText$delegate.getValue();
    }

    /**
     * Static route to the private container getter for code outside this class.
     */
    public static final FlexboxLayout access$getChipContainer(ChipEditText chipEditText) {
        return chipEditText.getChipContainer();
    }

    private final FlexboxLayout getChipContainer() {
        return (FlexboxLayout) this.chipContainer$delegate.getValue();
    }

    private final int getChipEndMargin() {
        return ((Number) this.chipEndMargin$delegate.getValue()).intValue();
    }

    private final int getChipVerticalMargin() {
        return ((Number) this.chipVerticalMargin$delegate.getValue()).intValue();
    }

    /**
     * The view's text is trimmed to match how chip texts are stored, and only the first equal
     * entry is removed, so with duplicate chips the list still holds one copy per remaining view.
     */
    public final void removeChip(View view) {
        ArrayList<CharSequence> arrayList = this.chipTexts;
        CharSequence text = ((TextView) view).getText();
        arrayList.remove(StringsKt.trim(text).toString());
        ViewGroup chipContainer = getChipContainer();
        chipContainer.removeView(view);
        notifyTextChanged();
        // Recomputes the hint position, since removing the last chip may leave the field empty.
        onFocusStateChanged(getEditText().hasFocus());
    }

    public final void setText(String str) {
        // A value equal to the current joined text returns early, so no chips are rebuilt and no
        // callback fires.
        if (Intrinsics.areEqual(getChippedText(), str)) {
            return;
        }
        getEditText().setText(null);
        this.chipTexts.clear();
        if (getChipContainer().getChildCount() > 1) {
            // Every child except the trailing input view is a chip
            getChipContainer().removeViews(0, getChipContainer().getChildCount() - 1);
        }
        // Null or blank input leaves no chips and reports the empty result.
        if (str == null || StringsKt.isBlank(str)) {
            notifyTextChanged();
            return;
        }
        // With separator "," the value "a, b,,c" splits into "a", " b", "" and "c"; each part is
        // trimmed and addChip skips the blank one, giving chips a, b and c.
        Iterable parts = StringsKt.split(str, new String[]{this.separator}, false, 0);
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            addChip(StringsKt.trim(part).toString());
            arrayList.add(Unit.INSTANCE);
        }
        if (getChipContainer().getChildCount() > 1) {
            getLabel().setText(getHintText());
            getHint().setText(null);
        }
        notifyTextChanged();
    }

    public final void notifyTextChanged() {
        OnChippedTextChangedListener onTextChangedCallback = this.onTextChangedCallback;
        if (onTextChangedCallback != null) {
            onTextChangedCallback.onChippedTextChanged(getChippedText());
        }
    }

    public final String getChippedText() {
        return JoinUtils.joinToString(this.chipTexts, this.separator, null, null, null, 62);
    }

    @Override
    public View getEditTextOutlineView() {
        return (View) this.editTextOutlineView$delegate.getValue();
    }

    @Override
    public TextView getErrorText() {
        return (TextView) this.errorText$delegate.getValue();
    }

    @Override
    public TextView getHint() {
        return (TextView) this.hint$delegate.getValue();
    }

    @Override
    public TextView getLabel() {
        return (TextView) this.label$delegate.getValue();
    }

    public final OnChippedTextChangedListener getOnEditTextChangedCallback() {
        return this.onEditTextChangedCallback;
    }

    @Override
    public final void onFocusStateChanged(boolean z) {
        // The hint moves up into the label position while focused or holding chips or text
        int i = 1;
        // The label stays raised when focused or when a chip exists; otherwise only text in the
        // field keeps it raised.
        if (!z && getChipContainer().getChildCount() <= 1) {
            boolean z2;
            Editable text = getEditText().getText();
            if (text != null && text.length() > 0) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (!z2) {
                i = 0;
            }
        }
        if (i != 0) {
            getLabel().setTranslationY(0.0f);
            // The scale factor is the label-to-hint height ratio, e.g. a 12 px label and 16 px
            // hint give 0.75; the pivot is the hint's top-left corner, since type 1 is
            // Animation.RELATIVE_TO_SELF.
            float height = ((float) getLabel().getHeight()) / getHint().getHeight();
            Animation scaleAnimation = new ScaleAnimation(1.0f, height, 1.0f, height, 1, 0.0f, 1, 0.0f);
            scaleAnimation.setInterpolator(interpolator);
            // fillAfter false means the scale is not kept once the 167 ms animation ends.
            scaleAnimation.setFillAfter(false);
            scaleAnimation.setDuration(167L);
            getHint().startAnimation(scaleAnimation);
            // Moving up by the vertical gap between hint and label places the hint where the label
            // sits.
            float y = getHint().getY() - getLabel().getY();
            getHint().animate().translationY(-y).setDuration(167L).setInterpolator(interpolator).withEndAction(new HintEndAction(this, 24)).start();
        } else {
            getHint().setTranslationY(0.0f);
            // Lowering mirrors raising: the label scales by the hint-to-label height ratio and
            // slides down by the same gap onto the hint.
            float height2 = ((float) getHint().getHeight()) / getLabel().getHeight();
            Animation scaleAnimation2 = new ScaleAnimation(1.0f, height2, 1.0f, height2, 1, 0.0f, 1, 0.0f);
            scaleAnimation2.setInterpolator(interpolator);
            scaleAnimation2.setFillAfter(false);
            scaleAnimation2.setDuration(167L);
            getLabel().startAnimation(scaleAnimation2);
            float y2 = getHint().getY() - getLabel().getY();
            getLabel().animate().translationY(y2).setDuration(167L).setInterpolator(interpolator).withEndAction(new TaskRunnable(this, 21)).start();
        }
    }

    public final void setOnEditTextChangedCallback(OnChippedTextChangedListener onChippedTextChangedListener) {
        this.onEditTextChangedCallback = onChippedTextChangedListener;
    }

    public final OnChippedTextChangedListener getOnTextChangedCallback() {
        return this.onTextChangedCallback;
    }

    public final void setOnTextChangedCallback(OnChippedTextChangedListener onChippedTextChangedListener) {
        this.onTextChangedCallback = onChippedTextChangedListener;
    }

    /**
     * Null or blank text makes no chip. Each chip gets equal top and bottom margins plus an end
     * margin, shows a close icon wired back to this view, and its text is appended to chipTexts so
     * list order matches view order.
     */
    public final void addChip(CharSequence charSequence) {
        if (charSequence == null || StringsKt.isBlank(charSequence)) {
            return;
        }
        Chip chip = new Chip(getContext(), null);
        ViewGroup.MarginLayoutParams layoutParams = new FlexboxLayout.a();
        layoutParams.setMargins(0, getChipVerticalMargin(), getChipEndMargin(), getChipVerticalMargin());
        chip.setLayoutParams(layoutParams);
        chip.setText(charSequence);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new ChipCloseClickListener(this, chip, 5));
        // Chips go before the trailing input view
        getChipContainer().addView(chip, getChipContainer().getChildCount() - 1);
        this.chipTexts.add(charSequence.toString());
    }
}
