package favourites

/** Something the saved-addresses list tells its screen, such as the favourite limit being reached. */
abstract class AddressEvent
