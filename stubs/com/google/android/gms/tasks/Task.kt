// Stand-in for Google Play services' com.google.android.gms.tasks.Task (play-services-tasks is not served here).
package com.google.android.gms.tasks

/** A finished asynchronous call: its result, or null when it gave none. */
class Task<TResult>(private val result: TResult?) {

    fun getResult(): TResult? = result

    fun isSuccessful(): Boolean = result != null
}
