package app.media3

/** A state told apart by identity only ([SingletonHolder.INSTANCE_A], [SingletonHolder.INSTANCE_B]). */
abstract class HolderState
