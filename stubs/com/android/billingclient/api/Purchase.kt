package com.android.billingclient.api

import org.json.JSONObject

// Stand-in for Play Billing's Purchase: the original JSON, its signature, and that JSON parsed (c).
class Purchase(@JvmField val originalJson: String, @JvmField val signature: String) {
    @JvmField val c = JSONObject(originalJson)
}
