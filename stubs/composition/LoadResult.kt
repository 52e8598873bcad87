// Stand-in for Lottie's LottieResult (invented name composition.LoadResult): a parsed composition or
// the error that stopped parsing.
package composition

import com.google.gson.JsonObject

class LoadResult(val value: JsonObject?, val exception: Throwable? = null)
