package banner

import android.graphics.drawable.Drawable

/** A banner that promotes an offer (the account's newest coupon); each refresh while it shows is tracked. */
class PromoBanner(text: CharSequence, icon: Drawable?, onClick: () -> Unit) : Banner(text, icon, onClick)
