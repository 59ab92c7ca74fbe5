package fetching

import app.model.BookingDetails

/** The account's booking: placed ([Found]), still being made ([Pending]) or none ([NotFound]). */
sealed class BookingFetchResult {
    class Found(val booking: BookingDetails) : BookingFetchResult()

    object Pending : BookingFetchResult()

    object NotFound : BookingFetchResult()
}
