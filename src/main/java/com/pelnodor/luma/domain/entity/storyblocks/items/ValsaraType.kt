/*
 * Defines the kinds of browsable content items as a closed set: folders that nest further models,
 * video and audio collections carrying an id, and four fixed search categories. Each search
 * category is a singleton that pairs two content-type strings with one of the keyword lists
 * defined lower in this file. Because both ValsaraType and ValsaraSearch are sealed, a `when` over
 * either can be exhaustive without an else branch. The keyword lists are top-level values that a
 * search object reads when it is first accessed.
 */
package com.pelnodor.luma.domain.entity.storyblocks.items

import com.pelnodor.luma.domain.entity.storyblocks.ValsaraKeyword
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraKeywordColor

/**
 * The three classes below are plain classes, not data classes, so two instances with equal fields
 * are still not equal and print without their fields.
 */
sealed class ValsaraType {

    /**
     * nextFolders holds the child models one level down, and an empty list leaves the folder with
     * nothing beneath it; collectionId is stored as given, with no check on zero or negative
     * values.
     */
    class Folder(
        val nextFolders: List<StoryblocksModel>,
        val collectionId: Int,
    ): ValsaraType()

    /**
     * Has the same fields as AudioCollection, so only the subtype tells the two apart and callers
     * must branch on the class rather than the fields.
     */
    class VideoCollection(
        val title: String,
        val collectionId: Int,
    ) : ValsaraType()

    /**
     * Kept as its own subtype so that a `when` can route audio and video collections differently
     * even though their fields match.
     */
    class AudioCollection(
        val title: String,
        val collectionId: Int,
    ) : ValsaraType()

    /**
     * contentType and contentTypeStr are separate because they can differ: for Background,
     * contentType is "motionbackgrounds" and contentTypeStr is "motion-backgrounds", while the
     * other three objects pass the same string twice. keywords is the keyword list for that
     * category.
     */
    sealed class ValsaraSearch(
        val contentType: String,
        val keywords: List<ValsaraKeyword>,
        val contentTypeStr: String
    ) : ValsaraType() {
        /**
         * Created on first access. By then soundFXKeywords has been built, and no keyword list
         * refers back to these objects, so initialization has no cycle.
         */
        object SoundFX: ValsaraSearch(
            "sfx",
            soundFXKeywords,
            "sfx"
        )
        /**
         * Both strings are "music", so reading either field gives the same value here.
         */
        object Music: ValsaraSearch(
            "music",
            musicKeywords,
            "music"
        )
        /**
         * This is the only category whose two strings differ. Swapping the fields therefore
         * changes the result for backgrounds alone, and no other category will show the mistake.
         */
        object Background: ValsaraSearch(
            "motionbackgrounds",
            backgroundKeywords,
            "motion-backgrounds"
        )
        /**
         * Uses footageKeywords, whose desktop values are hyphenated, such as "slow-motion", where
         * backgroundKeywords uses the spaced "slow motion".
         */
        object Footage: ValsaraSearch(
            "footage",
            footageKeywords,
            "footage"
        )
    }
}

/**
 * File-private strings, each equal to the contentType argument of one ValsaraSearch object.
 */
private const val sbBackgroundContent = "motionbackgrounds"
private const val sbMusicContent = "music"
private const val sbSoundFXContent = "sfx"
private const val sbFootageContent = "footage"

/**
 * File-private strings, each equal to one object's contentTypeStr. Only the background value
 * contains a hyphen.
 */
private const val backgroundContentTypeStr = "motion-backgrounds"
private const val musicContentTypeStr = "music"
private const val footageContentTypeStr = "footage"
private const val sfxContentTypeStr = "sfx"

/**
 * Entries are in alphabetical title order. Most set only valueDesktop, but "Lower Thirds" and
 * "Weather" set only valueMobile, so code that reads one field must cope with entries that leave
 * it at the ValsaraKeyword default.
 */
