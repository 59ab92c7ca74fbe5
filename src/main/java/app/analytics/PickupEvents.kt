package app.analytics

/** Logged when the pickup screen offers deliveries. */
object DeliveryEvent

/** Logged when the pickup screen offers pairing with a driver. */
object PairingEvent
