/*
 * Keeps only audio effects: true exactly when the effect is an Effect.Audio.
 */
package com.pelnodor.luma.domain.entity

private object CopyEffectsAudioFilter : (Effect) -> Boolean {

    override fun invoke(it: Effect) = it is Effect.Audio
}
