package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

/**
 * Format template strings. An alternative to printf() which copes with nulls.
 */
public final class LenientFormatter {
  /**
   * Generates a formatted string.
   *
   * <p>Args are converted from null to the literal string "null", and an exception thrown during
   * conversion is logged and turned into "<" + class name + "@" + identity hash + " threw " +
   * exception class name + ">".
   *
   * @param template a string containing the literal text and markers "%s" to be replaced
   * @param args the values to be substituted into the {@code template}
   * @return the populated template string
   */
  public static String format(
      @CheckForNull String template, @CheckForNull Object... args) {
    // Each arg is replaced in place by its string form, so the caller's varargs array is changed.
    // Null becomes "null", and a throwing toString() becomes a marker instead of ending the call.
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      if (arg == null) {
        arg = "null";
      } else {
        try {
          arg = arg.toString();
        } catch (Exception e) {
          // Default toString() behavior - see Object.toString()
          String objectToString =
              arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
          Logger.getLogger("com.google.common.base.Strings")
              .logp(
                  Level.WARNING,
                  "com.google.common.base.Strings",
                  "lenientToString",
                  "Exception during lenientFormat for " + objectToString,
                  e);
          // The marker mirrors Object.toString(), e.g. "<com.x.Foo@1b6d3586 threw
          // java.lang.RuntimeException>".
          arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
      }
      args[i] = arg;
    }

    template = String.valueOf(template); // null -> "null"

    // start substituting the arguments into the '%s' placeholders
    StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
    int templateStart = 0;
    int i = 0;
    // Stops when either the args or the "%s" markers run out. Leftover markers stay in the text as
    // literal "%s".
    while (i < args.length) {
      int placeholderStart = template.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[i++]);
      // Skips the two characters of "%s". For "a%sb" with args {1, 2}, the text so far is "a1" and
      // the rest starts at "b".
      templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.length) {
      builder.append(" [");
      builder.append(args[i++]);
      while (i < args.length) {
        builder.append(", ");
        builder.append(args[i++]);
      }
      builder.append(']');
    }

    return builder.toString();
  }
}
