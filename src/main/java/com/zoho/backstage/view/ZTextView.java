/*
 * A text view that turns raw text into styled, clickable text off the main thread and draws its
 * own dot ellipsis when the text exceeds a line limit. setZText builds an RxJava chain from the
 * emoji, markdown, message-markdown and linkify flags, runs it on the io scheduler and applies the
 * result on the main thread through applyPlainText. Typefaces from FontRepository load through the
 * same kind of subscription. Both subscriptions are disposed on detach and restarted on attach if
 * their result never arrived, tracked by zTextApplied and typefaceApplied. onTextChanged keeps the
 * full text in lastText, and onDraw lays it out again on each draw to cut words and append dots
 * until it fits truncateMaxLines.
 */
package com.zoho.backstage.view;

import kotlin.text.StringsKt;
import androidx.core.text.HtmlCompat;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;

import io.noties.markwon.image.AsyncDrawableScheduler;
import io.noties.markwon.Markwon;
import io.noties.markwon.core.MarkwonTheme;
import androidx.core.content.ContextCompat;
import androidx.core.text.util.LinkifyCompat;
import androidx.core.util.PatternsCompat;
import unnamed.StyleableAttrs;
import kotlin.jvm.functions.Function1;
import unnamed.RxExtensionsKt;
import unnamed.ConsumerWrapper;
import kotlin.Lazy;
import unnamed.StringUtils;
import unnamed.LinkClickCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.AppCompatTextView;
import unnamed.JoinDialogs;
import unnamed.LinkTouchListenerFactory;
import unnamed.ColorResources;
import io.noties.markwon.core.spans.LinkSpan;
import io.reactivex.Single;
import unnamed.NoOpObserver;
import kotlin.Unit;
import unnamed.FontRepository;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Lambda;
import unnamed.ActivityUtils;
import unnamed.OverlayParent;
import kotlin.LazyKt;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import unnamed.MarkwonProvider;
import kotlin.collections.IntIterator;

public class ZTextView extends AppCompatTextView {
    /**
     * Shared by every instance; it holds no state and only builds the dot ImageSpans that
     * appendEllipsizeDots adds.
     */
    public static final EllipsizeDotFactory ellipsizeDotFactory = new EllipsizeDotFactory();

    /**
     * Used until setLinkClickCallback replaces it: opens the clicked URL through
     * JoinDialogs.openLink with the clicked view's context.
     */
    public static final LinkClickCallback DEFAULT_LINK_CLICK_CALLBACK = new LinkClickCallback() {
        @Override
        public final void onLinkClick(View view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            JoinDialogs.openLink(context, url);
        }
    };
    /**
     * These three flags and linkifyEnabled decide in setZText whether text goes through the
     * background pipeline and which steps it gets; they are read when setZText runs and again when
     * its result arrives, so changing one does not reprocess text already set.
     */
    public boolean containsEmoji;
    public boolean containsMarkdown;
    public boolean containsMessageMarkdown;
    /**
     * Installed as the click listener only while the last draw found the text truncated; onDraw
     * removes it at the start of every draw.
     */
    public View.OnClickListener ellipsizeClickListener;
    /**
     * Color passed to EllipsizeDotFactory for the visible dots.
     */
    public int ellipsizeColor = -1;
    /**
     * Last mode given to setEllipsize, kept so setTruncateMaxLines can restore platform
     * ellipsizing when custom truncation is switched off.
     */
    public TextUtils.TruncateAt ellipsizeMode;
    public Integer fontVariant;
    /**
     * Copy of the extra line spacing, needed because buildLayout must measure with the same
     * spacing the view draws with.
     */
    public float lineSpacingExtra;
    public boolean linkMovementEnabled;
    public boolean linkifyEnabled;
    /**
     * Created on first use by getLinkMovementTouchListener, so every install reuses one listener
     * instance.
     */
    public final Lazy linkMovementTouchListener$delegate = (Lazy) LazyKt.lazy(new LinkTouchListenerFactory(this));
    public LinkClickCallback linkClickCallback = DEFAULT_LINK_CLICK_CALLBACK;
    public View.OnClickListener clickListener;
    /**
     * Text handed to the last setZText, replaced by the processed result once applied;
     * onAttachedToWindow feeds it back into setZText if the run was disposed before finishing.
     */
    public CharSequence pendingText;
    public ConsumerSingleObserver zTextSubscription;
    /**
     * False from the start of a background setZText run until applyPlainText runs; together with a
     * disposed zTextSubscription it marks a run that must be restarted on attach.
     */
    public boolean zTextApplied = true;
    /**
     * Kept so onAttachedToWindow can subscribe to the same source again after a detach disposed
     * the first subscription.
     */
    public Single<Typeface> typefaceSource;
    public ConsumerSingleObserver typefaceSubscription;
    public boolean typefaceApplied = true;
    /**
     * Integer.MAX_VALUE means no custom truncation; any other value makes onDraw cut the text to
     * that many lines, except -1, which leaves the text uncut while still turning platform
     * ellipsizing off.
     */
    public int truncateMaxLines = Integer.MAX_VALUE;
    /**
     * True only around onDraw's own setText call.
     */
    public volatile boolean updatingText;
    /**
     * Full text as last set from outside onDraw; onDraw always truncates from this and never from
     * the shortened text, so text can grow back when the width increases.
     */
    public CharSequence lastText;
    public boolean useTransparentColorForHighlight;

