package com.belronex.booking.presentation.tips

import app.tips.SetTipBookingViewModel
import ui.settip.BaseSetTipFragment

/** The tip set during the ride, on the booking screen: the tip screen that closes when done. */
class SetTipBookingFragment : BaseSetTipFragment<SetTipBookingViewModel>(SetTipBookingViewModel::class.java)