val backgroundKeywords = listOf(
    ValsaraKeyword(title = "Aerial", valueDesktop = listOf("aerial")),
    ValsaraKeyword(title = "Animals", valueDesktop = listOf("animals")),
    ValsaraKeyword(title = "Business", valueDesktop = listOf("business")),
    ValsaraKeyword(title = "Countdown", valueDesktop = listOf("countdown")),
    ValsaraKeyword(title = "Food", valueDesktop = listOf("food")),
    ValsaraKeyword(title = "Holidays", valueDesktop = listOf("holidays")),
    ValsaraKeyword(title = "Landmarks", valueDesktop = listOf("landmarks")),
    ValsaraKeyword(title = "Lower Thirds", valueMobile = "lower thirds"),
    ValsaraKeyword(title = "Nature", valueDesktop = listOf("nature")),
    ValsaraKeyword(title = "People", valueDesktop = listOf("people")),
    ValsaraKeyword(title = "Slow Motion", valueDesktop = listOf("slow motion")),
    ValsaraKeyword(title = "Sports", valueDesktop = listOf("sports")),
    ValsaraKeyword(title = "Technology", valueDesktop = listOf("technology")),
    ValsaraKeyword(title = "Time Lapse", valueDesktop = listOf("time lapse")),
    ValsaraKeyword(title = "Transportation", valueDesktop = listOf("transportation")),
    ValsaraKeyword(title = "Weather", valueMobile = "weather"),
)

/**
 * Entries run in three color groups rather than alphabetically: Blue titles name genres, Green
 * titles moods and Yellow titles instruments. A title need not match its value; for example,
 * "Aggressive" maps to "angry" and "Suspenseful" to "suspense". "Epic & Inspiring" gives two
 * desktop values, and "Blues" is the only entry here that sets both valueMobile and valueDesktop.
 */
