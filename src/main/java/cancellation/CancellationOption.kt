package cancellation

/** A reason the server offers for cancelling, and the text given with it when it is [CancellationReasonType.OTHER]. */
data class CancellationOption(val reason: CancellationReasonType, val otherText: String? = null)
