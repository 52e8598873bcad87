// Stand-in for ktor-io's ByteWriteChannel as SettingsUi's close() receiver (shrunk name io.ktor.utils.io.u_2): ktor 3's interface.
package io.ktor.utils.io

typealias u_2 = ByteWriteChannel
