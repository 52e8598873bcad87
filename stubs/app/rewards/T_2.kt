// Stand-in for ktor-io's readRemaining under a second shrunk name (app.rewards.T_2): the same object as d3.T_2.
package app.rewards

typealias T_2 = d3.T_2
