package banner

import android.graphics.drawable.Drawable

/** A banner the booking screen shows over the map: its text, an icon (started when animated), what a tap does. */
abstract class Banner(val text: CharSequence? = null, val icon: Drawable? = null, val onClick: () -> Unit = {})
