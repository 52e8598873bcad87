// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: one instance per app, a registration token made once
// per installation, and the init executor `f` that token fetches run on.
package com.google.firebase.messaging

import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class FirebaseMessaging private constructor(val app: j5.f_2) {
    @JvmField val f: Executor = Executors.newSingleThreadExecutor { Thread(it, "Firebase-Messaging-Init").apply { isDaemon = true } }
    private val token by lazy { "${UUID.randomUUID()}:${app.name.hashCode().toUInt().toString(36)}" }

    /**
     * Returns a local value at once on any thread; the library fetches from FCM and can throw
     * IOException.
     */
    fun blockingGetToken(): String = token

    companion object {
        private val instances = HashMap<j5.f_2, FirebaseMessaging>()

        @Synchronized
        fun getInstance(app: j5.f_2): FirebaseMessaging = instances.getOrPut(app) { FirebaseMessaging(app) }
    }
}
