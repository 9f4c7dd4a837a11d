package app.audio.effect

/**
 * One stage of a clip's audio processing chain (volume, pan, pitch, EQ, …); the chain
 * ([AudioFilterChain]) finds a stage by its type.
 */
abstract class AudioEffect
