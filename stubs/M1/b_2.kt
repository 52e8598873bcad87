// Stand-in for lifecycle-viewmodel's CreationExtras.Key (shrunk M1.b_2): a key, compared by identity.
package M1

interface b_2
