// Stand-in for AndroidX's ArrayMap (invented name collection.ArrayStore): Android's own ArrayMap.
package collection

typealias ArrayStore = android.util.ArrayMap<Any?, Any?>
