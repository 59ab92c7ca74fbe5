package config

/** The app's settings that the company's server can change while the app runs. */
interface IConfigDynamicRepository
