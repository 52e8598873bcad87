// Stand-in for Compose's ProvidableCompositionLocal (shrunk R.b1_2), made from its default value's factory.
package R

open class b1_2<T>(defaultFactory: () -> T) : q0_2<T>(defaultFactory)
