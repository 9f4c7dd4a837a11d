/*
 * Models a fixed catalogue of 31 transition effects as a sealed class with one data subclass per
 * effect. Each subclass pins its numeric id, its position within a section, the section, a
 * thumbnail asset path and a bundled file identifier, and leaves only name, notes and selection to
 * the caller. The companion rebuilds an effect from either key: from(Int) and from(String) give
 * default-named instances, and createWith attaches a custom name, notes and selection. sealedCopy,
 * uniqueId and toTransitionGalleryModel then work on any instance without knowing its subclass.
 * The four per-subclass tables must stay in step with the subclass constructors, and the compiler
 * checks only sealedCopy for completeness.
 */
package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel

/**
 * Transition effect. Contain name, id
 */
sealed class TransitionEffect(
    val id: Int,
    val order: Int,
    val section: TransitionEffectGroup,
    val name: String,
    val notes: String,
    val src: String,
    val internalId: String,
    val isSelected: Boolean = false
) {

    /**
     * Every subclass follows this pattern: its three constructor properties feed the base name,
     * notes and selection, while id, order, section, asset path and internal id are literals, so
     * copy() can change only the first three. Because it is a data class, equals, hashCode and
     * toString use only transitionName, transitionNotes and isTransitionSelected. Two
     * CrossDissolve instances with the same name, notes and selection are therefore equal. Id 0 is
     * the lowest in the catalogue, and order 1 puts it first in Variety.
     */
    data class CrossDissolve(
        val transitionName: String = "Cross Dissolve",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        0,
        1,
        TransitionEffectGroup.Variety,
        transitionName,
        transitionNotes,
        "transitions/variety/transition__variety__cross_dissolve.png",
        ID_CROSS_DISSOLVE,
        isTransitionSelected
    )

    /**
     * In Variety the order is always the id plus one, so ids 0..8 map to orders 1..9; Dip is id 1,
     * order 2.
     */
    data class Dip(
        val transitionName: String = "Dip",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        1,
        2,
        TransitionEffectGroup.Variety,
        transitionName,
        transitionNotes,
        "transitions/variety/transition__variety__dip.png",
        ID_DIP,
        isTransitionSelected
    )

    /**
     * The internal id passed here is the constant named ID_AUDIO_VIDEO_CUT_AUDIO_CROSS, which is
     * the key from(String) matches to return this class.
     */
    data class VideoCutAudioCross(
        val transitionName: String = "VideoCut-AudioCross",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        2,
        3,
        TransitionEffectGroup.Variety,
        transitionName,
        transitionNotes,
        "transitions/variety/transition__variety__video_cut_audio_cross.png",
        ID_AUDIO_VIDEO_CUT_AUDIO_CROSS,
        isTransitionSelected
    )

    /**
     * Flash (id 3) serves as the running example below: from(3), from(ID_FLASH) and createWith(3,
     * ...) all produce this class.
     */
    data class Flash(
        val transitionName: String = "Flash",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        3,
        4,
        TransitionEffectGroup.Variety,
        transitionName,
        transitionNotes,
        "transitions/variety/transition__variety__flash.png",
        ID_FLASH,
        isTransitionSelected
    )

    data class Burst(
        val transitionName: String = "Burst",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        4,
        5,
        TransitionEffectGroup.Variety,
        transitionName,
        transitionNotes,
        "transitions/variety/transition__variety__burst.png",
        ID_BURST,
        isTransitionSelected
    )

    data class ZoomBlur(
        val transitionName: String = "ZoomBlur",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        5,
        6,
        TransitionEffectGroup.Variety,
        transitionName,
        transitionNotes,
        "transitions/variety/transition__variety__zoom_blur.png",
        ID_ZOOM_BLUR,
        isTransitionSelected
    )

    data class Grow(
        val transitionName: String = "Grow",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        6,
        7,
        TransitionEffectGroup.Variety,
        transitionName,
        transitionNotes,
        "transitions/variety/transition__variety__grow.png",
        ID_GROW,
        isTransitionSelected
    )

    data class Shrink(
        val transitionName: String = "Shrink",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        7,
        8,
        TransitionEffectGroup.Variety,
        transitionName,
        transitionNotes,
        "transitions/variety/transition__variety__shrink.png",
        ID_SHRINK,
        isTransitionSelected
    )

    /**
     * BarSwipe closes Variety at id 8 and order 9; the next id, 9, opens Wipes with the order
     * reset to 1.
     */
    data class BarSwipe(
        val transitionName: String = "Bar Swipe",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        8,
        9,
        TransitionEffectGroup.Variety,
        transitionName,
        transitionNotes,
        "transitions/variety/transition__variety__bar_swipe.png",
        ID_BAR_SWIPE,
        isTransitionSelected
    )

    /**
     * Order restarts at 1 in each section, so it is not unique across the catalogue: WipeUpLeft
     * and CrossDissolve both have order 1 and differ only by section, and sorting by order alone
     * would interleave sections. Wipes ids run 9..17, with order equal to id minus 8.
     */
    data class WipeUpLeft(
        val transitionName: String = "Wipe Up Left",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        9,
        1,
        TransitionEffectGroup.Wipes,
        transitionName,
        transitionNotes,
        "transitions/wipes/wipe__up_left.png",
        ID_WIPE_UP_LEFT,
        isTransitionSelected
    )

    data class WipeUp(
        val transitionName: String = "Wipe Up",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        10,
        2,
        TransitionEffectGroup.Wipes,
        transitionName,
        transitionNotes,
        "transitions/wipes/wipe__up.png",
        ID_WIPE_UP,
        isTransitionSelected
    )

    data class WipeUpRight(
        val transitionName: String = "Wipe Up Right",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        11,
        3,
        TransitionEffectGroup.Wipes,
        transitionName,
        transitionNotes,
        "transitions/wipes/wipe__up_right.png",
        ID_WIPE_UP_RIGHT,
        isTransitionSelected
    )

    data class WipeLeft(
        val transitionName: String = "Wipe Left",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        12,
        4,
        TransitionEffectGroup.Wipes,
        transitionName,
        transitionNotes,
        "transitions/wipes/wipe__left.png",
        ID_WIPE_LEFT,
        isTransitionSelected
    )

    /**
     * WipeSpin holds order 5, the middle of the Wipes run 1..9, between WipeLeft at 4 and
     * WipeRight at 6.
     */
    data class WipeSpin(
        val transitionName: String = "Wipe Spin",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        13,
        5,
        TransitionEffectGroup.Wipes,
        transitionName,
        transitionNotes,
        "transitions/wipes/wipe__spin.png",
        ID_WIPE_SPIN,
        isTransitionSelected
    )

    data class WipeRight(
        val transitionName: String = "Wipe Right",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        14,
        6,
        TransitionEffectGroup.Wipes,
        transitionName,
        transitionNotes,
        "transitions/wipes/wipe__right.png",
        ID_WIPE_RIGHT,
        isTransitionSelected
    )

    data class WipeDownLeft(
        val transitionName: String = "Wipe Down Left",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        15,
        7,
        TransitionEffectGroup.Wipes,
        transitionName,
        transitionNotes,
        "transitions/wipes/wipe__down_left.png",
        ID_WIPE_DOWN_LEFT,
        isTransitionSelected
    )

    data class WipeDown(
        val transitionName: String = "Wipe Down",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        16,
        8,
        TransitionEffectGroup.Wipes,
        transitionName,
        transitionNotes,
        "transitions/wipes/wipe__down.png",
        ID_WIPE_DOWN,
        isTransitionSelected
    )

    /**
     * WipeDownRight closes Wipes at id 17 and order 9; id 18 opens Slides.
     */
    data class WipeDownRight(
        val transitionName: String = "Wipe Down Right",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        17,
        9,
        TransitionEffectGroup.Wipes,
        transitionName,
        transitionNotes,
        "transitions/wipes/wipe__down_right.png",
        ID_WIPE_DOWN_RIGHT,
        isTransitionSelected
    )

    /**
     * Slides take ids 18..26, with order equal to id minus 17; for example, SlideUpLeft is id 18,
     * order 1.
     */
    data class SlideUpLeft(
        val transitionName: String = "Slide Up Left",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        18,
        1,
        TransitionEffectGroup.Slides,
        transitionName,
        transitionNotes,
        "transitions/slides/slide__up_left.png",
        ID_SLIDE_UP_LEFT,
        isTransitionSelected
    )

    data class SlideUp(
        val transitionName: String = "Slide Up",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        19,
        2,
        TransitionEffectGroup.Slides,
        transitionName,
        transitionNotes,
        "transitions/slides/slide__up.png",
        ID_SLIDE_UP,
        isTransitionSelected
    )

    data class SlideUpRight(
        val transitionName: String = "Slide Up Right",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        20,
        3,
        TransitionEffectGroup.Slides,
        transitionName,
        transitionNotes,
        "transitions/slides/slide__up_right.png",
        ID_SLIDE_UP_RIGHT,
        isTransitionSelected
    )

    data class SlideLeft(
        val transitionName: String = "Slide Left",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        21,
        4,
        TransitionEffectGroup.Slides,
        transitionName,
        transitionNotes,
        "transitions/slides/slide__left.png",
        ID_SLIDE_LEFT,
        isTransitionSelected
    )

    /**
     * CrossZoom belongs to Slides, not Variety, and its asset lies under transitions/slides. It
     * holds order 5 there, the same slot WipeSpin holds in Wipes.
     */
    data class CrossZoom(
        val transitionName: String = "Cross Zoom",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        22,
        5,
        TransitionEffectGroup.Slides,
        transitionName,
        transitionNotes,
        "transitions/slides/slide__cross_zoom.png",
        ID_CROSS_ZOOM,
        isTransitionSelected
    )

    data class SlideRight(
        val transitionName: String = "Slide Right",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        23,
        6,
        TransitionEffectGroup.Slides,
        transitionName,
        transitionNotes,
        "transitions/slides/slide__right.png",
        ID_SLIDE_RIGHT,
        isTransitionSelected
    )

    data class SlideDownLeft(
        val transitionName: String = "Slide Down Left",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        24,
        7,
        TransitionEffectGroup.Slides,
        transitionName,
        transitionNotes,
        "transitions/slides/slide__down_left.png",
        ID_SLIDE_DOWN_LEFT,
        isTransitionSelected
    )

    data class SlideDown(
        val transitionName: String = "Slide Down",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        25,
        8,
        TransitionEffectGroup.Slides,
        transitionName,
        transitionNotes,
        "transitions/slides/slide__down.png",
        ID_SLIDE_DOWN,
        isTransitionSelected
    )

    /**
     * SlideDownRight closes Slides at id 26 and order 9; id 27 opens Pushes.
     */
    data class SlideDownRight(
        val transitionName: String = "Slide Down Right",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        26,
        9,
        TransitionEffectGroup.Slides,
        transitionName,
        transitionNotes,
        "transitions/slides/slide__down_right.png",
        ID_SLIDE_DOWN_RIGHT,
        isTransitionSelected
    )

    /**
     * Pushes is the smallest section, with four effects at ids 27..30 and orders 1..4, order being
     * id minus 26.
     */
    data class PushUp(
        val transitionName: String = "Push Up",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        27,
        1,
        TransitionEffectGroup.Pushes,
        transitionName,
        transitionNotes,
        "transitions/pushes/push__up.png",
        ID_PUSH_UP,
        isTransitionSelected
    )

    data class PushLeft(
        val transitionName: String = "Push Left",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        28,
        2,
        TransitionEffectGroup.Pushes,
        transitionName,
        transitionNotes,
        "transitions/pushes/push__left.png",
        ID_PUSH_LEFT,
        isTransitionSelected
    )

    data class PushDown(
        val transitionName: String = "Push Down",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        29,
        3,
        TransitionEffectGroup.Pushes,
        transitionName,
        transitionNotes,
        "transitions/pushes/push__down.png",
        ID_PUSH_DOWN,
        isTransitionSelected
    )

    /**
     * PushRight has id 30, the highest in the catalogue; from(Int) and createWith return null for
     * any id above it.
     */
    data class PushRight(
        val transitionName: String = "Push Right",
        val transitionNotes: String = "",
        val isTransitionSelected: Boolean = false
    ) : TransitionEffect(
        30,
        4,
        TransitionEffectGroup.Pushes,
        transitionName,
        transitionNotes,
        "transitions/pushes/push__right.png",
        ID_PUSH_RIGHT,
        isTransitionSelected
    )

    /**
     * Holds the lookups from both kinds of key back to a subclass, plus the private internal id
     * strings that only the subclasses and from(String) reference.
     */
    companion object {

        // internal ids of the bundled transition files
        private const val ID_CROSS_DISSOLVE =
            "file://~BUNDLE~/Content/Transitions/01-Variety/01-Cross%20Dissolve.trxdata"
        private const val ID_DIP = "file://~BUNDLE~/Content/Transitions/01-Variety/02-Dip.trxdata"
        private const val ID_AUDIO_VIDEO_CUT_AUDIO_CROSS =
            "file://~BUNDLE~/Content/Transitions/01-Variety/03-VideoCut-AudioCross.trxdata"
        private const val ID_FLASH =
            "file://~BUNDLE~/Content/Transitions/01-Variety/04-Flash.trxdata"
        private const val ID_BURST =
            "file://~BUNDLE~/Content/Transitions/01-Variety/05-Burst.trxdata"
        private const val ID_ZOOM_BLUR =
            "file://~BUNDLE~/Content/Transitions/01-Variety/06-Zoom%20Blur.trxdata"
        private const val ID_GROW = "file://~BUNDLE~/Content/Transitions/01-Variety/07-Grow.trxdata"
        private const val ID_SHRINK =
            "file://~BUNDLE~/Content/Transitions/01-Variety/08-Shrink.trxdata"
        private const val ID_BAR_SWIPE =
            "file://~BUNDLE~/Content/Transitions/01-Variety/09-Bar%20Swipe.trxdata"
        private const val ID_WIPE_UP_LEFT =
            "file://~BUNDLE~/Content/Transitions/02-Wipes/01-Wipe%20Up%20Left.trxdata"
        private const val ID_WIPE_UP = "file://~BUNDLE~/Content/Transitions/02-Wipes/02-Wipe%20Up.trxdata"
        private const val ID_WIPE_UP_RIGHT =
            "file://~BUNDLE~/Content/Transitions/02-Wipes/03-Wipe%20Up%20Right.trxdata"
        private const val ID_WIPE_LEFT =
            "file://~BUNDLE~/Content/Transitions/02-Wipes/04-Wipe%20Left.trxdata"
        private const val ID_WIPE_SPIN =
            "file://~BUNDLE~/Content/Transitions/02-Wipes/05-Wipe%20Spin.trxdata"
        private const val ID_WIPE_RIGHT =
            "file://~BUNDLE~/Content/Transitions/02-Wipes/06-Wipe%20Right.trxdata"
        private const val ID_WIPE_DOWN_LEFT =
            "file://~BUNDLE~/Content/Transitions/02-Wipes/07-Wipe%20Down%20Left.trxdata"
        private const val ID_WIPE_DOWN = "file://~BUNDLE~/Content/Transitions/02-Wipes/08-Wipe%20Down.trxdata"
        private const val ID_WIPE_DOWN_RIGHT =
            "file://~BUNDLE~/Content/Transitions/02-Wipes/09-Wipe%20Down%20Right.trxdata"
        private const val ID_SLIDE_UP_LEFT =
            "file://~BUNDLE~/Content/Transitions/03-Slides/01-Slide%20Up%20Left.trxdata"
        private const val ID_SLIDE_UP = "file://~BUNDLE~/Content/Transitions/03-Slides/02-Slide%20Up.trxdata"
        private const val ID_SLIDE_UP_RIGHT =
            "file://~BUNDLE~/Content/Transitions/03-Slides/03-Slide%20Up%20Right.trxdata"
        private const val ID_SLIDE_LEFT = "file://~BUNDLE~/Content/Transitions/03-Slides/04-Slide%20Left.trxdata"
        private const val ID_CROSS_ZOOM = "file://~BUNDLE~/Content/Transitions/03-Slides/05-Cross%20Zoom.trxdata"
        private const val ID_SLIDE_RIGHT = "file://~BUNDLE~/Content/Transitions/03-Slides/06-Slide%20Right.trxdata"
        private const val ID_SLIDE_DOWN_LEFT =
            "file://~BUNDLE~/Content/Transitions/03-Slides/07-Slide%20Down%20Left.trxdata"
        private const val ID_SLIDE_DOWN = "file://~BUNDLE~/Content/Transitions/03-Slides/08-Slide%20Down.trxdata"
        private const val ID_SLIDE_DOWN_RIGHT =
            "file://~BUNDLE~/Content/Transitions/03-Slides/09-Slide%20Down%20Right.trxdata"
        private const val ID_PUSH_UP = "file://~BUNDLE~/Content/Transitions/04-Pushes/01-Push%20Up.trxdata"
        // PushLeft and PushRight use 02A- and 04A- file prefixes, unlike the plain numbering
        // elsewhere. from(String) compares whole strings exactly, so these constants must match
        // the stored value character for character, including the %20 escapes.
        private const val ID_PUSH_LEFT = "file://~BUNDLE~/Content/Transitions/04-Pushes/02A-Push%20Left.trxdata"
        private const val ID_PUSH_DOWN = "file://~BUNDLE~/Content/Transitions/04-Pushes/03-Push%20Down.trxdata"
        private const val ID_PUSH_RIGHT = "file://~BUNDLE~/Content/Transitions/04-Pushes/04A-Push%20Right.trxdata"

        // This value falls outside the 0..30 range covered by the tables, so
        // from(EMPTY_TRANSITION_EFFECT_ID) and createWith with this id yield null rather than any
        // effect.
        const val EMPTY_TRANSITION_EFFECT_ID = -1

        // creates the default effect for the given id, or null if the id is unknown
        fun from(id: Int): TransitionEffect? =
            when (id) {
                // Each branch must use the same number the subclass passes as its id, so that
                // from(x.id) returns x's class; for example, Flash().id is 3 and from(3) returns
                // Flash(). A new effect needs a branch added here by hand, because the else branch
                // removes the compiler's completeness check.
                0 -> CrossDissolve()
                1 -> Dip()
                2 -> VideoCutAudioCross()
                3 -> Flash()
                4 -> Burst()
                5 -> ZoomBlur()
                6 -> Grow()
                7 -> Shrink()
                8 -> BarSwipe()
                9 -> WipeUpLeft()
                10 -> WipeUp()
                11 -> WipeUpRight()
                12 -> WipeLeft()
                13 -> WipeSpin()
                14 -> WipeRight()
                15 -> WipeDownLeft()
                16 -> WipeDown()
                17 -> WipeDownRight()
                18 -> SlideUpLeft()
                19 -> SlideUp()
                20 -> SlideUpRight()
                21 -> SlideLeft()
                22 -> CrossZoom()
                23 -> SlideRight()
                24 -> SlideDownLeft()
                25 -> SlideDown()
                26 -> SlideDownRight()
                27 -> PushUp()
                28 -> PushLeft()
                29 -> PushDown()
                30 -> PushRight()
                else -> null
            }

        // creates the default effect for the given internal id, or null if the internal id is unknown
        fun from(internalId: String): TransitionEffect? =
            when (internalId) {
                // Matching is exact String equality, so a key that differs only in case, or that
                // has a literal space where the constant has %20, falls to else and returns null.
                // The result always carries the default name, empty notes and no selection, so
                // custom values held elsewhere are not restored by this lookup.
                ID_CROSS_DISSOLVE -> CrossDissolve()
                ID_DIP -> Dip()
                ID_AUDIO_VIDEO_CUT_AUDIO_CROSS -> VideoCutAudioCross()
                ID_FLASH -> Flash()
                ID_BURST -> Burst()
                ID_ZOOM_BLUR -> ZoomBlur()
                ID_GROW -> Grow()
                ID_SHRINK -> Shrink()
                ID_BAR_SWIPE -> BarSwipe()
                ID_WIPE_UP_LEFT -> WipeUpLeft()
                ID_WIPE_UP -> WipeUp()
                ID_WIPE_UP_RIGHT -> WipeUpRight()
                ID_WIPE_LEFT -> WipeLeft()
                ID_WIPE_SPIN -> WipeSpin()
                ID_WIPE_RIGHT -> WipeRight()
                ID_WIPE_DOWN_LEFT -> WipeDownLeft()
                ID_WIPE_DOWN -> WipeDown()
                ID_WIPE_DOWN_RIGHT -> WipeDownRight()
                ID_SLIDE_UP_LEFT -> SlideUpLeft()
                ID_SLIDE_UP -> SlideUp()
                ID_SLIDE_UP_RIGHT -> SlideUpRight()
                ID_SLIDE_LEFT -> SlideLeft()
                ID_CROSS_ZOOM -> CrossZoom()
                ID_SLIDE_RIGHT -> SlideRight()
                ID_SLIDE_DOWN_LEFT -> SlideDownLeft()
                ID_SLIDE_DOWN -> SlideDown()
                ID_SLIDE_DOWN_RIGHT -> SlideDownRight()
                ID_PUSH_UP -> PushUp()
                ID_PUSH_LEFT -> PushLeft()
                ID_PUSH_DOWN -> PushDown()
                ID_PUSH_RIGHT -> PushRight()
                else -> null
            }

        // creates the effect for the given id with a custom name, notes and selection state
        fun createWith(id: Int, newName: String, notes: String, isSelected: Boolean = false): TransitionEffect? {
            // Unlike from(Int), the result carries newName and notes instead of the defaults.
            // createWith(3, "Quick", "") gives Flash("Quick", "", false), whose id, order, section
            // and paths equal those of Flash(). Ids outside 0..30, including
            // EMPTY_TRANSITION_EFFECT_ID, return null.
            return when (id) {
                // Arguments go positionally in the constructor order transitionName,
                // transitionNotes, isTransitionSelected; newName and notes are both Strings, so
                // the compiler would not catch them being swapped.
                0 -> CrossDissolve(newName, notes, isSelected)
                1 -> Dip(newName, notes, isSelected)
                2 -> VideoCutAudioCross(newName, notes, isSelected)
                3 -> Flash(newName, notes, isSelected)
                4 -> Burst(newName, notes, isSelected)
                5 -> ZoomBlur(newName, notes, isSelected)
                6 -> Grow(newName, notes, isSelected)
                7 -> Shrink(newName, notes, isSelected)
                8 -> BarSwipe(newName, notes, isSelected)
                9 -> WipeUpLeft(newName, notes, isSelected)
                10 -> WipeUp(newName, notes, isSelected)
                11 -> WipeUpRight(newName, notes, isSelected)
                12 -> WipeLeft(newName, notes, isSelected)
                13 -> WipeSpin(newName, notes, isSelected)
                14 -> WipeRight(newName, notes, isSelected)
                15 -> WipeDownLeft(newName, notes, isSelected)
                16 -> WipeDown(newName, notes, isSelected)
                17 -> WipeDownRight(newName, notes, isSelected)
                18 -> SlideUpLeft(newName, notes, isSelected)
                19 -> SlideUp(newName, notes, isSelected)
                20 -> SlideUpRight(newName, notes, isSelected)
                21 -> SlideLeft(newName, notes, isSelected)
                22 -> CrossZoom(newName, notes, isSelected)
                23 -> SlideRight(newName, notes, isSelected)
                24 -> SlideDownLeft(newName, notes, isSelected)
                25 -> SlideDown(newName, notes, isSelected)
                26 -> SlideDownRight(newName, notes, isSelected)
                27 -> PushUp(newName, notes, isSelected)
                28 -> PushLeft(newName, notes, isSelected)
                29 -> PushDown(newName, notes, isSelected)
                30 -> PushRight(newName, notes, isSelected)
                else -> null
            }
        }
    }

    // copies the concrete effect with the given selection state (null means not selected)
    fun sealedCopy(isSelected: Boolean? = null): TransitionEffect {
        // The when has no else and covers every subclass, so adding a subclass without a branch
        // here fails to compile. Each branch keeps the existing name and notes and replaces only
        // the selection. A null argument becomes false, so sealedCopy() on a selected effect
        // returns an unselected copy. The smart cast in each branch is what makes the data class
        // copy() reachable, since the sealed base has none.
        return when (this) {
            is BarSwipe -> copy(isTransitionSelected = isSelected ?: false)
            is Burst -> copy(isTransitionSelected = isSelected ?: false)
            is CrossDissolve -> copy(isTransitionSelected = isSelected ?: false)
            is CrossZoom -> copy(isTransitionSelected = isSelected ?: false)
            is Dip -> copy(isTransitionSelected = isSelected ?: false)
            is Flash -> copy(isTransitionSelected = isSelected ?: false)
            is Grow -> copy(isTransitionSelected = isSelected ?: false)
            is PushDown -> copy(isTransitionSelected = isSelected ?: false)
            is PushLeft -> copy(isTransitionSelected = isSelected ?: false)
            is PushRight -> copy(isTransitionSelected = isSelected ?: false)
            is PushUp -> copy(isTransitionSelected = isSelected ?: false)
            is Shrink -> copy(isTransitionSelected = isSelected ?: false)
            is SlideDown -> copy(isTransitionSelected = isSelected ?: false)
            is SlideDownLeft -> copy(isTransitionSelected = isSelected ?: false)
            is SlideDownRight -> copy(isTransitionSelected = isSelected ?: false)
            is SlideLeft -> copy(isTransitionSelected = isSelected ?: false)
            is SlideRight -> copy(isTransitionSelected = isSelected ?: false)
            is SlideUp -> copy(isTransitionSelected = isSelected ?: false)
            is SlideUpLeft -> copy(isTransitionSelected = isSelected ?: false)
            is SlideUpRight -> copy(isTransitionSelected = isSelected ?: false)
            is VideoCutAudioCross -> copy(isTransitionSelected = isSelected ?: false)
            is WipeDown -> copy(isTransitionSelected = isSelected ?: false)
            is WipeDownLeft -> copy(isTransitionSelected = isSelected ?: false)
            is WipeDownRight -> copy(isTransitionSelected = isSelected ?: false)
            is WipeLeft -> copy(isTransitionSelected = isSelected ?: false)
            is WipeRight -> copy(isTransitionSelected = isSelected ?: false)
            is WipeSpin -> copy(isTransitionSelected = isSelected ?: false)
            is WipeUp -> copy(isTransitionSelected = isSelected ?: false)
            is WipeUpLeft -> copy(isTransitionSelected = isSelected ?: false)
            is WipeUpRight -> copy(isTransitionSelected = isSelected ?: false)
            is ZoomBlur -> copy(isTransitionSelected = isSelected ?: false)
        }
    }

    /**
     * Built only from id and internalId, both fixed per subclass, so every instance of one
     * subclass shares the same uniqueId whatever its name, notes or selection. The value is the
     * String hashCode of the id digits followed by the internal id; for Flash, that is "3"
     * followed by ID_FLASH. It is recomputed on each read.
     */
    val uniqueId: Int get() = (this.id.toString() + this.internalId).hashCode()

    /**
     * Wraps this exact instance, with its current name, notes and selection, in
     * GalleryModel.Transition.Effect; no copy is made here.
     */
    fun toTransitionGalleryModel(): GalleryModel.Transition = GalleryModel.Transition.Effect(this)

}
