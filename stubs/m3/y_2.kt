// Stand-in for a shrunk adapter factory (m3.y_2): m gives the annotations of the key's type that
// the options keep.
package m3

open class y_2 {
    open fun m(key: g_2, options: b_2): m_2 =
        m_2(key.a.annotations.filter { options.a.isEmpty() || it.annotationClass.java in options.a })
}
