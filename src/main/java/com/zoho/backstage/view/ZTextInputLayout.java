/*
 * Material TextInputLayout that applies a typeface from FontRepository to itself and hooks a
 * nested ZTextInputEditText's hint changes up to a HintTextWatcher. Unlike the edit text, it keeps
 * no applied flag: each attach disposes any earlier fontJob and subscribes again, so the typeface
 * is delivered again on every attach. Detach disposes the job, and setFontVariant replaces
 * fontSource and subscribes at once.
 */
package com.zoho.backstage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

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

public final class ZTextInputLayout extends TextInputLayout {
    public Single<Typeface> fontSource;
    public ConsumerSingleObserver fontJob;
    public Integer fontVariant;


    /**
     * The font index is the first LayoutAttrs attribute, defaulting to 0. The box stroke color is
     * set only when attributes are given, and is set in edit mode too.
     */
    public ZTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.LayoutAttrs, 0, 0);
            try {
                int font = array.getInteger(0, 0);
                if (!isInEditMode()) {
                    fontSource = FontRepository.INSTANCE.getTypeface(font);
                }
            } finally {
                array.recycle();
            }
            setBoxStrokeColor(ColorResources.getColor("primaryColor", null));
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Disposing before resubscribing leaves at most one pending delivery, so two typefaces
        // cannot arrive in an unpredictable order.
        ConsumerSingleObserver job = fontJob;
        if (job != null) {
            job.dispose();
        }
        Single<Typeface> fontSource = this.fontSource;
        ConsumerSingleObserver subscription;
        if (fontSource != null) {
            Single observable = RxExtensionsKt.wrapErrorsSingle(RxExtensionsKt.observeOnMainSingle(fontSource));
            subscription = new ConsumerSingleObserver<>(new ConsumerWrapper(new Function1<Typeface, Unit>() {
                @Override
                public Unit invoke(Typeface it) {
                    setTypeface(it);
                    return Unit.INSTANCE;
                }
            }), new ConsumerWrapper(NoOpObserver.INSTANCE));
            observable.subscribe(subscription);
        } else {
            subscription = null;
        }
        this.fontJob = subscription;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ConsumerSingleObserver job = fontJob;
        if (job != null) {
            job.dispose();
        }
    }

    /**
     * Runs after the children are inflated, so getEditText can return the nested field; other
     * EditText types get no hint handling. setHintChangedListener runs the watcher at once with
     * the field's current hint.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        EditText editText = getEditText();
        ZTextInputEditText zEditText = editText instanceof ZTextInputEditText ? (ZTextInputEditText) editText : null;
        if (zEditText == null) return;
        zEditText.setHintChangedListener(new HintTextWatcher(zEditText));
    }

    /**
     * A null font records only the field. Otherwise the old job is disposed before the new lookup,
     * so an earlier, slower font cannot win; the subscription starts whether or not the view is
     * attached.
     */
    public final void setFontVariant(Integer font) {
        fontVariant = font;
        if (font == null) return;
        ConsumerSingleObserver job = fontJob;
        if (job != null) {
            job.dispose();
        }
        fontSource = FontRepository.INSTANCE.getTypeface(font);
        Single<Typeface> fontSource = this.fontSource;
        ConsumerSingleObserver subscription;
        if (fontSource != null) {
            Single observable = RxExtensionsKt.wrapErrorsSingle(RxExtensionsKt.observeOnMainSingle(fontSource));
            subscription = new ConsumerSingleObserver<>(new ConsumerWrapper(new Function1<Typeface, Unit>() {
                @Override
                public Unit invoke(Typeface it) {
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
}
