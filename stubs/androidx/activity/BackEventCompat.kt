// Stand-in for activity's BackEventCompat (an AAR-only library): one step of a predictive back gesture.
package androidx.activity

data class BackEventCompat(val touchX: Float, val touchY: Float, val progress: Float, val swipeEdge: Int)
