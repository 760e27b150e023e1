/*
 * Loads the Lottie composition for a raw animation resource synchronously, using the view's
 * context, when the task is called, so the blocking parse can be scheduled as a Callable; the
 * LottieResult is returned as is.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class AnimationLoader implements Callable {
   public final LottieAnimationView view;
   public final int resId;

   public AnimationLoader(LottieAnimationView view, int resId) {
      this.view = view;
      this.resId = resId;
   }

   @Override
   public final Object call() {
      LottieAnimationView view = this.view;
      int resId = this.resId;
      LottieResult<LottieComposition> result;
      // A cache key is passed only when the view's B flag is set.
      if (view.B) {
         Context context = view.getContext();
         result = LottieCompositionFactory.fromRawResSync(context, resId, LottieCompositionFactory.rawResCacheKey(context, resId));
      } else {
         // With a null key the resource is parsed without reading or filling the composition
         // cache.
         result = LottieCompositionFactory.fromRawResSync(view.getContext(), resId, null);
      }

      return result;
   }
}
