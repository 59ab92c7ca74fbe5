package app.addpaymentmethod

/** A card field is complete and valid: the screen moves on to the next field. */
object FocusNextField

/** A message for the add-card screen to show, such as why the card could not be added. */
class AddCardMessage(val message: String)
