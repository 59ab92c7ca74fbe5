package bookingmodules

/** The booking screen's module of repositories, handed to its component. */
class BookingRepositoryModule

/** The booking screen's module of use cases, handed to its component. */
class BookingUseCaseModule

/** One of the booking screen's three mapper modules, told apart by [index]. */
class BookingMapperModule(val index: Int)

/** One of the booking screen's three data-source modules, told apart by [index]. */
class BookingDataSourceModule(val index: Int)

/** The booking screen's module of view models, handed to its component. */
class BookingViewModelModule
