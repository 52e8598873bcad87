// Stand-in for kotlinx-serialization's KSerializer under its shrunk name (data.serial.PageSerializer):
// an interface over the real one, since a Java caller names it (a typealias is invisible to Java).
package data.serial

import kotlinx.serialization.KSerializer

interface PageSerializer<T> : KSerializer<T>
