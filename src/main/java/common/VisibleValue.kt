package common

/** A value to show and whether its view is shown at all. */
data class VisibleValue<out T>(@JvmField val value: T, @JvmField val visible: Boolean)
