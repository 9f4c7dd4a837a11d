package modules

/** The dispatcher module of the app component; LumaApp passes one instance to it. */
class DispatcherProvider
