/*
 * Routes one untyped four-argument call to an editor action chosen by kind and applied to target.
 * invoke casts the arguments and hands them on: kind 0 builds a SQLite cursor, 2 to 4 store a
 * rename state, 5 sets a crop, 6 and 7 update a track's audio format, and every other kind pastes
 * copied effects. The helpers switch on kind again to pick the target's concrete type, so a kind
 * that doesn't match its target throws ClassCastException.
 */
package app.editor

import androidx.sqlite.db.SupportSQLiteQuery as EventSink
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.room.e0_2
import app.garvato.GarvaToFragment
import app.media2.MediaInfoReader
import app.player4.assetAudioMetadataUpdater
import app.storyline.StoryLineViewModel
import app.title.TitleEditorViewModel
import app.titles.TitleSettingsFragment
import app.audio.filters.AudioFiltersFragment
import app.audio.filters2.AudioFiltersViewModel
import app.editor2.PlayerViewModel
import app.editor2.updateAudioMetadata
import app.editor2.UpdateFileAudioData
import app.obvidor.VeldaDexViewModel
import app.model.transform.Crop
import app.ui.binding.FragmentPlayerBinding
import app.videofilter2.OpenedFilterItemState
import app.collections.CollectionUtils
import com.pelnodor.luma.domain.entity.AudioTrackItem
import com.pelnodor.luma.domain.entity.CopiedEffects
import com.pelnodor.luma.domain.entity.CopyPasteCategories
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function4 as CroppingListener
import kotlin.jvm.internal.Lambda
import app.effects.ui.VeldaDexFragment

