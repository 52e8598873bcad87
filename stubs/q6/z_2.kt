// Stand-in for ktor's ParametersBuilder (shrunk name q6.z_2): ktor's case-insensitive StringValuesBuilderImpl;
// l = appendAll(name, values), u = append(name, value).
package q6

import io.ktor.util.StringValuesBuilderImpl

class z_2(size: Int) : StringValuesBuilderImpl(true, size) {
    fun l(name: String, values: List<String>) = appendAll(name, values)

    fun u(name: String, value: String) = append(name, value)
}
