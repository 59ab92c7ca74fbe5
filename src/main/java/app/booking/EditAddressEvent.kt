package app.booking

import com.belronex.core.presentation.AddressFieldType

/** A map marker was tapped: the booking's address of [fieldType] is to be edited. */
data class EditAddressEvent(val fieldType: AddressFieldType)