    /**
     * Marks the load as done before applying it, which keeps onAttachedToWindow from starting it
     * again.
     */
    public static final void applyTypeface(ZTextView this$0, Typeface typeface) {
        this$0.typefaceApplied = true;
        this$0.setTypeface(typeface);
    }

    /**
     * Passing false only clears the flag; a touch listener that is already installed stays.
     */
    private final void setSetLinkMovement(boolean set) {
        this.linkMovementEnabled = set;
        if (set) {
            setOnTouchListener(getLinkMovementTouchListener());
        }
    }

    public final boolean getContainsEmoji() {
        return this.containsEmoji;
    }

    public final void setContainsEmoji(boolean z) {
        this.containsEmoji = z;
    }

    public final boolean getContainsMarkdown() {
        return this.containsMarkdown;
    }

    public final void setContainsMarkdown(boolean z) {
        this.containsMarkdown = z;
    }

    public final boolean getContainsMessageMarkdown() {
        return this.containsMessageMarkdown;
    }

    public final void setContainsMessageMarkdown(boolean z) {
        this.containsMessageMarkdown = z;
    }

    public final boolean getUseTransparentColorForHighlight() {
        return this.useTransparentColorForHighlight;
    }

    public final void setUseTransparentColorForHighlight(boolean z) {
        this.useTransparentColorForHighlight = z;
    }

