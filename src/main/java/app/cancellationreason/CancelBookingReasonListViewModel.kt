package app.cancellationreason

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cancellation.CancellationOption
import event.Event
import repository.CancellationOptionsRepository
import results.DataResult

/**
 * The reasons for cancelling the account's placed booking: submitting one cancels the booking with
 * it and closes the sheet; a failed cancellation is kept in [cancelResult] and the sheet stays.
 */
class CancelBookingReasonListViewModel private constructor(
    app: Application,
    repository: CancellationOptionsRepository,
    private val dismissEvent: MutableLiveData<Event<Unit>>
) : CancellationReasonListViewModel(app, repository, { dismissEvent.postValue(Event(Unit)) }) {

    constructor(app: Application, repository: CancellationOptionsRepository) : this(app, repository, MutableLiveData())

    /** Told once the sheet is to close. */
    val dismissed: LiveData<Event<Unit>> = dismissEvent

    val cancelResult = MutableLiveData<DataResult<Unit>>()

    override suspend fun onOptionSelected(cancellationOption: CancellationOption) {
        val result = repository.cancelBooking(cancellationOption)
        cancelResult.postValue(result)
        if (result is DataResult.ResourceSuccess) {
            onDismiss()
        }
    }
}
