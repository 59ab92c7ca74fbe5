package settings

/**
 * The settings screen's host is a plain app activity: its view model comes from the app's
 * component, and its screens (nav_graph_settings in activity_settings_nav_host) get theirs the same way.
 */
typealias SettingsBaseActivity<T> = base.BaseActivity<T>
