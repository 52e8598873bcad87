// Stand-in for protobuf-lite's ProtobufList (shrunk name i2_2): a repeated field's list.
package com.google.android.gms.internal.measurement

/**
 * A plain ArrayList that stays writable; protobuf's lists throw on writes after makeImmutable.
 */
open class i2_2 : ArrayList<Any?>()
