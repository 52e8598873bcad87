/*
 * Defines a function object that loads an HTML string into a WebView, but only when the string
 * differs from the value held in a shared c0_2 holder. It stores the new string in the holder
 * before loading, so repeated calls with the same content leave the page alone. The two kinds
 * differ only in the log tag written after an update.
 */
package app.webview

import R.c0_2
import android.util.Log
import android.webkit.WebView
import kotlin.jvm.functions.Function1

class HtmlContentLoader(private val htmlContent: String, private val lastHtmlContent: c0_2, private val kind: Int) : Function1<WebView, Unit> {
        override fun invoke(p1: WebView) {
            when (kind) {
                0 -> {
                    // Because the holder is updated here, a second call with identical content
                    // does nothing, so the page is not reloaded and keeps its state.
                    if (htmlContent != lastHtmlContent.value) {
                        lastHtmlContent.value = htmlContent
                        // The base URL sets the origin for relative references in the markup, and
                        // about:blank is the history URL recorded for this load.
                        p1.loadDataWithBaseURL(
                            "https://content.example",
                            htmlContent,
                            "text/html",
                            "utf-8",
                            "about:blank"
                        )
                        Log.d("SplashInitScreen", "HTML Content Updated")
                    }

                }
                else -> {
                    // Same comparison and store as kind 0; only the log tag below differs.
                    if (htmlContent != lastHtmlContent.value) {
                        lastHtmlContent.value = htmlContent
                        p1.loadDataWithBaseURL(
                            "https://content.example",
                            htmlContent,
                            "text/html",
                            "utf-8",
                            "about:blank"
                        )
                        Log.d("SplashScreen", "HTML Content Updated")
                    }

                }
            }
        }
    }
