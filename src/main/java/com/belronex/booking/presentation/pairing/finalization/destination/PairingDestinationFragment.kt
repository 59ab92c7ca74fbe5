package com.belronex.booking.presentation.pairing.finalization.destination

import addresssearch.SearchAddressFragment
import pairingdestination.PairingDestinationViewModel

/** Searches the paired ride's destination. */
class PairingDestinationFragment : SearchAddressFragment<PairingDestinationViewModel>(PairingDestinationViewModel::class.java)
