package app.di2

/** A supertype of the app component that callers cast the component holder's value to. */
interface ComponentProvider
