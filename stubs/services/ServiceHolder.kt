package services

// Stand-in for a library service holder (invented name) that MultiUseHolder only keeps.
class ServiceHolder
