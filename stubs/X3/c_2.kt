// Stand-in for Play services' Api.Client (shrunk X3.c_2): a client a builder makes for an API.
package X3

interface c_2
