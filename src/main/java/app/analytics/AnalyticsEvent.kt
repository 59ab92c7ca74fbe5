package app.analytics

/** What the side menu records of the user's moves. */
sealed class AnalyticsEvent {
    object NavigateToAccountManagement : AnalyticsEvent()

    object MenuClosed : AnalyticsEvent()
}
