/*
 * Drives Project.reverseMediaAsset and removeMediaAssetReverse on a one-track project holding
 * audio clip 5. Both calls return a Boolean telling whether they acted. After each call the tests
 * fetch the clip from the track again rather than holding the earlier object.
 */
package com.pelnodor.luma.domain.entity

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Reversing a clip swaps in the reversed file; undoing it must put the clip back on its own file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProjectReverseTest {
    /**
     * The clip covers its whole 4000 ms, with origDuration and origTrimPosition equal. src and
     * filePath differ, so the restore can be checked on each one.
     */
    private fun audioClip() = MediaAsset.Audio(
        id = 5,
        origDuration = 4000L,
        duration = 4000L,
        origTrimPosition = 4000L,
        channelCount = 2,
        audioTrackList = emptyList(),
        pcmEncoding = 2,
        isFfmpegAudioProhibited = false,
        audioExtractorType = DomainExtractorType.Native,
        src = "content://media/a.m4a",
        creationDateTime = 0L,
        filePath = "/music/a.m4a",
        audioCodec = "audio/mp4a-latm",
        fileSize = 1024L,
        markerList = emptyList(),
        isFileExist = true,
    )

    @Test
    fun undoingAReverseRestoresTheClipsOwnFile() {
        val project = Project(trackList = listOf(LumaTrack(level = -1, assetList = listOf(audioClip()))))

        // After this call toggledSrc holds the replaced src, which is the value the undo below
        // brings back as src.
        assertTrue(project.reverseMediaAsset(5, "content://cache/a_reversed.m4a", null))
        val reversed = project.trackList[0].assetList.single() as MediaAsset.Audio
        assertEquals("content://cache/a_reversed.m4a", reversed.src)
        assertTrue(reversed.isReversedToggleState)
        assertEquals("content://media/a.m4a", reversed.toggledSrc)

        // After the undo, toggledSrc is empty and the toggle state is off, and a second undo call
        // then returns false.
        assertTrue(project.removeMediaAssetReverse(5))
        val restored = project.trackList[0].assetList.single() as MediaAsset.Audio
        assertEquals(5, restored.id)
        assertEquals("content://media/a.m4a", restored.src)
        assertEquals("/music/a.m4a", restored.filePath)
        assertFalse(restored.isReversedToggleState)
        assertEquals("", restored.toggledSrc)
        // Nothing is left to undo.
        assertFalse(project.removeMediaAssetReverse(5))
    }

    @Test
    fun reversingAnUntrimmedClipKeepsItsLengthAndStart() {
        val project = Project(trackList = listOf(LumaTrack(level = -1, assetList = listOf(audioClip()))))

        assertTrue(project.reverseMediaAsset(5, "content://cache/a_reversed.m4a", null))
        val reversed = project.trackList[0].assetList.single() as MediaAsset.Audio
        // With offset 0 and the trim end at the full 4000 ms, the clip spans its whole file, and
        // the reversed clip must span its whole file too.
        assertEquals(4000L, reversed.origDuration)
        assertEquals(0L, reversed.origOffset)
        assertEquals(4000L, reversed.origTrimPosition)
    }
}
