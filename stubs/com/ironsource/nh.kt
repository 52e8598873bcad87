// Stand-in for a shrunk type-argument class (com.ironsource.nh): one type argument of a type,
// kotlin-stdlib's KTypeProjection (null variance = star).
package com.ironsource

typealias nh = kotlin.reflect.KTypeProjection
