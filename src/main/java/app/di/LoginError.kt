package app.di

/** A sign-in failed. */
class LoginError
