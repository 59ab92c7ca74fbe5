package common

/** A value the layout shows, and whether it shows it. */
data class ObservableField<T>(val value: T? = null, val visible: Boolean = true)
