/*
 * Effect is a sealed, Serializable family of clip effects: speed, transformation, audio filter
 * list and video filter list. Each variant passes a fresh generateId() to the base class.
 * sealedCopy returns a copy whose nested values and asset lists are copied as well, so changing
 * the copy leaves the source effect alone.
 */
package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset
import com.pelnodor.luma.domain.entity.veldadex.GlobalTransformation
import com.pelnodor.luma.domain.entity.veldadex.RotateMode
import com.pelnodor.luma.domain.entity.speed.SpeedEffect
import java.io.Serializable
import java.util.UUID

sealed class Effect(open val effectId: Int = generateId()) : Serializable {

    /**
     * Data-class copy runs the primary constructor again, so each sealedCopy result also gets a
     * new effectId.
     */
    abstract fun sealedCopy(): Effect

    data class Speed(
        val effect: SpeedEffect,
    ) : Effect(generateId()) {

        override fun sealedCopy(): Effect {
            return copy(effect = effect.copy())
        }
    }

    data class Transformation(
        val globalTransformation: GlobalTransformation = GlobalTransformation(
            false,
            RotateMode.ANGLE_0,
            FitModeType.Fit,
            BlendModeType.Normal,
        ),
        val assets: List<VeldaDexAsset> = emptyList()
    ) : Effect(generateId()) {

        override fun sealedCopy(): Effect {
            return copy(
                globalTransformation = globalTransformation.copy(),
                assets = assets.map { VeldaDexAsset.cast(it.copy()) }
            )
        }
    }

    data class Audio(
        val assets: List<AudioFilterAsset>
    ) : Effect(generateId()) {

        override fun sealedCopy(): Effect {
            return copy(assets = assets.map { AudioFilterAsset.cast(it.copy()) })
        }
    }

    data class Video(
        val assets: List<VideoFilterAsset>
    ) : Effect(generateId()) {

        override fun sealedCopy(): Effect {
            return copy(assets = assets.map { VideoFilterAsset.cast(it.copy()) })
        }
    }

    companion object {
        /**
         * Hashes the string form of a random UUID down to an Int.
         */
        fun generateId(): Int = UUID.randomUUID().toString().hashCode()
    }
}
