// Stand-in for the Kotlin extension of Firebase Crashlytics (com.google.firebase.crashlytics.ktx,
// served by no registry; a crash-reporting service): hands out the recording stand-in.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

/** The Crashlytics instance of the default app. */
val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
