package modules

/** The app's module, handed to the booking screen's component. */
class AppModule