// Shared four-argument callback; [kind] selects which action runs on [target].
class ActionDispatcher(
  val target: Any,
  val kind: Int,
) : CroppingListener<Any?, Any?, Any?, Any?, Any>, Lambda<Any>(4) {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
    when (this.kind) {
      // The arguments follow SQLiteDatabase.CursorFactory.newCursor(db, masterQuery, editTable,
      // query). The target binds its arguments into the wrapped query before the cursor is built
      // on it.
      0 -> {
        val db = p1 as SQLiteDatabase
        val masterQuery = p2 as SQLiteCursorDriver
        val editTable = p3 as String
        val query = p4 as SQLiteQuery
        (this.target as EventSink).bindTo(e0_2(query))
        return SQLiteCursor(masterQuery, editTable, query)
      }
      1 -> {
        pasteEffects(
          p1 as List<MediaAsset>,
          p2 as CopiedEffects,
          p3 as CopyPasteCategories,
          p4 as Boolean
        )
        return Unit
      }
      2, 3, 4 -> {
        renameItem(
          (p1 as Number).toInt(),
          p2 as String,
          p3 as String,
          p4 as Boolean
        )
        return Unit
      }
      // The arguments are read as top, bottom, left, right and passed to Crop in that order; any
      // Number is accepted, so an Int 10 becomes 10.0f.
      5 -> {
        val top = (p1 as Number).toFloat()
        val bottom = (p2 as Number).toFloat()
        val left = (p3 as Number).toFloat()
        val right = (p4 as Number).toFloat()
        val frag = this.target as PlayerFragment
        val binding = frag.binding as FragmentPlayerBinding
        binding.veldaDexInfo.veldaDexInfo = Crop(top, bottom, left, right)
        return Unit
      }
      6, 7 -> {
        updateTrackTiming(
          (p1 as Number).toInt(),
          (p2 as Number).toInt(),
          (p3 as Number).toInt(),
          (p4 as Number).toInt()
        )
        return Unit
      }
      else -> {
        // Negative kinds and kinds above 7 land here, and pasteEffects sends them to a
        // StorylineFragment target.
        pasteEffects(
          p1 as List<MediaAsset>,
          p2 as CopiedEffects,
          p3 as CopyPasteCategories,
          p4 as Boolean
        )
        return Unit
      }
    }
  }

  // The four ints are (position, track index, channel count, sample rate): start/duration carry the
  // channel count and sample rate (AudioTrackItem, the assets and UpdateFileAudioData take them in that order).
  fun updateTrackTiming(position: Int, trackId: Int, start: Int, duration: Int) {
    when (this.kind) {
      6 -> {
        // (a read of PlayerViewModel's companion, which holds no constant now)
        val vm = this.target as app.player4.PlayerViewModel
        // The update runs in the view model's coroutine scope, so this call returns before the
        // metadata has changed.
        vm.coroutineScope.launch { vm.assetAudioMetadataUpdater(position, trackId, start, duration) }
      }
      else -> {
        val defaultZero = PlayerViewModel.INITIAL_VALUE
        val vm = this.target as PlayerViewModel
        val asset = vm.getCurrentMediaAsset()
        // Only Video and Audio assets are rewritten; any other asset is left as is but still goes
        // through the metadata step below.
        if (asset is MediaAsset.Video) {
          val clip = asset as MediaAsset.Video
          val updatedTracks = ArrayList<AudioTrackItem>(
            CollectionUtils.sizeOrDefault(clip.audioTrackList, 10)
          )
          for (t in clip.audioTrackList) {
            updatedTracks.add(
              if (t.trackIndex == trackId) {
                // Every track whose trackIndex equals trackId is replaced by a copy with the new
                // values. If none match, the list is copied unchanged, but the asset-level fields
                // still change.
                t.copy(channelCount = start, sampleRateHz = duration)
              } else {
                t
              }
            )
          }
          // hasAudio needs both values to be positive: 2 channels at 44100 gives true, while 0
          // channels gives false.
          vm.setMediaAsset(
            clip.copy(
              hasAudio = (start > 0 && duration > 0),
              channelCount = start,
              sampleRateHz = duration,
              audioTrackList = updatedTracks
            )
          )
        } else if (asset is MediaAsset.Audio) {
          val audio = asset as MediaAsset.Audio
          val updForAudio = ArrayList<AudioTrackItem>(
            CollectionUtils.sizeOrDefault(audio.audioTrackList, 10)
          )
          for (t in audio.audioTrackList) {
            updForAudio.add(
              if (t.trackIndex == trackId) {
                t.copy(channelCount = start, sampleRateHz = duration)
              } else {
                t
              }
            )
          }
          // Unlike the video branch, an audio asset is always marked hasAudio, whatever the new
          // values are.
          vm.setMediaAsset(
            audio.copy(
              hasAudio = true,
              channelCount = start,
              sampleRateHz = duration,
              audioTrackList = updForAudio
            )
          )
        }
        // The asset is read again after setMediaAsset, so the source and codec come from whatever
        // the view model holds now.
        val assetSrc = vm.getCurrentMediaAsset().assetSrc
        if ((vm.mediaInfoStore as MediaInfoReader).isStorageUri(assetSrc)) {
          // Storage URIs get their metadata updated in a coroutine; this branch neither sends the
          // event nor reloads the oscillogram.
          vm.coroutineScope.launch { vm.updateAudioMetadata(assetSrc, start, duration) }
        } else {
          // Assets other than Video and Audio send an empty codec.
          val codec: String = when (val current = vm.getCurrentMediaAsset()) {
            is MediaAsset.Video -> current.audioCodec
            is MediaAsset.Audio -> current.audioCodec
            else -> ""
          }
          // The event carries channel count, sample rate, source and codec, and the oscillogram
          // reload follows it.
          vm.sendEvent(UpdateFileAudioData(start, duration, assetSrc, codec))
          vm.loadAudioOscillogram()
        }
      }
    }
  }

  /**
   * Wraps the four values in an OpenedFilterItemState. Kind 2 sends it to the audio filter view
   * model, 3 to the VeldaDex one, and any other kind to the title editor's setStrokeStyle.
   */
  fun renameItem(cat: Int, oldName: String, name: String, active: Boolean) {
    when (this.kind) {
      2 -> {
        ((this.target as AudioFiltersFragment).viewModel as AudioFiltersViewModel)
          .setRenameUserPresetState(OpenedFilterItemState(cat, oldName, name, active))
      }
      3 -> {
        ((this.target as VeldaDexFragment).viewModel as VeldaDexViewModel)
          .setRenameState(OpenedFilterItemState(cat, oldName, name, active))
      }
      else -> {
        ((this.target as TitleSettingsFragment).viewModel as TitleEditorViewModel)
          .setStrokeStyle(OpenedFilterItemState(cat, oldName, name, active))
      }
    }
  }

  /**
   * Kind 1 forwards to the storylineViewModel of a GarvaToFragment target. Every other kind
   * expects a StorylineFragment and uses its viewModel, with the same arguments.
   */
  fun pasteEffects(
    destination: List<MediaAsset>,
    copiedEffects: CopiedEffects,
    copyPasteCategories: CopyPasteCategories,
    appendable: Boolean
  ) {
    when (this.kind) {
      1 -> {
        // (a read of GarvaToFragment's companion, which holds no constant now)
        val frag = this.target as GarvaToFragment
        frag.storylineViewModel.pasteEffects(destination, copiedEffects, copyPasteCategories, appendable)
      }
      else -> {
        ((this.target as StorylineFragment).viewModel as StoryLineViewModel)
          .pasteEffects(destination, copiedEffects, copyPasteCategories, appendable)
      }
    }
  }
}
