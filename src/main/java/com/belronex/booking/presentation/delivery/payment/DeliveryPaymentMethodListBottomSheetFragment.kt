package com.belronex.booking.presentation.delivery.payment

import paymentmethodlist.PaymentMethodListBottomSheetFragment
import paymentmethodlist.PaymentMethodListViewModel

/** The delivery's payment method: the account's default one. */
class DeliveryPaymentMethodListBottomSheetFragment :
    PaymentMethodListBottomSheetFragment<PaymentMethodListViewModel>(PaymentMethodListViewModel::class.java)
