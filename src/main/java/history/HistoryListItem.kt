package history

/**
 * One ride of the history list: its reference ([citation]), date ([title]) and addresses; [isArchived] once the ride is
 * over, [rideColor] the colour of its status mark, [progressViewModel] the status of a ride under way, [onClick] what a
 * tap on its row does (given the row's position), none for a row that does nothing.
 */
data class HistoryListItem(
    val citation: String?,
    val title: String,
    val pickupLocation: String,
    val dropoffLocation: String,
    val isArchived: Boolean,
    val rideColor: String,
    val progressViewModel: String?,
    val onClick: ((Int) -> Unit)? = null
)
