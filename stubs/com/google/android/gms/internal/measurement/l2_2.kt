// Stand-in for protobuf-lite's InvalidProtocolBufferException (shrunk name l2_2).
package com.google.android.gms.internal.measurement

import java.io.IOException

class l2_2(message: String, @Suppress("UNUSED_PARAMETER") unused: Int) : IOException(message)
