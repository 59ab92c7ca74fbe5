package app.di

/** The banner over the ride screen: the status text (empty unless the driver has arrived) and whether the cancel slider shows. */
data class ArrivedBanner(val status: String, val showCancelSlider: Boolean)
