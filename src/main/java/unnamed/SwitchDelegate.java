/*
 * Bundles unrelated callbacks behind one class: the kind chosen at construction picks the branch
 * each interface method runs, and target holds the object that branch casts and uses. The same
 * kind number means different things in different methods, so an instance is only meaningful
 * through the interface it was made for. The branches cover camera future completers, color
 * transfer functions, function wrappers with null checks, offset updates for mapped views, and
 * turning a token task into a single emitted result.
 */
package unnamed;

import androidx.core.math.MathUtils;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.ColorSpace;
import android.os.SystemClock;

import com.zoho.backstage.accountSettings.edit.ProfileEditActivity;
import com.zoho.backstage.view.ZTextView;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;

// The kind selects which of the bundled callbacks this instance performs.
public final class SwitchDelegate implements ImageCallbackHolder.Resolver, RangeConstants.OffsetListener, CompleteListener, DoubleTransform, ValueFunction {
    /**
     * Each branch casts this to its own type, so a wrong pairing of kind and target throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public SwitchDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Hands the completer to work that finishes it later and returns a label string describing the
     * pending operation. Kind 1 and any unlisted kind wait for the texture view's next frame.
     */
    public Object attachCompleter(ImageCallbackHolder.Completer completer) {
        switch(this.kind) {
        case 0:
            SessionLoader loader = (SessionLoader)this.target;
            Objects.requireNonNull(loader);

            try {
                loader.executor.execute(new CameraTaskRunnable(loader, completer, 0));
            } catch (RejectedExecutionException e) {
                completer.setException(new RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."));
            }

            return "isMeteringRepeatingAttached";
        case 1:
        default:
            ((TextureViewImpl)this.target).nextFrameCompleter.set(completer);
            return "textureViewImpl_waitForNextFrame";
        case 2:
            RepeatingRequestWaiter waiter = (RepeatingRequestWaiter)this.target;
            waiter.completer = completer;
            return "WaitForRepeatingRequestStart[" + waiter + "]";
        case 3:
            PendingFetch fetch = (PendingFetch)this.target;
            Objects.requireNonNull(fetch);
            ScheduledExecutorService service = CameraXExecutors.mainThreadExecutor();
            DispatchRunnable4 runnable = new DispatchRunnable4(fetch, completer, 10);
            ((MainExecutor)service).execute(runnable);
            // The label includes SystemClock.uptimeMillis() at attach time, which tells apart
            // fetches of the same object.
            return fetch + " [fetch@" + SystemClock.uptimeMillis() + "]";
        }
    }

    /**
     * Kind 6 applies the color space's transfer function, and any other kind clamps first.
     * Example: with min 0 and max 1, an input of 1.5 passes 1.0 to the wrapped transfer.
     */
    public double transform(double value) {
        switch(this.kind) {
        case 6:
            return ColorSpaceUtils.transfer((ColorSpace)this.target, value);
        default:
            ClampedTransfer clamped = (ClampedTransfer)this.target;
            return clamped.transfer.transform(MathUtils.clamp(value, clamped.min, clamped.max));
        }
    }

    /**
     * Kinds 0 to 8 except 2 invoke the wrapped Kotlin function and cast its result. Kind 2 and any
     * kind above 8 wrap the incoming Throwable with the breadcrumb and throw, never returning.
     */
    public Object apply(Object value) {
        switch(this.kind) {
        case 0:
            Function1 profileFunction = (Function1)this.target;
            int requestCode = ProfileEditActivity.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(profileFunction, "$tmp0");
            return (ReactiveSource)profileFunction.invoke(value);
        case 1:
            Function1 publisherFunction = (Function1)this.target;
            Intrinsics.checkNotNullParameter(publisherFunction, "$tmp0");
            return (ReactivePublisher)publisherFunction.invoke(value);
        case 3:
            Function1 eventFunction = (Function1)this.target;
            EventRepository.OnAirActions actions = EventRepository.actions;
            Intrinsics.checkNotNullParameter(eventFunction, "$tmp0");
            return (ReactivePublisher)eventFunction.invoke(value);
        case 4:
            Function1 function = (Function1)this.target;
            Intrinsics.checkNotNullParameter(function, "$tmp0");
            return (ReactivePublisher)function.invoke(value);
        case 5:
            Function1 sourceFunction = (Function1)this.target;
            int zero = RxExtensionsKt.ZERO;
            Intrinsics.checkNotNullParameter(sourceFunction, "$tmp0");
            return (ReactiveSource)sourceFunction.invoke(value);
        case 6:
            Function1 flowableFunction = (Function1)this.target;
            int zeroValue = RxExtensionsKt.ZERO;
            Intrinsics.checkNotNullParameter(flowableFunction, "$tmp0");
            return (ReactivePublisher)flowableFunction.invoke(value);
        case 7:
            Function1 textFunction = (Function1)this.target;
            ZTextView.EllipsizeDotFactory factory = ZTextView.ellipsizeDotFactory;
            Intrinsics.checkNotNullParameter(textFunction, "$tmp0");
            return (CharSequence)textFunction.invoke(value);
        case 8:
            Function1 stringFunction = (Function1)this.target;
            Intrinsics.checkNotNullParameter(stringFunction, "$tmp0");
            return (String)stringFunction.invoke(value);
        default:
            Breadcrumb breadcrumb = (Breadcrumb)this.target;
            Throwable error = (Throwable)value;
            Intrinsics.checkNotNullParameter(breadcrumb, "$breadcrumb");
            Intrinsics.checkNotNullParameter(error, "error");
            throw new BreadcrumbError(error, breadcrumb);
        }
    }

    public void onOffsetChanged(RangeConstants.OffsetState state) {
        Iterator iterator = ((Map)this.target).entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // The offset is the position relative to the anchor's start, negated for reversed
            // anchors. Example: position 120 and start 100 give 20, or -20 when reversed, before
            // the adjustment.
            int offset = state.getPosition() - ((ItemLayout.Anchor)entry.getKey()).getStart();
            if (((ItemLayout.Anchor)entry.getKey()).isReversed()) {
                offset = -offset;
            }

            int adjusted = CameraRectUtil.adjust(offset);
            ((OffsetView)entry.getValue()).setOffset(adjusted, -1);
        }

    }

    /**
     * Each path calls the emitter exactly once. A successful task with a non-null result and token
     * emits the token, and a success without one emits an error. A failure forwards its exception,
     * and a failure without an exception emits a generic error.
     */
    public void onComplete(Result task) {
        ResultEmitter emitter = (ResultEmitter)this.target;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            TokenResult result = (TokenResult)task.getResult();
            if (result != null) {
                String token = result.getToken();
                if (token != null) {
                    ((CreateSource.DefaultEmitter)emitter).onSuccess(token);
                    Unit unit = Unit.INSTANCE;
                    return;
                }
            }

            Exception nullResult = new Exception("Result is null");
            ((CreateSource.DefaultEmitter)emitter).onError(nullResult);
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                ((CreateSource.DefaultEmitter)emitter).onError(exception);
                Unit unit = Unit.INSTANCE;
                return;
            }

            Exception missingError = new Exception("Result error is null");
            ((CreateSource.DefaultEmitter)emitter).onError(missingError);
        }

    }
}
