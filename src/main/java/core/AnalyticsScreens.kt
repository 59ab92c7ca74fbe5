package core

/** Analytics: the screen steps the navigators record. */
enum class AnalyticsScreens { BACK_NAVIGATION, FAVOURITE_SELECTED_FLOW, DISMISS }
