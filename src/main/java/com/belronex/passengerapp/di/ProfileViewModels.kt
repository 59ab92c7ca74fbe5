/*
 * Builds the four profile view models for a requested class and returns null for any class it does
 * not match. Each one gets its own UserProfileRepository over the shared profile server and its
 * own ProfileNavigator over the activity provider.
 */
package com.belronex.passengerapp.di

import androidx.lifecycle.ViewModel
import app.profile.ProfileNavigator
import app.userprofile.UserProfileRepository
import bn.UserCommunicationLanguageViewModel
import cn.EmailViewModel
import dn.EditNamesViewModel
import en.UserProfileViewModel

/** The view models of the profile screens, created from the app's services; null for any other class. */
fun AppComponent.createProfileViewModel(viewModelClass: Class<*>): ViewModel? = when (viewModelClass) {
    // Only the overview screen gets the component's sign-out function, as a bound reference, where
    // the other three get the event logger.
    UserProfileViewModel::class.java ->
        UserProfileViewModel(application, UserProfileRepository(profileServer), ProfileNavigator(activityProvider), server::signOut)
    EmailViewModel::class.java ->
        EmailViewModel(application, UserProfileRepository(profileServer), ProfileNavigator(activityProvider), eventLogger)
    EditNamesViewModel::class.java ->
        EditNamesViewModel(application, UserProfileRepository(profileServer), ProfileNavigator(activityProvider), eventLogger)
    UserCommunicationLanguageViewModel::class.java ->
        UserCommunicationLanguageViewModel(application, UserProfileRepository(profileServer), ProfileNavigator(activityProvider), eventLogger)
    else -> null
}
