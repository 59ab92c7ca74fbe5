package history.list

/** The history's tab of the account's rides, finished or under way. */
class YourRidesFragment : HistoryListPage<HistoryListBookingsViewModel>(HistoryListBookingsViewModel::class.java)

/** The history's tab of the rides booked for later. */
class UpcomingRidesFragment : HistoryListPage<HistoryListUpcomingBookingsViewModel>(HistoryListUpcomingBookingsViewModel::class.java)

/** The history's tab of the cancelled rides. */
class CancelledRidesFragment : HistoryListPage<HistoryListCancelledBookingsViewModel>(HistoryListCancelledBookingsViewModel::class.java)
