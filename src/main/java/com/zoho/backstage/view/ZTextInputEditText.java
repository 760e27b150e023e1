/*
 * Material text input field that loads its typeface asynchronously from FontRepository, tints
 * itself and its parent layout's hint with the app's primary color, and reports hint changes to an
 * optional listener. A font index, read from XML or passed to setFontVariant, becomes a
 * Single<Typeface> in fontSource. Subscribing yields fontJob, whose callback sets the typeface and
 * marks fontApplied. Attach subscribes only if no font is applied yet and no live job exists;
 * detach disposes the job. Hint changes reach hintChangedListener only when made through setZHint.
 */
package com.zoho.backstage.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.studymetro.attendee.R;

import io.reactivex.Single;
import unnamed.ColorResources;
import unnamed.ConsumerWrapper;
import unnamed.FontRepository;
import kotlin.jvm.functions.Function1;
import unnamed.NoOpObserver;
import unnamed.RxExtensionsKt;
import unnamed.StyleableAttrs;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import kotlin.Unit;

public class ZTextInputEditText extends TextInputEditText {
    /**
     * Pending typeface lookup; it stays null in edit mode or when the view is built without
     * attributes.
     */
    public Single<Typeface> fontSource;
    public ConsumerSingleObserver fontJob;
    public Integer fontVariant;
    /**
     * Starts true so a field with no font request never subscribes. It turns false whenever a
     * lookup is requested and true again once a typeface is delivered.
     */
    public boolean fontApplied = true;


    /**
     * Reads the first EditTextAttrs attribute as the font index, defaulting to 0. In the layout
     * editor no lookup is made and fontApplied stays true.
     */
    public ZTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.EditTextAttrs, 0, 0);
            try {
                int font = array.getInteger(0, 0);
                if (!isInEditMode()) {
                    fontApplied = false;
                    fontSource = FontRepository.INSTANCE.getTypeface(font);
                }
            } finally {
                // Recycling in finally returns the TypedArray even if reading it throws.
                array.recycle();
            }
        }
    }

    /**
     * Walks up the parents to the nearest TextInputLayout, so an intermediate wrapper view does
     * not hide it. It returns null once a parent is not a View.
     */
    private final TextInputLayout getTextInputLayout() {
        ViewParent parent = getParent();
        if (parent == null) return null;
        while ((parent instanceof View)) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) return;
        ConsumerSingleObserver fontJob = this.fontJob;
        // Subscribes when no job exists yet or the previous one is disposed, such as one cancelled
        // on detach before its typeface arrived. fontApplied guards against reloading an already
        // applied font.
        if (!fontApplied && (fontJob == null || fontJob.isDisposed())) {
            Single<Typeface> fontSource = this.fontSource;
            ConsumerSingleObserver subscription;
            if (fontSource != null) {
                Single observable = RxExtensionsKt.wrapErrorsSingle(RxExtensionsKt.observeOnMainSingle(fontSource));
                subscription = new ConsumerSingleObserver<>(new ConsumerWrapper(new Function1<Typeface, Unit>() {
                    @Override
                    public Unit invoke(Typeface font) {
                        fontApplied = true;
                        setTypeface(font);
                        return Unit.INSTANCE;
                    }
                }), new ConsumerWrapper(NoOpObserver.INSTANCE));
                observable.subscribe(subscription);
            } else {
                subscription = null;
            }
            // Stored even when null, so the next attach checks again.
            this.fontJob = subscription;
        }

        // The first matching state wins, so the empty state set acts as the default after
        // state_focused: primary color when focused, grey otherwise.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_focused},
                        new int[]{}
                },
                new int[]{
                        ColorResources.getColor("primaryColor", null),
                        ColorResources.getColor(R.color.grey)
                }
        );
        TextInputLayout textInputLayout = getTextInputLayout();
        if (textInputLayout != null) {
            textInputLayout.setDefaultHintTextColor(colorStateList);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ConsumerSingleObserver job = fontJob;
        if (job != null) {
            // Cancels a delivery still in flight; fontApplied stays false, so the next attach
            // subscribes again.
            job.dispose();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) return;
        // Underline tint and text-selection highlight both use the primary color. The underline
        // falls back to light grey when unfocused.
        int primaryColor = ColorResources.getColor("primaryColor", null);

        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_focused},
                        new int[]{}
                },
                new int[]{
                        primaryColor,
                        ColorResources.getColor(R.color.light_grey)
                }
        );
        setSupportBackgroundTintList(colorStateList);
        setHighlightColor(primaryColor);
    }

    /**
     * A null font only clears the stored variant and keeps the current typeface. Otherwise the old
     * job is disposed first, so a slower earlier lookup cannot overwrite the newer font. The new
     * subscription starts at once, without checking whether the view is attached.
     */
    public final void setFontVariant(Integer font) {
        fontVariant = font;
        if (font == null) return;
        ConsumerSingleObserver job = fontJob;
        if (job != null) {
            job.dispose();
        }
        fontSource = FontRepository.INSTANCE.getTypeface(font);
        fontApplied = false;
        Single<Typeface> fontSource = this.fontSource;
        ConsumerSingleObserver subscription;
        if (fontSource != null) {
            Single observable = RxExtensionsKt.wrapErrorsSingle(RxExtensionsKt.observeOnMainSingle(fontSource));
            subscription = new ConsumerSingleObserver<>(new ConsumerWrapper(new Function1<Typeface, Unit>() {
                @Override
                public Unit invoke(Typeface it) {
                    fontApplied = true;
                    setTypeface(it);
                    return Unit.INSTANCE;
                }
            }), new ConsumerWrapper(NoOpObserver.INSTANCE));
            observable.subscribe(subscription);
        } else {
            subscription = null;
        }
        fontJob = subscription;
    }


    public final Integer getFontVariant() {
        return fontVariant;
    }

    public Function1<? super CharSequence, Unit> hintChangedListener;

    /**
     * Calls the new listener right away with the current hint so it starts in sync. Passing null
     * stops notifications.
     */
    public final void setHintChangedListener(Function1<? super CharSequence, Unit> listener) {
        this.hintChangedListener = listener;
        if (listener != null) listener.invoke(getHint());
    }

    public final Function1<CharSequence, Unit> getHintChangedListener() {
        return (Function1<CharSequence, Unit>) hintChangedListener;
    }

    /**
     * Plain setHint does not reach the listener. This method sets the hint first, then passes the
     * same value, possibly null, to the listener.
     */
    public final void setZHint(CharSequence hint) {
        setHint(hint);
        Function1<? super CharSequence, Unit> listener = hintChangedListener;
        if (listener != null) {
            listener.invoke(hint);
        }
    }
}
