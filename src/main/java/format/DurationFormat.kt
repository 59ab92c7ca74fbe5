package format

import android.text.format.DateUtils

/** Turns a ride's length in seconds into its display text (h:mm:ss, or mm:ss under an hour). */
class DurationFormat {
    fun format(seconds: Long): String = DateUtils.formatElapsedTime(seconds)
}
