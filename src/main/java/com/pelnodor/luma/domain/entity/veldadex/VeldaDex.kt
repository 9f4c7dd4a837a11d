/*
 * Models a sealed family of serializable edit steps. Each subtype passes its type's name
 * (UserFilter passes its name) and its sequenceNumber to the base keyName and number, and copy
 * renumbers any step without the caller knowing its subtype.
 */
package com.pelnodor.luma.domain.entity.veldadex

import java.io.Serializable

sealed class VeldaDex(val keyName: String, val number: Int) : Serializable {
    data class SizePosition(
        val sequenceNumber: Int,
        val type: SizePositionType,
        val positionX: Float,
        val positionY: Float,
        val rotation: Float,
        val size: Float,
        val sizeX: Float,
        val sizeY: Float,
    ) : VeldaDex(type.name, sequenceNumber)

    /**
     * keyName is set once at construction, so reassigning the var type later leaves keyName
     * holding the old name.
     */
    data class FlipRotate(
        val sequenceNumber: Int,
        var type: FlipRotateType,
        var isHorizontalFlip: Boolean,
        var rotateMode: RotateMode,
    ) : VeldaDex(type.name, sequenceNumber)

    data class Cropping(
        val sequenceNumber: Int,
        val type: CroppingType,
        val left: Float,
        val top: Float,
        val right: Float,
        val bottom: Float,
        val edgeSoftness: Float,
        val cornerRadius: Float,
        val invert: Boolean,
    ) : VeldaDex(type.name, sequenceNumber)

    data class FitMode(
        val sequenceNumber: Int,
        val type: FitModeType,
    ) : VeldaDex(type.name, sequenceNumber)

    /**
     * copy keeps the same veldaDexList, so nested steps are not renumbered.
     */
    data class UserFilter(
        val id: Int,
        val sequenceNumber: Int,
        val name: String,
        val veldaDexList: List<VeldaDex>,
        val veldaDexKeyframesScheme: List<VeldaDexKeyframesScheme>
    ) : VeldaDex(name, sequenceNumber)

    data class Blending(
        val sequenceNumber: Int,
        val type: BlendModeType,
        val opacity: Float,
    ) : VeldaDex(type.name, sequenceNumber)

    /**
     * In each branch the smart cast selects the subtype's generated copy, which changes only
     * sequenceNumber, and the base number follows it; for example, copy(3) on FitMode(1, t) gives
     * FitMode(3, t) with number 3.
     */
    fun copy(number: Int = this.number): VeldaDex {
        return when (this) {
            is SizePosition -> copy(sequenceNumber = number)
            is FlipRotate -> copy(sequenceNumber = number)
            is Cropping -> copy(sequenceNumber = number)
            is FitMode -> copy(sequenceNumber = number)
            is Blending -> copy(sequenceNumber = number)
            is UserFilter -> copy(sequenceNumber = number)
        }
    }
}
