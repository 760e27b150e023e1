/*
 * Gets the screen capture Intent from the media listener; yields null when no listener is set or
 * the listener returns none.
 */
package unnamed

import android.content.Intent

internal suspend fun LocalConnectionImpl.screenCaptureIntentFetcher(): Intent? {
  return mediaListener?.getScreenCaptureIntent()
}
