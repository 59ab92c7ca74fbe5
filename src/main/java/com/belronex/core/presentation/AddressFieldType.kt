package com.belronex.core.presentation

/** Which address a screen edits: the ride's pickup or destination, or a delivery's. */
enum class AddressFieldType { PICKUP, DESTINATION, DELIVERY_PICKUP, DELIVERY_DESTINATION }
