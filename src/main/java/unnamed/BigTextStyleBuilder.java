/*
 * Turns stored big text into an Android platform Notification.BigTextStyle. apply() takes the
 * platform builder out of the accessor, which must be a NotificationBuilderImpl, and creates a
 * style bound to that builder. It then sets a null big content title, the big text, and the
 * summary text when the inherited hasSummaryText flag is on. The nested helper class routes each
 * platform call through a static method.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;

public final class BigTextStyleBuilder extends NotificationStyle {
    public CharSequence bigText;

    public void putExtras(Bundle bundle) {
        super.putExtras(bundle);
    }

    public void apply(NotificationBuilderAccessor accessor) {
        Notification.Builder builder = ((NotificationBuilderImpl)accessor).builder;
        // Constructing the style with the builder attaches it to that builder, so the setters that
        // follow only change the style object.
        android.app.Notification.BigTextStyle style = BigTextStyleBuilder.NotificationStyleApi.createBigTextStyle(builder);
        android.app.Notification.BigTextStyle titled = BigTextStyleBuilder.NotificationStyleApi.setBigContentTitle(style, null);
        CharSequence text = this.bigText;
        titled = BigTextStyleBuilder.NotificationStyleApi.bigText(titled, text);
        if (this.hasSummaryText) {
            BigTextStyleBuilder.NotificationStyleApi.setSummaryText(titled, this.summaryText);
        }

    }

    public String getClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }

    public BigTextStyleBuilder setBigText(CharSequence text) {
        // Text is passed through NotificationTextUtils.limitLength before it is stored, and the
        // builder itself is returned so calls can be chained.
        this.bigText = NotificationTextUtils.limitLength(text);
        return this;
    }

    public static final class NotificationStyleApi {
        public static android.app.Notification.BigTextStyle bigText(android.app.Notification.BigTextStyle style, CharSequence text) {
            return style.bigText(text);
        }

        public static android.app.Notification.BigTextStyle createBigTextStyle(Notification.Builder builder) {
            return new android.app.Notification.BigTextStyle(builder);
        }

        public static android.app.Notification.BigTextStyle setBigContentTitle(android.app.Notification.BigTextStyle style, CharSequence title) {
            return style.setBigContentTitle(title);
        }

        public static android.app.Notification.BigTextStyle setSummaryText(android.app.Notification.BigTextStyle style, CharSequence summary) {
            return style.setSummaryText(summary);
        }
    }
}
