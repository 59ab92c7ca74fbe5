package coremodules

/** The core module of repositories, handed to the booking screen's component. */
class CoreRepositoryModule

/** The core module of use cases, handed to the booking screen's component. */
class CoreUseCaseModule

/** The core module of mappers, handed to the booking screen's component. */
class CoreMapperModule
