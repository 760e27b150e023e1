/*
 * Groups unrelated static helpers with a singleton that implements ThrowingConsumer. They map
 * small integer codes to longs, ordinals or names, parse gradient spread names, copy a capture
 * result's flash state into EXIF flash values, build query text and field values, and drive
 * composer groups. rethrowAsException wraps a throwable in a checked Exception.
 */
package unnamed;

import androidx.room.RoomDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.hardware.camera2.CaptureResult;

import java.util.Objects;

public final class MediaHelpers implements ThrowingConsumer {
  public static final MediaHelpers INSTANCE = new MediaHelpers();

  public static CaptureResult createEmptyCaptureResult() {
    return new CaptureResultBuilder.Builder().build();
  }

  /**
   * A flash state of 1 writes nothing. Otherwise toFlashMode picks the EXIF value: mode 1 gives
   * 32, mode 2 gives 0 and mode 3 gives 1, while an unknown mode logs a warning and writes
   * nothing.
   */
  public static void populateFlashMetadata(CaptureResultBuilder q, ExifData.Builder a1) {
    int flashState = q.getFlashState();

    if (flashState == 1) {
      return;
    }

    int exifFlash = 0;
    switch (Strings.toFlashMode(flashState)) {
      case 1:
        exifFlash = 32;
        break;
      case 2:
        break;
      case 3:
        exifFlash = 1;
        break;
      default:
        Logger.warn("ExifData", new StringBuilder("Unknown flash state: ").append(ErrorMessageFormat.describeFlashState(flashState)).toString());
        return;
    }
    // Only a value with bit 0 set, which here means mode 3 giving 1, adds the extra entry before
    // Flash is stored.
    if ((exifFlash & 1) == 1) {
      a1.add(String.valueOf(4));
    }

    a1.put("Flash", String.valueOf(exifFlash), a1.metadata);
  }

  public static FieldValue createFromConfig(int id, Encoding type, FieldValue.Builder builder) {
    builder.withField(new EncodingField(id, type));
    return builder.build();
  }

  /**
   * Checks the database first, then joins prefix, replacedValue and suffix in that order.
   */
  public static StringBuilder beginDeleteQuery(final RoomDatabase db, String prefix, String replacedValue, String suffix) {
    db.assertNotSuspendingTransaction();
    return new StringBuilder().append(prefix).append(replacedValue).append(suffix);
  }

  public static void writeFieldWithValue(int id, GroupComposer composer, int flags, ComposeUiNodeConstructor constructor) {
    // The group opened here is left open for the caller to end.
    composer.startGroup(id);
    composer.createNode(flags, constructor);
  }

  // Invokes the content with the composer, then closes the open groups.
  public static void invokeAndClose(int flags, Function2 updates, GroupComposer composer) {
    updates.invoke(composer, flags);
    composer.endGroup();
    composer.skipToGroupEnd();
    // The three endGroup calls close groups opened before this method runs, so the caller must
    // have opened them.
    composer.endGroup();
    composer.endGroup();
  }

  @Override
  public void rethrowAsException(Object error) throws Exception {
    Throwable throwable = (Throwable) error;
    Intrinsics.checkNotNullParameter(throwable, "throwable");
    throw new Exception(throwable);
  }

  /**
   * Maps 1 to 5 onto 0 to 4, so 3 gives 2. Any other value throws a NullPointerException, as throw
   * null does.
   */
  public static long indexToLong(int family) {
    switch (family) {
      case 1: return 0L;
      case 2: return 1L;
      case 3: return 2L;
      case 4: return 3L;
      case 5: return 4L;

      default:
        throw null;
    }
  }

  /**
   * Returns 1 or 2 unchanged, and anything else throws a NullPointerException.
   */
  public static int toOrdinal(int value) {
    switch (value) {
      case 1:
        return 1;
      case 2:
        return 2;
      default:
        throw null;
    }
  }

  // Default-argument form: the flag is ignored and true is passed.
  public static BoundsRect boundsOfDefault(PlacedCoordinates coordinates, PlacedCoordinates source,
      boolean clipBounds, int mask, Object marker) {
    return coordinates.boundsOf(source, true);
  }

  /**
   * Unknown codes return the text "null", not a null reference.
   */
  public static String describeState(int state) {
    switch (state) {
      case 1:
        return "ACTIVE";
      case 2:
        return "INACTIVE";
      default:
        return "null";
    }
  }

  /**
   * Codes 1 to 5 name the states. Others return the text "null".
   */
  public static String describeLifecycleState(int state) {
    switch (state) {
      case 1:
        return "NOT_INITIALIZED";
      case 2:
        return "INITIALIZING";
      case 3:
        return "PENDING_RELEASE";
      case 4:
        return "READY";
      case 5:
        return "RELEASED";

      default:
        return "null";
    }
  }

  /**
   * Maps pad, reflect and repeat to 1, 2 and 3. A null name throws NullPointerException with "Name
   * is null", and any other name throws IllegalArgumentException.
   */
  public static int parseGradientSpread(String s) {
    Objects.requireNonNull(s, "Name is null");

    switch (s) {
      case "pad":
        return 1;
      case "reflect":
        return 2;
      case "repeat":
        return 3;
      default:
        throw new IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.".concat(s));
    }
  }
}
