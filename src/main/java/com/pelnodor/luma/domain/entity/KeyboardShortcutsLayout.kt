/*
 * Enumerates keyboard shortcut layouts as singleton objects, each with a numeric id and a string
 * resource for its label. The companion finds instances by reflecting over the sealed subclasses,
 * so a new object that extends this class shows up in lookups and in the list without other
 * changes.
 */
package com.pelnodor.luma.domain.entity

import androidx.annotation.StringRes
import com.luma_touch.lumafusion.edu.R

/**
 * Ids run 0 to 15 and must stay unique, since fromId returns the first object whose id matches.
 */
sealed class KeyboardShortcutsLayout(
    val id: Int, @StringRes val nameRes: Int
) {
    object Automatic : KeyboardShortcutsLayout(0, R.string.keyboard_shortcut_layout_automatic)

    object Arabic : KeyboardShortcutsLayout(1, R.string.keyboard_shortcut_layout_arabic)

    object BritishEnglish : KeyboardShortcutsLayout(2, R.string.keyboard_shortcut_layout_british)

    object ChineseSimplified :
        KeyboardShortcutsLayout(3, R.string.keyboard_shortcut_layout_chinese_simplified)

    object ChineseTraditional :
        KeyboardShortcutsLayout(4, R.string.keyboard_shortcut_layout_chinese_traditional)

    object Danish : KeyboardShortcutsLayout(5, R.string.keyboard_shortcut_layout_danish)

    object French : KeyboardShortcutsLayout(6, R.string.keyboard_shortcut_layout_french)

    object German : KeyboardShortcutsLayout(7, R.string.keyboard_shortcut_layout_german)

    object Italian : KeyboardShortcutsLayout(8, R.string.keyboard_shortcut_layout_italian)

    object Japanese : KeyboardShortcutsLayout(9, R.string.keyboard_shortcut_layout_japanese)

    object Korean : KeyboardShortcutsLayout(10, R.string.keyboard_shortcut_layout_korean)

    object Portuguese : KeyboardShortcutsLayout(11, R.string.keyboard_shortcut_layout_portuguese)

    object Russian : KeyboardShortcutsLayout(12, R.string.keyboard_shortcut_layout_russian)

    object Spanish : KeyboardShortcutsLayout(13, R.string.keyboard_shortcut_layout_spanish)

    object Swiss : KeyboardShortcutsLayout(14, R.string.keyboard_shortcut_layout_swiss)

    object USEnglish : KeyboardShortcutsLayout(15, R.string.keyboard_shortcut_layout_us)

    /**
     * Returns the resource id as digits, not the localized label; resolve nameRes through
     * resources for display text.
     */
    override fun toString(): String = nameRes.toString()

    companion object {
        // An unknown id, such as 99, finds no object and falls back to Automatic.
        fun fromId(id: Int): KeyboardShortcutsLayout =
            KeyboardShortcutsLayout::class.sealedSubclasses.mapNotNull { it.objectInstance }
                .find { it.id == id } ?: Automatic

        // Rebuilt by reflection on every read and ordered by id, so Automatic comes first.
        val list: List<KeyboardShortcutsLayout>
            get() = KeyboardShortcutsLayout::class.sealedSubclasses
                .mapNotNull { it.objectInstance }.sortedBy { it.id }
    }
}
