package unnamed

import android.graphics.drawable.Drawable

/** What an empty screen shows in place of its list: an icon. */
data class PlaceholderData(val icon: Drawable?)
