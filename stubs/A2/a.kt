// Stand-in for the shrunk argument-check exception A2.a (Guava checkArgument's failure).
package A2

class a(message: String) : IllegalArgumentException(message)
