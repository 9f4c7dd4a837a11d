package app.audio.filters2

import app.audio.defaults.DefaultAudioFilters
import app.audio.filters.AudioFiltersFragment
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.luma_touch.lumafusion.edu.R
import databinding.FragmentAudioFiltersBinding
import app.audio.effects2.AudioFilterThumbModel
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The audio filters tab of the clip editor (an audio clip's first tab) shows one settings row per audio filter on the clip (ProjectCollector:
 * the rows for the clip, then its values); a slider drag is stored, a row opened by a tap shows its delete button, which
 * takes the filter off the clip and its row goes.
 */
@RunWith(AppProcessTestRunner::class)
class AudioFilterRowsTest {

    private fun audio(id: Int, start: Long) = MediaAsset.Audio(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        audioTrackList = emptyList(), pcmEncoding = 2, isFfmpegAudioProhibited = false,
        audioExtractorType = DomainExtractorType.Native, src = android.net.Uri.fromFile(java.io.File.createTempFile("song$id", ".m4a").apply { writeBytes(ByteArray(1024)) }).toString(), creationDateTime = 0L,
        audioCodec = "audio/mp4a-latm", fileSize = 1024L, markerList = emptyList(), isFileExist = true,
        projectFrameRate = com.pelnodor.luma.domain.entity.Project().frameRateType,
    ).also {
        // The filters every new clip starts with (configuration, pan, volume, graphic EQ).
        @Suppress("UNCHECKED_CAST")
        it.effectList = listOf(Effect.Audio(DefaultAudioFilters.createDefaultFilters(it) as List<AudioFilterAsset>))
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ClipEditorSteps.settle(20)
            Thread.sleep(10)
        }
    }

    /** The row's view [id] in the row of [kind] (the settings list's own views). */
    private fun rowView(rows: RecyclerView, viewModel: AudioFiltersViewModel, kind: Class<*>, id: Int): View {
        val position = viewModel.getSettingsItems().indexOfFirst { it.audioFilter.javaClass == kind }
        waitFor { rows.scrollToPosition(position); rows.findViewHolderForAdapterPosition(position) != null }
        return rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** A drag of [seekBar] from its middle to a fifth of its width. */
    private fun dragLeft(seekBar: SeekBar) {
        val t = SystemClock.uptimeMillis()
        val y = seekBar.height / 2f
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, seekBar.width / 2f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, seekBar.width * 0.2f, y, 0))
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, seekBar.width * 0.2f, y, 0))
    }

    @Test
    fun theClipsAudioFiltersAreRowsEditedByTheirOwnControls() {
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(
                LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))),
                LumaTrack(level = -1, assetList = listOf(audio(3, 0), audio(4, 4000))),
            ),
            tapId = 4,
            byHand = false,
        )
        val editor = screen as GarvaToFragment
        // An audio clip's editor opens on its audio filters tab.
        assertEquals(app.clip.GarvaToType.AudioEffects, editor.garvaToViewModel.garvaToType)
        val pane = editor.childFragmentManager.fragments.single { it is AudioFiltersFragment } as AudioFiltersFragment
        val viewModel = pane.viewModel as AudioFiltersViewModel
        val binding = pane.binding as FragmentAudioFiltersBinding
        fun clipFilters() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 4 }
            .effectList.filterIsInstance<Effect.Audio>().single().assets.map { it.startEffect }
        fun kinds() = clipFilters().map { it::class.java }

        waitFor { viewModel.getSettingsItems().size == 4 }
        // Rows in the order of the filters' numbers (the defaults number Volume 1, Pan 2).
        val kinds = listOf(AudioFilter.Configuration::class.java, AudioFilter.Volume::class.java, AudioFilter.Pan::class.java, AudioFilter.GraphicEQ::class.java)
        assertEquals(kinds, viewModel.getSettingsItems().map { it.audioFilter::class.java })

        // A preset tile of a kind the clip lacks (the presets list's own view) puts that filter on the clip, with its row.
        val tiles = binding.rvAudioFilter
        fun tile() = pane.presetsAdapter.currentList.indexOfFirst { (it as AudioFilterThumbModel).audioFilter.javaClass !in kinds }
        waitFor { tile() >= 0 }
        val added = (pane.presetsAdapter.currentList[tile()] as AudioFilterThumbModel).audioFilter.javaClass
        tiles.scrollToPosition(tile())
        waitFor { tiles.findViewHolderForAdapterPosition(tile()) != null }
        tiles.findViewHolderForAdapterPosition(tile())!!.itemView.performClick()
        waitFor { added in kinds() && viewModel.getSettingsItems().size == 5 }
        assertEquals((kinds + added).toSet(), kinds().toSet())
        assertEquals((kinds + added).toSet(), viewModel.getSettingsItems().map { it.audioFilter::class.java }.toSet())

        fun volume() = (clipFilters().singleOrNull { it is AudioFilter.Volume } as AudioFilter.Volume?)?.volume
        val before = volume()!!
        // The volume slider dragged: the press starts the edit (it once deleted the filter), the drag is stored.
        val seekBar = rowView(binding.rvAudioSettings, viewModel, AudioFilter.Volume::class.java, R.id.volume).findViewById<SeekBar>(R.id.seekBar)
        dragLeft(seekBar)
        waitFor { volume() != before }
        assertEquals((kinds + added).toSet(), kinds().toSet())
        assertTrue(volume()!! < before)
        // The edited row keeps its place.
        assertEquals(kinds + added, viewModel.getSettingsItems().map { it.audioFilter::class.java })

        // The pan row tapped open, then its delete button.
        rowView(binding.rvAudioSettings, viewModel, AudioFilter.Pan::class.java, R.id.audioToggleLayout).performClick()
        waitFor { viewModel.getSettingsItems().single { it.audioFilter is AudioFilter.Pan }.audioFilter.isFilterExpanded }
        // The delete button is looked up again once shown (the opened row's layout can rebind the holders).
        waitFor { rowView(binding.rvAudioSettings, viewModel, AudioFilter.Pan::class.java, R.id.ivDelete).isShown }
        rowView(binding.rvAudioSettings, viewModel, AudioFilter.Pan::class.java, R.id.ivDelete).performClick()
        waitFor { kinds().size == 4 }
        assertEquals((kinds + added - AudioFilter.Pan::class.java).toSet(), kinds().toSet())
        waitFor { viewModel.getSettingsItems().size == 4 }
        assertEquals((kinds + added - AudioFilter.Pan::class.java).toSet(), viewModel.getSettingsItems().map { it.audioFilter::class.java }.toSet())
        // The filters numbered after it move down one (AudioFiltersAction 8), and the row now in its place opens.
        assertEquals(listOf(0, 1, 2, 3), clipFilters().map { it.number }.sorted())
        waitFor { viewModel.getSettingsItems()[2].audioFilter.isFilterExpanded }
        assertEquals(listOf(false, false, true, false), viewModel.getSettingsItems().map { it.audioFilter.isFilterExpanded })
    }

    /** The pan row's slider dragged and released: the pan is stored on the clip (its release crashed: StorylineEventHandler 2). */
    @Test
    fun thePanSlidersDragIsStoredOnTheClip() {
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(
                LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))),
                LumaTrack(level = -1, assetList = listOf(audio(3, 0), audio(4, 4000))),
            ),
            tapId = 4,
            byHand = false,
        )
        val pane = (screen as GarvaToFragment).childFragmentManager.fragments.single { it is AudioFiltersFragment } as AudioFiltersFragment
        val viewModel = pane.viewModel as AudioFiltersViewModel
        val binding = pane.binding as FragmentAudioFiltersBinding
        fun pan() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 4 }
            .effectList.filterIsInstance<Effect.Audio>().single().assets.map { it.startEffect }.filterIsInstance<AudioFilter.Pan>().single()
        waitFor { viewModel.getSettingsItems().size == 4 }
        rowView(binding.rvAudioSettings, viewModel, AudioFilter.Pan::class.java, R.id.audioToggleLayout).performClick()
        waitFor { viewModel.getSettingsItems().single { it.audioFilter is AudioFilter.Pan }.audioFilter.isFilterExpanded }
        val before = pan()
        dragLeft(rowView(binding.rvAudioSettings, viewModel, AudioFilter.Pan::class.java, R.id.pan).findViewById(R.id.seekBar))
        waitFor { pan() != before }
        assertTrue("${pan()}", pan().leftLevel != before.leftLevel || pan().rightLevel != before.rightLevel)
    }

    /**
     * A second Distortion tile replaces the clip's distortion: its row then shows the second preset's name and marks (the
     * row kept the first preset's while the clip held the second).
     */
    @Test
    fun aSecondDistortionTileIsTheRowsTitleAndPreset() {
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(
                LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))),
                LumaTrack(level = -1, assetList = listOf(audio(3, 0), audio(4, 4000))),
            ),
            tapId = 4,
            byHand = false,
        )
        val pane = (screen as GarvaToFragment).childFragmentManager.fragments.single { it is AudioFiltersFragment } as AudioFiltersFragment
        val viewModel = pane.viewModel as AudioFiltersViewModel
        val binding = pane.binding as FragmentAudioFiltersBinding
        fun distortion() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 4 }
            .effectList.filterIsInstance<Effect.Audio>().single().assets.map { it.startEffect }.filterIsInstance<AudioFilter.Distortion>().singleOrNull()
        fun distortionTiles() = pane.presetsAdapter.currentList.map { (it as AudioFilterThumbModel).audioFilter }.withIndex().filter { it.value is AudioFilter.Distortion }
        waitFor { viewModel.getSettingsItems().size == 4 && distortionTiles().size > 1 }
        val tiles = binding.rvAudioFilter
        fun tap(n: Int): String {
            val (position, filter) = distortionTiles()[n]
            tiles.scrollToPosition(position)
            waitFor { tiles.findViewHolderForAdapterPosition(position) != null }
            tiles.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            waitFor { distortion()?.keyName == filter.keyName }
            return filter.keyName
        }
        val first = tap(0)
        val second = tap(1)
        assertTrue(first != second && distortion()!!.keyName == second)
        fun row() = viewModel.getSettingsItems().single { it.audioFilter is AudioFilter.Distortion }
        waitFor { row().title == second }
        assertEquals(second, row().title)
        assertEquals(second, row().presetFilter.keyName)
        // The row's own title (the shallowest tvTitle: its sliders hold titles of their own).
        rowView(binding.rvAudioSettings, viewModel, AudioFilter.Distortion::class.java, R.id.audioToggleLayout)
        val position = viewModel.getSettingsItems().indexOfFirst { it.audioFilter is AudioFilter.Distortion }
        val views = ArrayDeque(listOf(binding.rvAudioSettings.findViewHolderForAdapterPosition(position)!!.itemView))
        var title: View? = null
        while (title == null) views.removeFirst().let { if (it.id == R.id.tvTitle) title = it else (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).forEach { i -> views.add(g.getChildAt(i)) } } }
        assertEquals(second, (title as android.widget.TextView).text.toString())
    }

    /**
     * The audio pane's user presets through its own views: the add button opens the save window with the default name; a typed name saves the clip's filters
     * as a preset; the user tab shows it, a long press opens its menu, whose rename window renames it (typed name,
     * keyboard Done), a tap applies its filters, and the menu's delete with the confirm dialog deletes it.
     */
    @Test
    fun theClipsFiltersAreSavedAsAUserPresetRenamedAppliedAndDeleted() {
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(
                LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))),
                LumaTrack(level = -1, assetList = listOf(audio(3, 0), audio(4, 4000))),
            ),
            tapId = 4,
            byHand = false,
        )
        val editor = screen as GarvaToFragment
        val pane = editor.childFragmentManager.fragments.single { it is AudioFiltersFragment } as AudioFiltersFragment
        val viewModel = pane.viewModel as AudioFiltersViewModel
        val binding = pane.binding as FragmentAudioFiltersBinding
        fun clipFilters() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 4 }
            .effectList.filterIsInstance<Effect.Audio>().single().assets.map { it.startEffect }
        fun userPresets() = viewModel.state.audioFilterThumbModels.map { it.audioFilter }.filterIsInstance<AudioFilter.UserFilter>()
        fun shownTiles() = pane.presetsAdapter.currentList.map { (it as AudioFilterThumbModel).audioFilter }
        waitFor { viewModel.getSettingsItems().size == 4 }

        // The add button opens the save window; a typed name and its save button store the preset.
        binding.ivAddAudioUserPresets.performClick()
        val save = pane.saveUserPresetWindow
        waitFor { save.isAttachedToWindow }
        assertEquals(activity.getString(R.string.audio_filters__new_preset_name_text), save.findViewById<android.widget.EditText>(R.id.et_edit_text).text.toString())
        save.findViewById<android.widget.EditText>(R.id.et_edit_text).setText("Loud")
        save.findViewById<View>(R.id.ivSavePreset).performClick()
        waitFor { userPresets().any { it.name == "Loud" } }
        val loud = userPresets().single { it.name == "Loud" }

        // The user tab shows the user presets only.
        assertTrue(shownTiles().none { it is AudioFilter.UserFilter })
        binding.ivAudioUserPreset.performClick()
        waitFor { shownTiles().isNotEmpty() && shownTiles().all { it is AudioFilter.UserFilter } }
        assertTrue(binding.userTab.isSelected && !binding.audioTab.isSelected)
        val tiles = binding.rvAudioFilter
        fun tile(name: String): View {
            fun position() = shownTiles().indexOfFirst { (it as AudioFilter.UserFilter).name == name }
            waitFor { position() >= 0 && tiles.findViewHolderForAdapterPosition(position()) != null }
            return tiles.findViewHolderForAdapterPosition(position())!!.itemView
        }

        // A long press opens the preset's menu; its rename opens the rename window with the name.
        tile("Loud").performLongClick()
        val menu = pane.userPresetMenu
        waitFor { menu.isAttachedToWindow }
        menu.findViewById<View>(R.id.tvRename).performClick()
        val rename = pane.renamePresetWindow
        waitFor { rename.isAttachedToWindow }
        val field = rename.findViewById<android.widget.EditText>(R.id.et_edit_text)
        assertEquals("Loud", field.text.toString())
        field.setText("Quiet")
        ClipEditorSteps.settle(100)
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        waitFor { userPresets().any { it.name == "Quiet" } && !rename.isAttachedToWindow }
        assertEquals(listOf("Quiet"), userPresets().map { it.name })

        // The volume dragged down; a tap on the tile puts the preset's filters back on the clip (AudioFiltersAction 7:
        // the preset's filters, not the preset itself).
        fun volume() = (clipFilters().single { it is AudioFilter.Volume } as AudioFilter.Volume).volume
        val saved = volume()
        dragLeft(rowView(binding.rvAudioSettings, viewModel, AudioFilter.Volume::class.java, R.id.volume).findViewById(R.id.seekBar))
        waitFor { volume() != saved }
        assertTrue(volume() < saved)
        tile("Quiet").performClick()
        waitFor { volume() == saved }
        assertEquals(saved, volume(), 0f)
        assertTrue(clipFilters().none { it is AudioFilter.UserFilter })

        // The menu's delete asks first; the dialog's Delete removes the preset.
        tile("Quiet").performLongClick()
        waitFor { menu.isAttachedToWindow }
        menu.findViewById<View>(R.id.tvDelete).performClick()
        val confirm = activity.getString(R.string.user_presets__delete_preset_subtitle)
        fun confirmDialog() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>()
            .lastOrNull { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == confirm }
        waitFor { confirmDialog() != null }
        confirmDialog()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { userPresets().none { it.id == loud.id } }
        assertTrue(userPresets().isEmpty())
    }

    /**
     * The pan row's show/hide (its show/hide layout, FilterItemClickListener 3 -> AudioFilterCallback 4) hides the clip's pan,
     * the other filters kept, and the row shows its hidden mark; a second tap shows it again. (The tap changed nothing:
     * the helper set the open flag, which the list comparison left out, and the rows kept their first enabled flag.)
     */
    @Test
    fun thePanRowsShowHideHidesAndShowsTheClipsPan() {
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(
                LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))),
                LumaTrack(level = -1, assetList = listOf(audio(3, 0), audio(4, 4000))),
            ),
            tapId = 4,
            byHand = false,
        )
        val pane = (screen as GarvaToFragment).childFragmentManager.fragments.single { it is AudioFiltersFragment } as AudioFiltersFragment
        val viewModel = pane.viewModel as AudioFiltersViewModel
        val rows = (pane.binding as FragmentAudioFiltersBinding).rvAudioSettings
        fun enabled() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 4 }
            .effectList.filterIsInstance<Effect.Audio>().single().assets.map { it.startEffect }.associate { it.javaClass.simpleName to it.isFilterEnabled }
        waitFor { viewModel.getSettingsItems().size == 4 }
        assertEquals(true, enabled()["Pan"])
        rowView(rows, viewModel, AudioFilter.Pan::class.java, R.id.audioShowHideLayout).performClick()
        fun hiddenMark() = rowView(rows, viewModel, AudioFilter.Pan::class.java, R.id.ivDisabled).isShown
        waitFor { enabled()["Pan"] == false && hiddenMark() }
        assertEquals(mapOf("Configuration" to true, "Pan" to false, "Volume" to true, "GraphicEQ" to true), enabled())
        assertTrue(hiddenMark())
        rowView(rows, viewModel, AudioFilter.Pan::class.java, R.id.audioShowHideLayout).performClick()
        waitFor { enabled()["Pan"] == true }
        assertEquals(true, enabled()["Pan"])
    }

    /**
     * A limiter put on the clip by its tile and hidden by its row's show/hide, then its row opened and its attack slider
     * moved: the new attack is stored and the limiter is shown again, as every other slider of the pane does.
     */
    @Test
    fun theLimitersAttackSliderShowsAHiddenLimiterAgain() {
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(
                LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))),
                LumaTrack(level = -1, assetList = listOf(audio(3, 0), audio(4, 4000))),
            ),
            tapId = 4,
            byHand = false,
        )
        val pane = (screen as GarvaToFragment).childFragmentManager.fragments.single { it is AudioFiltersFragment } as AudioFiltersFragment
        val viewModel = pane.viewModel as AudioFiltersViewModel
        val binding = pane.binding as FragmentAudioFiltersBinding
        val rows = binding.rvAudioSettings
        fun limiter() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 4 }
            .effectList.filterIsInstance<Effect.Audio>().single().assets.map { it.startEffect }.filterIsInstance<AudioFilter.Limiter>().singleOrNull()
        fun tile() = pane.presetsAdapter.currentList.indexOfFirst { (it as AudioFilterThumbModel).audioFilter is AudioFilter.Limiter }
        waitFor { viewModel.getSettingsItems().size == 4 && tile() >= 0 }
        val tiles = binding.rvAudioFilter
        tiles.scrollToPosition(tile())
        waitFor { tiles.findViewHolderForAdapterPosition(tile()) != null }
        tiles.findViewHolderForAdapterPosition(tile())!!.itemView.performClick()
        waitFor { limiter() != null && viewModel.getSettingsItems().any { it.audioFilter is AudioFilter.Limiter } }

        rowView(rows, viewModel, AudioFilter.Limiter::class.java, R.id.audioShowHideLayout).performClick()
        waitFor { limiter()!!.isEnabled == false && rowView(rows, viewModel, AudioFilter.Limiter::class.java, R.id.ivDisabled).isShown }
        assertEquals(false, limiter()!!.isEnabled)
        rowView(rows, viewModel, AudioFilter.Limiter::class.java, R.id.audioToggleLayout).performClick()
        waitFor { viewModel.getSettingsItems().single { it.audioFilter is AudioFilter.Limiter }.audioFilter.isFilterExpanded }
        // The slider's own callbacks, as its seek bar calls them on a drag (the limiter layout gives its seek bars no
        // range, so a drag can't move them).
        val slider = rowView(rows, viewModel, AudioFilter.Limiter::class.java, R.id.limiterAttackTime) as com.pelnodor.luma.widget.filters.FilterSliderView
        slider.onStartTrackingTouch!!.invoke()
        slider.onProgressChanged!!.invoke(0.5f)
        slider.onStopTrackingTouch!!.invoke(0.5f)
        waitFor { limiter()!!.attackTime == 0.5f }
        assertEquals(0.5f, limiter()!!.attackTime, 0f)
        assertEquals(true, limiter()!!.isEnabled)
    }

    /**
     * A clip stored with its volume lowered (-12), its row opened by a tap and dragged: the row's reset button puts the
     * volume of the Volume preset (0) back on the clip (AudioFiltersAction 1), not the value the clip was opened with.
     */
    @Test
    fun theRowsResetPutsTheDefaultVolumeBack() {
        val lowered = audio(4, 4000).also { clip ->
            clip.effectList = clip.effectList.map { effect ->
                Effect.Audio((effect as Effect.Audio).assets.map {
                    val filter = it.startEffect
                    if (filter is AudioFilter.Volume) AudioFilterAsset.cast(it.copy(startEffect = filter.copy(volume = -12f), endEffect = filter.copy(volume = -12f))) else it
                })
            }
        }
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(
                LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))),
                LumaTrack(level = -1, assetList = listOf(audio(3, 0), lowered)),
            ),
            tapId = 4,
            byHand = false,
        )
        val pane = (screen as GarvaToFragment).childFragmentManager.fragments.single { it is AudioFiltersFragment } as AudioFiltersFragment
        val viewModel = pane.viewModel as AudioFiltersViewModel
        val rows = (pane.binding as FragmentAudioFiltersBinding).rvAudioSettings
        fun volume() = (ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 4 }
            .effectList.filterIsInstance<Effect.Audio>().single().assets.map { it.startEffect }.single { it is AudioFilter.Volume } as AudioFilter.Volume).volume
        waitFor { viewModel.getSettingsItems().size == 4 }
        assertEquals(-12f, volume(), 0f)
        val default = 0f
        rowView(rows, viewModel, AudioFilter.Volume::class.java, R.id.audioToggleLayout).performClick()
        waitFor { viewModel.getSettingsItems().single { it.audioFilter is AudioFilter.Volume }.audioFilter.isFilterExpanded }
        dragLeft(rowView(rows, viewModel, AudioFilter.Volume::class.java, R.id.volume).findViewById(R.id.seekBar))
        waitFor { volume() != -12f }
        val reset = rowView(rows, viewModel, AudioFilter.Volume::class.java, R.id.ivReset)
        waitFor { reset.isShown }
        reset.performClick()
        waitFor { volume() == default }
        assertEquals(default, volume(), 0f)
    }

    /**
     * The configuration row's channels and audio track popups (AudioFiltersAction 22) list their choices, titled as the
     * row titles them; a picked row is stored in the clip's configuration and shown in the row.
     */
    @Test
    fun theConfigurationRowsChannelsAndTrackPopupsStoreThePick() {
        val track = { i: Int -> com.pelnodor.luma.domain.entity.AudioTrackItem(i, "audio/mp4a-latm", 2, 48000, "und", 2, DomainExtractorType.Native, false) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(
                LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))),
                LumaTrack(level = -1, assetList = listOf(audio(3, 0), audio(4, 4000).copy(audioTrackList = listOf(track(0), track(1))).also { it.effectList = audio(4, 4000).effectList })),
            ),
            tapId = 4,
            byHand = false,
        )
        val pane = (screen as GarvaToFragment).childFragmentManager.fragments.single { it is AudioFiltersFragment } as AudioFiltersFragment
        val viewModel = pane.viewModel as AudioFiltersViewModel
        val rows = (pane.binding as FragmentAudioFiltersBinding).rvAudioSettings
        fun configuration() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 4 }
            .effectList.filterIsInstance<Effect.Audio>().single().assets.map { it.startEffect }.filterIsInstance<AudioFilter.Configuration>().single()
        fun view(id: Int) = rowView(rows, viewModel, AudioFilter.Configuration::class.java, id)
        waitFor { viewModel.getSettingsItems().size == 4 }
        view(R.id.audioToggleLayout).performClick()
        waitFor { viewModel.getSettingsItems().single { it.audioFilter is AudioFilter.Configuration }.audioFilter.isFilterExpanded }

        /** Taps the row titled [title] in [popup], once it shows its rows. */
        fun pick(popup: ui.singleselect.SingleSelectionPopup, title: String) {
            fun list() = (popup.smallBinding ?: popup.binding)?.recyclerView
            fun row() = list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }
                .firstOrNull { it.findViewById<android.widget.TextView>(R.id.tv_item_text)?.text?.toString() == title } }
            waitFor { row() != null }
            assertTrue("no row $title", row() != null)
            row()!!.performClick()
        }
        view(R.id.tvSelectedChannel).performClick()
        pick(pane.channelsTypePopupLazy.value, "Fill from left")
        waitFor { configuration().channelsType == com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType.FillFromLeft }
        assertEquals(com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType.FillFromLeft, configuration().channelsType)

        view(R.id.tvSelectedAudioTrack).performClick()
        pick(pane.channelPopupLazy.value, "Audio track 2")
        waitFor { configuration().audioTrackId == 2 }
        assertEquals(2, configuration().audioTrackId)
        fun shownTrack(): String? {
            val position = viewModel.getSettingsItems().indexOfFirst { it.audioFilter is AudioFilter.Configuration }
            rows.scrollToPosition(position)
            return rows.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<android.widget.TextView>(R.id.tvSelectedAudioTrack)?.text?.toString()
        }
        waitFor { shownTrack() == "Audio track 2" }
        assertEquals("Audio track 2", shownTrack())
    }

    /**
     * On the default screen the audio pane's first preset tile, touched where it is shown, puts its filter on the clip,
     * and the open volume row's slider, dragged where it is shown, lowers the clip's volume (the rows list took the whole
     * pane, so the tabs and tiles lay 0 px high below the screen; the slider's bar was 0 px high).
     */
    @Test
    fun aTileAndTheVolumeSliderTouchedOnTheScreenAreStoredOnTheClip() {
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(
                LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), ClipEditorSteps.title(2, 4000))),
                LumaTrack(level = -1, assetList = listOf(audio(3, 0), audio(4, 4000))),
            ),
            tapId = 4,
            byHand = false,
        )
        val pane = (screen as GarvaToFragment).childFragmentManager.fragments.single { it is AudioFiltersFragment } as AudioFiltersFragment
        val viewModel = pane.viewModel as AudioFiltersViewModel
        val binding = pane.binding as FragmentAudioFiltersBinding
        fun clipFilters() = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 4 }
            .effectList.filterIsInstance<Effect.Audio>().single().assets.map { it.startEffect }
        // The first tile of a kind the clip lacks, swiped into view.
        fun at() = pane.presetsAdapter.currentList.indexOfFirst { (it as AudioFilterThumbModel).audioFilter.javaClass !in clipFilters().map { f -> f.javaClass } }
        waitFor { viewModel.getSettingsItems().size == 4 && at() >= 0 }
        val tiles = binding.rvAudioFilter
        val at = at()
        val tile = (pane.presetsAdapter.currentList[at] as AudioFilterThumbModel).audioFilter.keyName
        tiles.scrollToPosition(at)
        waitFor { tiles.findViewHolderForAdapterPosition(at) != null }
        ClipEditorSteps.settle(500)
        ClipEditorSteps.touch(activity, tiles.findViewHolderForAdapterPosition(at)!!.itemView)
        waitFor { clipFilters().any { it.keyName == tile } }
        assertTrue(clipFilters().any { it.keyName == tile })

        fun volume() = clipFilters().filterIsInstance<AudioFilter.Volume>().single().volume
        val before = volume()
        ClipEditorSteps.settle(500)
        val bar = rowView(binding.rvAudioSettings, viewModel, AudioFilter.Volume::class.java, R.id.volume).findViewById<SeekBar>(R.id.seekBar)
        ClipEditorSteps.touch(activity, bar, -bar.width * 0.3f)
        waitFor { volume() != before }
        assertTrue(volume() < before)
    }
}
