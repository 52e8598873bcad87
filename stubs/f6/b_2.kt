// Stand-in for ktor's HttpClientEngineConfig (shrunk f6.b_2): the served class.
package f6

typealias b_2 = io.ktor.client.engine.HttpClientEngineConfig
