package com.belronex.booking.presentation.offer.payment

import paymentmethodlist.PaymentMethodListBottomSheetFragment
import paymentmethodlist.PaymentMethodListViewModel

/** The offer's payment method: the account's default one, which the booking is paid with. */
class OfferPaymentMethodListBottomSheetFragment :
    PaymentMethodListBottomSheetFragment<PaymentMethodListViewModel>(PaymentMethodListViewModel::class.java)
