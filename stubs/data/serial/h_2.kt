// Stand-in for kotlinx-serialization's serializer-cache lambda (shrunk data.serial.h_2):
// the classifier of the first type argument (kind 0 plain cache, 1 nullable cache; same answer).
package data.serial

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

class h_2(private val types: List<*>, kind: Int) : () -> KClassifier? {
    override fun invoke(): KClassifier? = (types[0] as KType).classifier
}
