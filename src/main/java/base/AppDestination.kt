package base

/** A screen the app starts afresh on, named by its activity class. */
sealed class AppDestination(val activityClassName: String)

/** The booking screen, for the signed-in account. */
object PrimaryAppDestination : AppDestination("com.belronex.booking.presentation.BookingActivity")

/** The welcome screen, which signs in to the account (or tells it is blocked). */
object SecondaryAppDestination :
    AppDestination("com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity")
