// Stand-in for Compose foundation's Interaction (shrunk z.i): something a user did to a component (press, focus ...).
package z

interface i
