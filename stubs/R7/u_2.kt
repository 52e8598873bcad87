// Stand-in for OkHttp's OkHttpClient.Builder (shrunk R7.u_2): the served class.
package R7

typealias u_2 = okhttp3.OkHttpClient.Builder
