package app.serialization

import data.serial.PageSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A navigation route to a page, addressed by its title; the serialization plugin generates its serializer. */
@Serializable
data class PageRoute(val title: String)

/** The serializer SerializerProvider hands out: PageRoute's generated serializer. */
object DefaultSerializer : PageSerializer<PageRoute>, KSerializer<PageRoute> by PageRoute.serializer()
