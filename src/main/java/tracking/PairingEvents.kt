package tracking

/** Analytics: the pairing's confirm dialog was shown. */
object DismissShownEvent

/** Analytics: the pairing's confirm dialog was dismissed or cancelled. */
object DismissCancelEvent

/** Analytics: the pairing was paid and finalised. */
object PaymentConfirmedEvent

/** Analytics: finalising the pairing failed. */
object PaymentFailedEvent
