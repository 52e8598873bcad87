// Stand-in for androidx.navigation's @Navigator.Name (shrunk name Q1.W_2).
package Q1

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class W_2(val value: String)
