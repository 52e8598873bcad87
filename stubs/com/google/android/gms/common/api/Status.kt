// Stand-in for Play services' Status: a status code and message.
package com.google.android.gms.common.api

import android.app.PendingIntent

/**
 * Drops the pending intent and connection result, which Play services' Status keeps and returns
 * through getters.
 */
class Status(val statusCode: Int, val statusMessage: String?, pendingIntent: PendingIntent?, connectionResult: Any?)
