package cancellation

/** Why a passenger cancels a booking; [OTHER] comes with the passenger's own text. */
enum class CancellationReasonType {
    CHANGE_OF_PLANS,
    WAIT_TIME,
    CANT_FIND_DRIVER,
    OTHER
}