    public ZTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setHyphenationFrequency(0);
        boolean z = false;
        // A view created without an attribute set reads no attributes, loads no typeface and gets
        // no link color; every flag keeps its default.
        if (attributeSet != null) {
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attributeSet, StyleableAttrs.ZTEXT_VIEW_STYLEABLE, 0, 0);
            Intrinsics.checkNotNullExpressionValue(attributes, "context.theme.obtainStyl…           0, 0\n        )");
            try {
                // Index 6 is handed to FontRepository.getTypeface, the same call setFontVariant
                // makes, defaulting to 0.
                int i = attributes.getInteger(6, 0);
                this.containsEmoji = attributes.getBoolean(1, false);
                this.containsMarkdown = attributes.getBoolean(2, false);
                this.containsMessageMarkdown = attributes.getBoolean(3, false);
                // The highlight attribute is read only for markdown text; otherwise it stays
                // false.
                if (this.containsMarkdown) {
                    this.useTransparentColorForHighlight = attributes.getBoolean(9, false);
                }
                this.linkifyEnabled = attributes.getBoolean(0, false);
                // Link movement defaults to on whenever markdown, message markdown or linkify is
                // enabled, but attribute 7 can override that default either way.
                if (this.containsMarkdown || this.containsMessageMarkdown || this.linkifyEnabled) {
                    z = true;
                }
                setSetLinkMovement(attributes.getBoolean(7, z));
                setTruncateMaxLines(attributes.getInt(8, Integer.MAX_VALUE));
                // In edit mode (the IDE layout preview) the font load and the link color are
                // skipped.
                if (!isInEditMode()) {
                    // A null source leaves typefaceSubscription null, so onAttachedToWindow never
                    // retries it even though typefaceApplied stays false.
                    Single<Typeface> single = FontRepository.INSTANCE.getTypeface(i);
                    this.typefaceSource = single;
                    this.typefaceApplied = false;
                    ConsumerSingleObserver typefaceObserver;
                    if (single != null) {
                        // Errors reach a no-op consumer, so a failed load leaves typefaceApplied
                        // false and the current typeface in place.
                        Single wrapped = RxExtensionsKt.wrapErrorsSingle(RxExtensionsKt.observeOnMainSingle(single));
                        Function1<Typeface, Unit> typefaceSetter = typeface -> {
                            applyTypeface(this, typeface);
                            return Unit.INSTANCE;
                        };
                        ConsumerWrapper onSuccess = new ConsumerWrapper(typefaceSetter);
                        NoOpObserver noOp = NoOpObserver.INSTANCE;
                        ConsumerWrapper onError = new ConsumerWrapper(noOp);
                        typefaceObserver = new ConsumerSingleObserver<>(onSuccess, onError);
                        wrapped.subscribe(typefaceObserver);
                    } else {
                        typefaceObserver = null;
                    }
                    this.typefaceSubscription = typefaceObserver;
                }
            } finally {
                // Recycled in finally so the TypedArray is released even when reading an attribute
                // throws.
                attributes.recycle();
            }
            if (!isInEditMode()) {
                setLinkTextColor(ColorResources.getColor("primaryColor"));
            }
        }
    }

    @Override
    public int getLineCount() {
        // Reports at most truncateMaxLines lines; e.g. text that lays out in 5 lines with
        // truncateMaxLines 3 reports 3.
        return Math.min(super.getLineCount(), this.truncateMaxLines);
    }

    @Override
    public final void setLineSpacing(float f, float f2) {
        this.lineSpacingExtra = f;
        super.setLineSpacing(f, f2);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        // Recorded so onDraw can tell whether the current listener is the ellipsize listener that
        // it installed itself.
        this.clickListener = onClickListener;
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        boolean z = false;
        // Only a load that has not applied and whose subscription is disposed, by
        // onDetachedFromWindow or by ending in an error, is started again; a null subscription
        // means there was no source to load.
        if (!this.typefaceApplied) {
            ConsumerSingleObserver subscription = this.typefaceSubscription;
            if (subscription != null && subscription.isDisposed()) {
                z = true;
            }
            if (z) {
                Single<Typeface> single = this.typefaceSource;
                ConsumerSingleObserver typefaceObserver;
                if (single != null) {
                    Single wrapped = RxExtensionsKt.wrapErrorsSingle(RxExtensionsKt.observeOnMainSingle(single));
                    final class ReattachTypefaceCallback extends Lambda implements Function1 {
                        @Override
                        public final Object invoke(Object o) {
                            Typeface typeface = (Typeface) o;
                            ZTextView.applyTypeface(ZTextView.this, typeface);
                            return Unit.INSTANCE;
                        }

                        public ReattachTypefaceCallback() {
                            super(1);
                        }
                    }
                    ReattachTypefaceCallback callback = new ReattachTypefaceCallback();
                    ConsumerWrapper onSuccess = new ConsumerWrapper(callback);
                    NoOpObserver noOp = NoOpObserver.INSTANCE;
                    ConsumerWrapper onError = new ConsumerWrapper(noOp);
                    typefaceObserver = new ConsumerSingleObserver<>(onSuccess, onError);
                    wrapped.subscribe(typefaceObserver);
                } else {
                    typefaceObserver = null;
                }
                this.typefaceSubscription = typefaceObserver;
            }
        }
        // Same restart rule for text: setZText(pendingText) rebuilds the whole pipeline, since a
        // disposed chain cannot resume.
        if (!this.zTextApplied) {
            boolean z2 = true;
            ConsumerSingleObserver subscription2 = this.zTextSubscription;
            if (subscription2 == null || !subscription2.isDisposed()) {
                z2 = false;
            }
            if (z2) {
                setZText(this.pendingText);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing stops the callbacks from touching a detached view; the applied flags stay
        // false, which is what lets onAttachedToWindow restart the loads.
        ConsumerSingleObserver subscription = this.zTextSubscription;
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        ConsumerSingleObserver subscription2 = this.typefaceSubscription;
        if (subscription2 != null && !subscription2.isDisposed()) {
            subscription2.dispose();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // If the text no longer needs cutting, e.g. after a width change lets every line fit, the
        // ellipsize listener is not put back and the view stops being clickable.
        if (Intrinsics.areEqual((Object) this.clickListener, (Object) this.ellipsizeClickListener)) {
            setOnClickListener((View.OnClickListener) null);
            setClickable(false);
        }
        // Truncates the text to truncateMaxLines lines and ends it with dots
        if (this.truncateMaxLines != Integer.MAX_VALUE) {
            // Platform ellipsizing is switched off so it cannot shorten the text on top of the
            // manual truncation below.
            super.setEllipsize((TextUtils.TruncateAt) null);
            int i = this.truncateMaxLines;
            SpannableStringBuilder builder = SpannableStringBuilder.valueOf(this.lastText);
            if (i != -1) {
                Intrinsics.checkNotNullExpressionValue(builder, "builder");
                Layout layout = buildLayout(builder);
                if (layout.getLineCount() > i) {
                    // Truncated text is made unselectable and loses link touch handling, so a tap
                    // goes to the ellipsize click listener installed below.
                    setTextIsSelectable(false);
                    if (this.linkMovementEnabled) {
                        setOnTouchListener((View.OnTouchListener) null);
                    }
                    // The cut point is the end of the last allowed line; e.g. truncateMaxLines 2
                    // cuts at the end of line index 1. The rest is deleted only if a space follows
                    // the cut; otherwise it is kept and the loop below trims it.
                    int lineEnd = layout.getLineEnd(i - 1);
                    if (StringsKt.indexOf(builder, ' ', lineEnd, false) != -1) {
                        builder.delete(lineEnd, builder.length());
                    }
                    // The dots can push the text onto an extra line, so whole trailing words are
                    // deleted from the last space and the dots re-added until the layout fits;
                    // e.g. with i = 2, if the cut text plus dots wraps to 3 lines, everything from
                    // the last space is removed, six dot characters are appended again, and the
                    // text is measured again. Text with no space left stays as it is.
                    appendEllipsizeDots(builder);
                    while (buildLayout(builder).getLineCount() > i) {
                        int lastSpace = StringsKt.lastIndexOf(builder, ' ', StringsKt.getLastIndex(builder), false);
                        if (lastSpace != -1) {
                            builder.delete(lastSpace, builder.length());
                            appendEllipsizeDots(builder);
                        } else {
                            break;
                        }
                    }
                    setOnClickListener(this.ellipsizeClickListener);
                } else {
                    // Text that fits gets selection and link touches back.
                    setTextIsSelectable(true);
                    if (this.linkMovementEnabled) {
                        setOnTouchListener(getLinkMovementTouchListener());
                    }
                }
            }
            // Writing only when the result differs means the redraw triggered by setText finds
            // nothing to change and stops there.
            if (!TextUtils.equals(builder, getText())) {
                this.updatingText = true;
                try {
                    setText(builder);
                } finally {
                    this.updatingText = false;
                }
            }
        }
        super.onDraw(canvas);
        ViewParent parent = getParent();
        // Only a parent of type OverlayParent with an anchorView that is not GONE is checked, and
        // only while this view is visible and has text.
        OverlayParent overlayParent = parent instanceof OverlayParent ? (OverlayParent) parent : null;
        if (overlayParent != null) {
            View view = overlayParent.anchorView;
            if (view != null && view.getVisibility() != 8) {
                CharSequence text = getText();
                if (getVisibility() == 0 && text != null && text.length() != 0) {
                    int left = view.getLeft();
                    int right = view.getRight();
                    int left2 = getLeft();
                    int right2 = getRight();
                    int i = 0;
                    // Inclusive overlap test on x: true when either view's left or right edge lies
                    // within the other's span, so views that merely touch count; e.g. an anchor
                    // spanning 0 to 100 and this view spanning 100 to 200 overlap, since 100 lies
                    // in both.
                    if ((left <= left2 && left2 <= right) || (left <= right2 && right2 <= right) || (left2 <= left && left <= right2) || (left2 <= right && right <= right2)) {
                        int top = view.getTop();
                        int bottom = view.getBottom();
                        int top2 = getTop();
                        int bottom2 = getBottom();
                        // Same test on y; i becomes 1 only when the two rectangles overlap on both
                        // axes.
                        if ((top <= top2 && top2 <= bottom) || (top <= bottom2 && bottom2 <= bottom) || (top2 <= top && top <= bottom2) || (top2 <= bottom && bottom <= bottom2)) {
                            i = 1;
                        }
                    }
                    if (i != 0) {
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        super.onTextChanged(charSequence, i, i2, i3);
        // onDraw's own writes are skipped, so lastText keeps the full text to truncate from.
        if (!this.updatingText) {
            this.lastText = charSequence;
        }
    }

    // Appends three dots, each preceded by an invisible dot as spacing
    public final void appendEllipsizeDots(SpannableStringBuilder spannableStringBuilder) {
        // until(0, 3) yields 0, 1 and 2, so three pairs are appended, six characters in all; each
        // '_' is a placeholder that its ImageSpan draws over, and flag 17
        // (SPAN_INCLUSIVE_EXCLUSIVE) attaches each span to exactly its one character.
        IntIterator it = RangesKt.until(0, 3).iterator();
        while (it.hasNext()) {
            it.nextInt();
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append("_");
            EllipsizeDotFactory factory = ellipsizeDotFactory;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            spannableStringBuilder.setSpan(factory.createEllipsizeDot(context, null), length, spannableStringBuilder.length(), 17);
            int length2 = spannableStringBuilder.length();
            spannableStringBuilder.append("_");
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            spannableStringBuilder.setSpan(factory.createEllipsizeDot(context2, Integer.valueOf(this.ellipsizeColor)), length2, spannableStringBuilder.length(), 17);
        }
    }

    /**
     * Measures with the view's paint, line spacing and content width (width minus horizontal
     * padding), the same settings the view draws with, so onDraw can count lines before drawing.
     */
    public final Layout buildLayout(CharSequence charSequence) {
        return new StaticLayout(charSequence, getPaint(), (getWidth() - getPaddingLeft()) - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), this.lineSpacingExtra, false);
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt truncateAt) {
        // A null mode fails this check. The mode is always recorded, but it is passed to the
        // platform only when custom truncation is off (MAX_VALUE) or truncateMaxLines is 0.
        Intrinsics.checkNotNullParameter(truncateAt, "where");
        this.ellipsizeMode = truncateAt;
        int i = this.truncateMaxLines;
        if (i == Integer.MAX_VALUE || i == 0) {
            super.setEllipsize(truncateAt);
        }
    }

    public final View.OnClickListener getEllipsizeClickListener() {
        return this.ellipsizeClickListener;
    }

    public final void setEllipsizeClickListener(View.OnClickListener onClickListener) {
        this.ellipsizeClickListener = onClickListener;
    }

    public final int getEllipsizeColor() {
        return this.ellipsizeColor;
    }

    public final void setEllipsizeColor(int i) {
        this.ellipsizeColor = i;
    }

    public final int getTruncateMaxLines() {
        return this.truncateMaxLines;
    }

    public final LinkClickCallback getLinkClickCallback() {
        return this.linkClickCallback;
    }

    public final void setLinkClickCallback(LinkClickCallback linkClickCallback2) {
        // Only spans built after this call use the new callback; LinkSpans already in the text
        // keep the callback they were created with.
        Intrinsics.checkNotNullParameter(linkClickCallback2, "<set-?>");
        this.linkClickCallback = linkClickCallback2;
    }

    public final Integer getFontVariant() {
        return this.fontVariant;
    }

    @Override
    public final void setTypeface(Typeface typeface, int i) {
        super.setTypeface(typeface, i);
    }

    public final void setFontVariant(Integer num) {
        this.fontVariant = num;
        // A null variant changes nothing: the current typeface and its load stay. Otherwise the
        // earlier load is disposed first, so a slow older load cannot overwrite the new typeface
        // when it finishes.
        if (num != null) {
            ConsumerSingleObserver subscription = this.typefaceSubscription;
            if (subscription != null) {
                subscription.dispose();
            }
            Single<Typeface> single = FontRepository.INSTANCE.getTypeface(num);
            this.typefaceSource = single;
            this.typefaceApplied = false;
            ConsumerSingleObserver typefaceObserver = null;
            if (single != null) {
                Single wrapped = RxExtensionsKt.wrapErrorsSingle(RxExtensionsKt.observeOnMainSingle(single));
                final class FontVariantTypefaceCallback extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object o) {
                        Typeface typeface = (Typeface) o;
                        ZTextView.applyTypeface(ZTextView.this, typeface);
                        return Unit.INSTANCE;
                    }

                    public FontVariantTypefaceCallback() {
                        super(1);
                    }
                }
                FontVariantTypefaceCallback callback = new FontVariantTypefaceCallback();
                ConsumerWrapper onSuccess = new ConsumerWrapper(callback);
                NoOpObserver noOp = NoOpObserver.INSTANCE;
                ConsumerWrapper onError = new ConsumerWrapper(noOp);
                typefaceObserver = new ConsumerSingleObserver<>(onSuccess, onError);
                wrapped.subscribe(typefaceObserver);
            }
            this.typefaceSubscription = typefaceObserver;
        }
    }

    public final void setTruncateMaxLines(int i) {
        // An unchanged value returns early, so repeated calls do not reinstall listeners.
        if (this.truncateMaxLines != i) {
            this.truncateMaxLines = i;
            // Any limit other than MAX_VALUE installs the link touch listener, even when
            // linkMovementEnabled is false; going back to MAX_VALUE keeps that listener for
            // link-enabled views, or otherwise restores the recorded ellipsize mode.
            if (i != Integer.MAX_VALUE) {
                setOnTouchListener(getLinkMovementTouchListener());
            } else if (this.linkMovementEnabled) {
                setOnTouchListener(getLinkMovementTouchListener());
            } else {
                TextUtils.TruncateAt truncateAt = this.ellipsizeMode;
                if (truncateAt != null) {
                    setEllipsize(truncateAt);
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public final void setZText(final CharSequence charSequence) {
        ConsumerSingleObserver subscription = this.zTextSubscription;
        // Disposing the previous run first keeps its late result from replacing this newer text.
        if (!(subscription == null || subscription.isDisposed())) {
            subscription.dispose();
        }
        // Null skips all processing and goes straight to the view, which shows it as empty.
        if (charSequence == null) {
            applyPlainText(charSequence);
        } else if (this.containsEmoji || this.containsMarkdown || this.containsMessageMarkdown || this.linkifyEnabled) {
            this.zTextApplied = false;
            this.pendingText = charSequence;
            // Steps are chained in a fixed order: emoji replacement, HTML conversion, web and
            // email linkify, then markdown rendering with URL span replacement, each seeing the
            // previous step's output.
            Single justValue = RxExtensionsKt.justValue(charSequence);
            if (this.containsEmoji) {
                EmojiTextTransformer emojiTransformer = EmojiTextTransformer.INSTANCE;
                // flatMap is needed because the emoji step returns a Single rather than the text
                // itself.
                justValue = justValue.flatMap(text -> (Single<CharSequence>) emojiTransformer.invoke(text));
            }
            if (this.containsMarkdown || this.containsMessageMarkdown) {
                final class HtmlTransform extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object o) {
                        CharSequence text = (CharSequence) o;
                        Intrinsics.checkNotNullParameter(text, "it");
                        ZTextView view = ZTextView.this;
                        // "\r\n" is replaced before a lone "\r" or "\n", so it becomes one <br />
                        // rather than two; e.g. "a\r\nb" becomes "a<br />b". "&nbsp;" turns into a
                        // plain space.
                        Spanned spanned = HtmlCompat.fromHtml(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(text.toString(), "\r\n", "<br />", false), "\r", "<br />", false), "\n", "<br />", false), "&nbsp;", " ", false), HtmlCompat.FROM_HTML_MODE_LEGACY);
                        return Single.fromCallable(() -> spanned);
                    }

                    public HtmlTransform() {
                        super(1);
                    }
                }
                HtmlTransform htmlTransform = new HtmlTransform();
                justValue = justValue.flatMap(text -> (Single<CharSequence>) htmlTransform.invoke(text));
            }
            if (this.linkifyEnabled) {
                final class EmailLinkifier extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object o) {
                        CharSequence text = (CharSequence) o;
                        Intrinsics.checkNotNullParameter(text, "it");
                        SpannableString spannableString = new SpannableString(text);
                        LinkifyCompat.addLinks(spannableString, PatternsCompat.AUTOLINK_WEB_URL, "https://", new String[]{"http://", "https://", "rtsp://"}, Linkify.sUrlMatchFilter, null);
                        ZTextView zTextView = ZTextView.this;
                        // Matches not already inside a link become mailto links
                        Matcher matcher = PatternsCompat.AUTOLINK_EMAIL_ADDRESS.matcher(spannableString);
                        while (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            // subSequence of a SpannableString keeps the spans in that range,
                            // which lets the URLSpan check below see web links found above.
                            CharSequence subSequence = spannableString.subSequence(start, end);
                            if (subSequence instanceof SpannableString) {
                                Spanned spanned = (Spanned) subSequence;
                                Object[] spans = spanned.getSpans(0, spanned.length(), URLSpan.class);
                                Intrinsics.checkNotNullExpressionValue(spans, "getSpans(start, end, T::class.java)");
                                if (spans.length != 0) {
                                    continue;
                                }
                            }
                            // The callback is read here, so the span keeps whichever
                            // linkClickCallback was set when the text was processed.
                            spannableString.setSpan(new LinkSpan(MarkwonTheme.create(zTextView.getContext()), "mailto:" + subSequence, zTextView.linkClickCallback::onLinkClick), start, end, 17);
                        }
                        return spannableString;
                    }

                    public EmailLinkifier() {
                        super(1);
                    }
                }
                EmailLinkifier linkifier = new EmailLinkifier();
                // map suffices here because the linkify step returns the text directly.
                justValue = justValue.map(text -> (CharSequence) linkifier.invoke(text));
            }
            // Fetched once per setZText call, on the calling thread, and captured by the markdown
            // step.
            final Markwon markwon = MarkwonProvider.markwon(this);
            final class MarkdownTransform extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    CharSequence text = (CharSequence) o;
                    Intrinsics.checkNotNullParameter(text, "it");
                    ZTextView view = ZTextView.this;
                    // When markdown is enabled it runs last. URLSpans are swapped for LinkSpans so
                    // clicks go through linkClickCallback.
                    if (!view.containsMarkdown && !view.containsMessageMarkdown) {
                        return view.replaceUrlSpans(text);
                    }
                    CharSequence rendered = markwon.toMarkdown(text.toString());
                    return view.replaceUrlSpans(rendered);
                }

                public MarkdownTransform() {
                    super(1);
                }
            }
            MarkdownTransform markdownTransform = new MarkdownTransform();
            // The whole chain runs on the io scheduler and its result is delivered on the main
            // thread, where the view's text can be set.
            Single renderedText = RxExtensionsKt.wrapErrorsSingle(justValue.map(text -> (CharSequence) markdownTransform.invoke(text)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
            final class TextResultCallback extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    CharSequence text = (CharSequence) o;
                    if (ZTextView.this.getContainsMarkdown() || ZTextView.this.getContainsMessageMarkdown()) {
                        // Unscheduling before the new text is set clears async drawable callbacks
                        // bound to the spans of the text being replaced.
                        AsyncDrawableScheduler.unschedule(ZTextView.this);
                    }
                    ZTextView.this.applyPlainText(text);
                    if (ZTextView.this.getContainsMarkdown() || ZTextView.this.getContainsMessageMarkdown()) {
                        // After the text is set, async images found in it get callbacks bound to
                        // this view so they redraw it when loaded. (Tables would need Markwon's
                        // ext-tables, which is not in the build.)
                        AsyncDrawableScheduler.schedule(ZTextView.this);
                    }
                    return Unit.INSTANCE;
                }

                public TextResultCallback() {
                    super(1);
                }
            }
            TextResultCallback resultCallback = new TextResultCallback();
            ConsumerWrapper onSuccess = new ConsumerWrapper(resultCallback);
            final class TextErrorCallback extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    Throwable error = (Throwable) o;
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    Throwable cause = RxExtensionsKt.findNonCompositeCause(error);
                    // A CancellationException, or an error with no cause found, applies nothing
                    // and leaves zTextApplied false, so the next onAttachedToWindow restarts the
                    // run.
                    if (cause != null && !(cause instanceof CancellationException)) {
                        // Falls back to the unprocessed text
                        ZTextView.this.applyPlainText(charSequence);
                        RxExtensionsKt.reportError(error, cause);
                    }
                    return Unit.INSTANCE;
                }

                public TextErrorCallback() {
                    super(1);
                }
            }
            TextErrorCallback errorCallback = new TextErrorCallback();
            ConsumerWrapper onError = new ConsumerWrapper(errorCallback);
            ConsumerSingleObserver textObserver = new ConsumerSingleObserver<>(onSuccess, onError);
            renderedText.subscribe(textObserver);
            this.zTextSubscription = textObserver;
        } else {
            // Synchronous path: URL spans become LinkSpans and leading and trailing whitespace is
            // trimmed, e.g. "  hi \n" becomes "hi"; the background pipeline does not trim.
            applyPlainText(StringsKt.trim(replaceUrlSpans(charSequence)));
        }
    }

    /**
     * Every result from setZText reaches the view here; marking the run as done keeps
     * onAttachedToWindow from restarting it.
     */
    public final void applyPlainText(CharSequence charSequence) {
        this.zTextApplied = true;
        this.pendingText = charSequence;
        // Markdown results are set with BufferType.SPANNABLE, so TextView holds them as a
        // Spannable whose spans can still change; other text uses the default buffer type.
        if (this.containsMarkdown || this.containsMessageMarkdown) {
            setText(charSequence, TextView.BufferType.SPANNABLE);
        } else {
            setText(charSequence);
        }
    }

    /**
     * Works on a new SpannableStringBuilder with the input's content. Markwon's LinkSpan is itself
     * a URLSpan, so LinkSpans already present, including the mailto ones, are swapped too and
     * bound to the current callback.
     */
    public final CharSequence replaceUrlSpans(CharSequence charSequence) {
        int length = charSequence.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        URLSpan[] urlSpans = (URLSpan[]) spannableStringBuilder.getSpans(0, length, URLSpan.class);
        Intrinsics.checkNotNullExpressionValue(urlSpans, "getSpans(start, end, T::class.java)");
        // getSpans returns an array snapshot, so adding and removing spans inside the loop does
        // not change what is iterated.
        for (URLSpan urlSpan : urlSpans) {
            int spanStart = spannableStringBuilder.getSpanStart(urlSpan);
            int spanEnd = spannableStringBuilder.getSpanEnd(urlSpan);
            String url = urlSpan.getURL();
            Intrinsics.checkNotNullExpressionValue(url, "urlSpan.url");
            LinkClickCallback callback = this.linkClickCallback;
            spannableStringBuilder.setSpan(new LinkSpan(MarkwonTheme.create(getContext()), url, callback::onLinkClick), spanStart, spanEnd, 17);
            spannableStringBuilder.removeSpan(urlSpan);
        }
        return spannableStringBuilder;
    }

    private final View.OnTouchListener getLinkMovementTouchListener() {
        return (View.OnTouchListener) this.linkMovementTouchListener$delegate.getValue();
    }

    public static final class EllipsizeDotFactory {
        public final ImageSpan createEllipsizeDot(Context context, Integer num) {
            Drawable drawable = ContextCompat.getDrawable(context, com.studymetro.attendee.R.drawable.ellipsize_dot);
            // A null color gives a fully transparent dot that only takes up space; any other value
            // tints the dot with SRC_ATOP, which keeps its shape and replaces its color.
            if (num == null) {
                drawable.setAlpha(0);
            } else {
                drawable.setColorFilter(new PorterDuffColorFilter(num.intValue(), PorterDuff.Mode.SRC_ATOP));
            }
            // ImageSpan needs bounds to measure and draw the drawable; the dot keeps its intrinsic
            // size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return new ImageSpan(drawable);
        }
    }
}
