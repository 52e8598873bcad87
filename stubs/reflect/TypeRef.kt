package reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

// Stand-in for Gson's TypeToken (invented name): a subclass keeps its type argument in type, or type is given. It is
// itself that parameterized type, so Gson's fromJson(String, Type) takes it.
open class TypeRef<T>(type: Type? = null) : ParameterizedType {
    val type: Type = type ?: (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    override fun getRawType(): Type = (type as ParameterizedType).rawType
    override fun getOwnerType(): Type? = (type as ParameterizedType).ownerType
    override fun getActualTypeArguments(): Array<Type> = (type as ParameterizedType).actualTypeArguments
}