val musicKeywords = listOf(
    ValsaraKeyword(title = "Alternative Rock", valueMobile = "alternative rock", color = ValsaraKeywordColor.Blue),
    ValsaraKeyword(title = "Ambience", color = ValsaraKeywordColor.Blue, valueDesktop = listOf("ambient")),
    ValsaraKeyword(title = "Blues", valueMobile = "blues", valueDesktop = listOf("blues"), color = ValsaraKeywordColor.Blue),
    ValsaraKeyword(title = "Bumpers and Stingers", valueDesktop = listOf("bumpers and stingers"), color = ValsaraKeywordColor.Blue),
    ValsaraKeyword(title = "Cinematic", valueDesktop = listOf("cinematic"), color = ValsaraKeywordColor.Blue),
    ValsaraKeyword(title = "Classic Rock", valueMobile = "classic rock", color = ValsaraKeywordColor.Blue),
    ValsaraKeyword(title = "Classical", valueDesktop = listOf("classical"), color = ValsaraKeywordColor.Blue),
    ValsaraKeyword(title = "Corporate", valueDesktop = listOf("corporate"), color = ValsaraKeywordColor.Blue),
    ValsaraKeyword(title = "Country", valueMobile = "country", color = ValsaraKeywordColor.Blue),
    ValsaraKeyword(title = "Dramatic", valueMobile = "dramatic", color = ValsaraKeywordColor.Blue),
    ValsaraKeyword(title = "Easy Listening", valueMobile = "easy listening", color = ValsaraKeywordColor.Blue),
    ValsaraKeyword(title = "Electronic", valueDesktop = listOf("electronic"), color = ValsaraKeywordColor.Blue),
    ValsaraKeyword(title = "Funk", valueMobile = "funk", color = ValsaraKeywordColor.Blue),
    ValsaraKeyword(title = "Hard Rock and Heavy Metal", valueMobile = "hard rock and heavy metal", color = ValsaraKeywordColor.Blue),
    ValsaraKeyword(title = "Hip Hop", color = ValsaraKeywordColor.Blue, valueDesktop = listOf("hip hop")),
    ValsaraKeyword(title = "Holiday", color = ValsaraKeywordColor.Blue, valueDesktop = listOf("holiday")),
    ValsaraKeyword(title = "Horror", color = ValsaraKeywordColor.Blue, valueDesktop = listOf("horror")),
    ValsaraKeyword(title = "Island", valueMobile = "island", color = ValsaraKeywordColor.Blue),
    ValsaraKeyword(title = "Jazz", color = ValsaraKeywordColor.Blue, valueDesktop = listOf("jazz")),
    ValsaraKeyword(title = "Pop", color = ValsaraKeywordColor.Blue, valueDesktop = listOf("pop")),
    ValsaraKeyword(title = "Punk-rock", color = ValsaraKeywordColor.Blue, valueMobile = "punk-rock"),
    ValsaraKeyword(title = "Techno", color = ValsaraKeywordColor.Blue, valueMobile = "techno"),
    ValsaraKeyword(title = "Aggressive", color = ValsaraKeywordColor.Green, valueDesktop = listOf("angry")),
    ValsaraKeyword(title = "Epic & Inspiring", color = ValsaraKeywordColor.Green, valueDesktop = listOf("inspiring", "epic")),
    ValsaraKeyword(title = "Happy & Upbeat", color = ValsaraKeywordColor.Green, valueDesktop = listOf("happy")),
    ValsaraKeyword(title = "Playful & Silly", color = ValsaraKeywordColor.Green, valueDesktop = listOf("playful")),
    ValsaraKeyword(title = "Relaxing", color = ValsaraKeywordColor.Green, valueDesktop = listOf("relaxing")),
    ValsaraKeyword(title = "Sad", color = ValsaraKeywordColor.Green, valueDesktop = listOf("sad")),
    ValsaraKeyword(title = "Sentimental", color = ValsaraKeywordColor.Green, valueMobile = "sentimental"),
    ValsaraKeyword(title = "Suspenseful", color = ValsaraKeywordColor.Green, valueMobile = "suspense"),
    ValsaraKeyword(title = "Brass", color = ValsaraKeywordColor.Yellow, valueDesktop = listOf("brass")),
    ValsaraKeyword(title = "Guitar", color = ValsaraKeywordColor.Yellow, valueDesktop = listOf("guitar")),
    ValsaraKeyword(title = "Orchestra", color = ValsaraKeywordColor.Yellow, valueDesktop = listOf("orchestra")),
    ValsaraKeyword(title = "Percussion", color = ValsaraKeywordColor.Yellow, valueDesktop = listOf("percussion")),
    ValsaraKeyword(title = "Piano", color = ValsaraKeywordColor.Yellow, valueDesktop = listOf("piano")),
    ValsaraKeyword(title = "Synth", color = ValsaraKeywordColor.Yellow, valueDesktop = listOf("synth")),
    ValsaraKeyword(title = "Vocals", color = ValsaraKeywordColor.Yellow, valueDesktop = listOf("vocals")),
    ValsaraKeyword(title = "Woodwind", color = ValsaraKeywordColor.Yellow, valueDesktop = listOf("woodwind")),
)

/**
 * Entries are mostly alphabetical, and only "Cars" uses valueMobile instead of valueDesktop. Two
 * entries add excludedKeywords: "Animals" lists terms such as "vampire" and "police", and "Fire"
 * lists terms such as "gun" and "Military", with their case kept as written. "Electronic" maps to
 * the plural "electronics".
 */
