// Stand-in for androidx.navigation's NavController under its real name: the same class as Q1.K.
package androidx.navigation

typealias NavController = Q1.K
