// Stand-in for ktor-io 2's Buffer as SettingsUi.readFully's receiver (invented name buffer.ReadableBuffer): the class D6.b_2.
package buffer

typealias ReadableBuffer = D6.b_2
