package callbacks

// Stand-in for a library callback type (invented name) that MultiUseHolder only tests for presence.
interface Callback
