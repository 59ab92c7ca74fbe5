/*
 * Loads one history record through the repository and turns it into display state on the view
 * model. On success it formats the addresses, date, vehicle text, vehicle and driver action
 * fields, receipt rows, status title and total. It posts these as one HistoryDetailsState, then
 * posts the route coordinates, then shows the card. On an error result it hides both card and
 * progress, and any other result posts nothing.
 */
package app.historydetails

import com.limolabs.hamiltoncab.R
import app.model.describe
import base.getString
import common.VisibleValue
import historydetails.Entries
import results.DataResult
import km.MapRoute
import vehicleinfo.HistoryDetailsAction
import event.Event

/**
 * Suspends on repository.load. It is written as an extension so it can post to the view model's
 * LiveData fields and reuse its formatters and discountTitle.
 */
internal suspend fun HistoryDetailsViewModel.loadHistoryDetails(historyId: String) {
    val loadResponse = repository.load(historyId)
    if (loadResponse is DataResult.ResourceSuccess) {
        val historyDetails = loadResponse.value
        // Null when the record has no vehicle info, so vehicleNumber is null too.
        val vehicleDescription = historyDetails.vehicleInfo?.let { vehicleInfo ->
            vehicleInfo.describe(
                getApplication()
            )
        }
        // Each field's second argument is true only when its text is non-null and non-empty.
        val actionLiveData = HistoryDetailsAction(
            color = VisibleValue(
                (historyDetails.vehicleInfo?.color),
                historyDetails.vehicleInfo?.color.isNullOrEmpty().not()
            ),
            dispatchNumber = VisibleValue(
                (historyDetails.driver?.phone),
                historyDetails.driver?.phone.isNullOrEmpty().not()
            ),
            make = VisibleValue(
                (historyDetails.vehicleInfo?.make),
                historyDetails.vehicleInfo?.make.isNullOrEmpty().not()
            ),
            model = VisibleValue(
                (historyDetails.vehicleInfo?.model),
                historyDetails.vehicleInfo?.model.isNullOrEmpty().not()
            )
        )
        val pickup = addressFormatter.format(historyDetails.pickup?.description)
        val bookingTime = historyDetails.summary?.let {
            dateFormatter.format(
                it
            )
        }
        val dropOff = addressFormatter.format(historyDetails.dropoff?.description)
        // Each add may contribute null when its source is missing, and filterNotNull at the end
        // drops those, so rows keep the order fare, discounts, tip, fees with no gaps. For
        // example, a record with no tip and fees of 0 yields only the fare and discount rows.
        val receipt = ArrayList<HistoryReceiptItem?>().apply {
            add(
                historyDetails.fareDetails?.amount?.let { amount ->
                    HistoryReceiptItem(
                        title = getString(R.string.receipt_fare_amount_title),
                        price = amountFormatter.format(amount.toDouble())
                    )
                }
            )
            // A null discounts list adds nothing rather than failing.
            addAll(
                historyDetails.fareDetails?.discounts?.map { discount ->
                    HistoryReceiptItem(
                        title = getString(
                            R.string.receipt_discount_amount_title,
                            discountTitle(discount)
                        ),
                        price = discount.amount?.let { amount ->
                            getString(
                                R.string.booking_history_discount_value_format,
                                amountFormatter.format(amount.toDouble())
                            )
                        }
                    )
                } ?: emptyList()
            )
            add(
                historyDetails.tip?.discount?.let { discount ->
                    HistoryReceiptItem(
                        title = getString(
                            R.string.receipt_tip_amount_title,
                            discountTitle(discount)
                        ),
                        price = amountFormatter.format(discount.amount)
                    )
                }
            )
            // Fees appear only when above zero: fees of 0 give no row, and fees of 2.5 give one
            // row with the extra subtitle.
            add(
                historyDetails.fareDetails?.fees?.takeIf { it.toDouble() > 0.0 }?.let { fees ->
                    HistoryReceiptItem(
                        title = getString(R.string.receipt_additional_fees_amount_title),
                        detailsMessage = getString(R.string.receipt_additional_fees_amount_subtitle),
                        price = amountFormatter.format(fees.toDouble())
                    )
                }
            )
        }.filterNotNull()
        // Without a total the not-available text is used, and this same string fills both total
        // and amount in the state.
        val receiptAmount = historyDetails.fareDetails?.total?.let { amount ->
            amountFormatter.format(amount.toDouble())
        } ?: getString(R.string.historyDetails_screen_text_notAvailable)
        val status = statusFormatter.format(historyDetails)
        val statusLiveData =
            VisibleValue(
                status,
                status.isNullOrEmpty().not()
            )

        // postValue can be called from whatever thread the calling coroutine runs on, and
        // observers receive the value on the main thread.
        detailsLiveData.postValue(
            HistoryDetailsState(
                addresses = Entries(
                    VisibleValue(pickup, pickup.isNullOrEmpty().not()),
                    VisibleValue(dropOff, dropOff.isNullOrEmpty().not())
                ),
                vehicleNumber = vehicleDescription,
                date = bookingTime,
                receiptItems = receipt,
                title = statusLiveData,
                total = receiptAmount,
                action = actionLiveData,
                amount = receiptAmount
            )
        )
        coordinatesLiveData.postValue(
            Event(
                MapRoute(
                    dropOff = historyDetails.dropoff?.coordinates,
                    pickup = historyDetails.pickup?.coordinates
                )
            )
        )
        setLoadingState(0)
    } else if (loadResponse is DataResult.ResourceError) {
        // Only ResourceError hides the progress; a result of any other kind leaves progress
        // showing and the card hidden.
        setLoadingState(1)
    }
}