val soundFXKeywords = listOf(
    ValsaraKeyword(title = "Alarms", valueDesktop = listOf("alarms")),
    ValsaraKeyword(
        title = "Animals",
        valueDesktop = listOf("animals"),
        excludedKeywords = listOf("vampire", "zombie", "troll", "police")
    ),
    ValsaraKeyword(title = "Applause", valueDesktop = listOf("applause")),
    ValsaraKeyword(title = "Bangs", valueDesktop = listOf("bangs")),
    ValsaraKeyword(title = "Bells", valueDesktop = listOf("bells")),
    ValsaraKeyword(title = "Breaking", valueDesktop = listOf("breaking")),
    ValsaraKeyword(title = "Buzzers", valueDesktop = listOf("buzzers")),
    ValsaraKeyword(title = "Cartoon", valueDesktop = listOf("cartoon")),
    ValsaraKeyword(title = "Cars", valueMobile = "cars"),
    ValsaraKeyword(title = "City", valueDesktop = listOf("city")),
    ValsaraKeyword(title = "Clicks", valueDesktop = listOf("clicks")),
    ValsaraKeyword(title = "Clocks", valueDesktop = listOf("clocks")),
    ValsaraKeyword(title = "Computer", valueDesktop = listOf("computer")),
    ValsaraKeyword(title = "Crowds", valueDesktop = listOf("crowds")),
    ValsaraKeyword(title = "Doors", valueDesktop = listOf("doors")),
    ValsaraKeyword(title = "Electronic", valueDesktop = listOf("electronics")),
    ValsaraKeyword(title = "Emergency", valueDesktop = listOf("emergency")),
    ValsaraKeyword(title = "Explosions", valueDesktop = listOf("explosions")),
    ValsaraKeyword(title = "Falling", valueDesktop = listOf("falling")),
    ValsaraKeyword(
        title = "Fire",
        valueDesktop = listOf("fire"),
        excludedKeywords = listOf("gun", "tank", "Military", "Dispatch")
    ),
    ValsaraKeyword(title = "Flight", valueDesktop = listOf("flight")),
    ValsaraKeyword(title = "Footsteps", valueDesktop = listOf("footsteps")),
    ValsaraKeyword(title = "Glass", valueDesktop = listOf("glass")),
    ValsaraKeyword(title = "Nature", valueDesktop = listOf("nature")),
    ValsaraKeyword(title = "Trains", valueDesktop = listOf("trains")),
    ValsaraKeyword(title = "Weapons", valueDesktop = listOf("weapons")),
)

/**
 * Desktop values are hyphenated category forms such as "business-and-professions" and
 * "green-screen", while mobile values are plain words, some of them singular, like "animal".
 * "Food" excludes "beverage", which is the mobile value of the next entry, "Beverages", and this
 * keeps the two apart. "Pan" excludes cooking terms. "Beverages" and "Landmarks" set both value
 * fields.
 */
val footageKeywords = listOf(
    ValsaraKeyword(title = "360", valueMobile = "360"),
    ValsaraKeyword(title = "Aerial", valueDesktop = listOf("aerial")),
    ValsaraKeyword(title = "Animals", valueMobile = "animal"),
    ValsaraKeyword(title = "Business", valueDesktop = listOf("business-and-professions")),
    ValsaraKeyword(title = "Chroma", valueDesktop = listOf("green-screen")),
    ValsaraKeyword(title = "Close Up", valueMobile = "close up"),
    ValsaraKeyword(title = "Effects", valueMobile = "effects"),
    ValsaraKeyword(title = "Food", valueMobile = "food", excludedKeywords = listOf("beverage")),
    ValsaraKeyword(title = "Beverages", valueMobile = "beverage", valueDesktop = listOf("food-and-beverage")),
    ValsaraKeyword(title = "Historical", valueDesktop = listOf("historical-and-archival")),
    ValsaraKeyword(title = "Nature", valueMobile = "nature"),
    ValsaraKeyword(
        title = "Pan",
        valueMobile = "pan",
        excludedKeywords = listOf("cooking", "cook", "frying-pan", "frying pan")
    ),
    ValsaraKeyword(title = "People", valueDesktop = listOf("people")),
    ValsaraKeyword(title = "Landmarks", valueMobile = "landmark", valueDesktop = listOf("places-and-landmarks")),
    ValsaraKeyword(title = "Slow Motion", valueDesktop = listOf("slow-motion")),
    ValsaraKeyword(title = "Sports", valueDesktop = listOf("sports-and-recreation")),
    ValsaraKeyword(title = "Technology", valueDesktop = listOf("technology")),
    ValsaraKeyword(title = "Tilt", valueMobile = "tilt"),
    ValsaraKeyword(title = "Time Lapse", valueDesktop = listOf("time-lapse")),
    ValsaraKeyword(title = "Transportation", valueDesktop = listOf("transportation")),
    ValsaraKeyword(title = "Weather", valueMobile = "weather"),
    ValsaraKeyword(title = "Wide Angle", valueMobile = "wide angle"),
)
