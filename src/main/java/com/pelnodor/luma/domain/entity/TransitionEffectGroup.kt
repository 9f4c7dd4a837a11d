/*
 * Sorts transition effects into four named groups and supplies each group's effects.
 * transitionEffectGroups lists the group objects by order, and getTransitionEffectsByGroup maps
 * one group to its effect list. Together they give every group followed by its effects, in
 * ascending order.
 */
package com.pelnodor.luma.domain.entity

sealed class TransitionEffectGroup(val order: Int, val name: String) {
    object Variety : TransitionEffectGroup(1, "Variety")
    object Wipes : TransitionEffectGroup(2, "Wipes")
    object Slides : TransitionEffectGroup(3, "Slides")
    object Pushes : TransitionEffectGroup(4, "Pushes")

    companion object {
        /**
         * Found by reflection through sealedSubclasses, which needs kotlin-reflect at run time,
         * and rebuilt on every read. Subclasses that are not objects would be dropped by
         * mapNotNull. Result: Variety, Wipes, Slides, Pushes.
         */
        val transitionEffectGroups: List<TransitionEffectGroup>
            get() = TransitionEffectGroup::class.sealedSubclasses
                .mapNotNull { it.objectInstance }
                .sortedBy { it.order }

        /**
         * Builds new effect instances on every call. The when needs no else because every sealed
         * subclass is matched.
         */
        fun getTransitionEffectsByGroup(group: TransitionEffectGroup): List<TransitionEffect> {
            return when (group) {
                Variety -> listOf(
                    TransitionEffect.CrossDissolve(),
                    TransitionEffect.Dip(),
                    TransitionEffect.VideoCutAudioCross(),
                    TransitionEffect.Flash(),
                    TransitionEffect.Burst(),
                    TransitionEffect.ZoomBlur(),
                    TransitionEffect.Grow(),
                    TransitionEffect.Shrink(),
                    TransitionEffect.BarSwipe(),
                )
                // Nine entries ordered like a three-by-three grid read row by row, up-left through
                // down-right, with WipeSpin in the centre slot. Slides follows the same pattern
                // with CrossZoom.
                Wipes -> listOf(
                    TransitionEffect.WipeUpLeft(),
                    TransitionEffect.WipeUp(),
                    TransitionEffect.WipeUpRight(),
                    TransitionEffect.WipeLeft(),
                    TransitionEffect.WipeSpin(),
                    TransitionEffect.WipeRight(),
                    TransitionEffect.WipeDownLeft(),
                    TransitionEffect.WipeDown(),
                    TransitionEffect.WipeDownRight(),
                )
                Slides -> listOf(
                    TransitionEffect.SlideUpLeft(),
                    TransitionEffect.SlideUp(),
                    TransitionEffect.SlideUpRight(),
                    TransitionEffect.SlideLeft(),
                    TransitionEffect.CrossZoom(),
                    TransitionEffect.SlideRight(),
                    TransitionEffect.SlideDownLeft(),
                    TransitionEffect.SlideDown(),
                    TransitionEffect.SlideDownRight(),
                )
                Pushes -> listOf(
                    TransitionEffect.PushUp(),
                    TransitionEffect.PushLeft(),
                    TransitionEffect.PushDown(),
                    TransitionEffect.PushRight(),
                )
            }
        }
    }
}
