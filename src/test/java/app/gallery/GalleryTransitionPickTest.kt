/*
 * Four Robolectric tests of the gallery's Transitions source. Each stores a project with two 4000
 * ms titles on level 0 straight into the project data store, opens it by tapping it in the project
 * list, and switches the gallery to transitions through openTransitions. Two tests put a cross
 * dissolve between the titles, once selected and once not, and check whether a tapped effect
 * replaces it in the editor's project and in the store; the third inserts a picked effect at the
 * cut with the player's insert button; the fourth renames an effect and finds it by search. State
 * is read from the gallery, editor and player view models, with the local waitFor stepping the
 * main looper between checks.
 */
package app.gallery

import app.exportimport.ExportRun
import android.os.Bundle
import android.os.Looper
import app.media3.LumaProjectRepo
import app.project.ProjectViewModel
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.TransitionEffect
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The transition pick as a new user makes it: behind the licence check a project opened from the list holds two
 * clips with a cross dissolve between them, selected on the storyline; the gallery's media source window switches
 * to the transitions, whose list holds the built-in effects; a tap on an effect puts it in the selected
 * transition's slot, and the project is stored so, and the player's insert flag follows the selected item. A second tap
 * on the effect just picked clears the pick.
 */
@RunWith(AppProcessTestRunner::class)
class GalleryTransitionPickTest {

    /**
     * Polls done() for up to 60 s, advancing the main looper 10 ms and sleeping 10 ms each round;
     * it returns without failing on timeout, so the following assertion reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** The gallery's source button pressed and the Transitions row of its media sources window tapped. */
    private fun openTransitions(gallery: GalleryFragment) {
        val viewModel = gallery.viewModel as GalleryViewModel
        gallery.binding.ivSelectedSource.performClick()
        // The tap below waits for both the view model's open window state and the popup actually
        // showing.
        waitFor { viewModel.state.mediaSourceWindowState is MediaSourceWindowState.WindowOpen && gallery.mediaSourceWindow.popupWindow.isShowing }
        val sources = (viewModel.state.mediaSourceWindowState as MediaSourceWindowState.WindowOpen).allMediaSourcesState
        // single fails unless the in-use sources hold exactly one Transition entry.
        gallery.tapMediaSource(sources.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Transition })
    }

    /**
     * The frame rate of a default Project, given to every asset so they match projects built from
     * Project defaults.
     */
    private val frameRate = Project().frameRateType

    /**
     * Builds a 4000 ms title whose model has no layers and is named "t" plus the id; title(1, 0L)
     * and title(2, 4000L) sit end to end, making a cut at 4000.
     */
    private fun title(id: Int, start: Long) = MediaAsset.Title(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = start,
        projectFrameRate = frameRate, titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    )

    @Test
    fun aTappedEffectTakesTheSelectedTransitionsPlace() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        val projects = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val list = projects.viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        // The cross dissolve starts at 3500 and lasts 1000 ms, so it spans 3500 to 4500, centred
        // on the cut at 4000; isSelected marks it as the storyline's selected transition.
        val cut = MediaAsset.Transition(
            id = 10, origDuration = 1000L, duration = 1000L, origStartPosition = 3500L, origTrimPosition = 1000L,
            projectFrameRate = frameRate, transitionEffect = TransitionEffect.CrossDissolve(), isSelected = true,
        )
        // The transition lies between the two titles in the asset list and is also set as the
        // second title's startTransition.
        val clips = listOf(title(1, 0L), cut, title(2, 4000L).apply { startTransition = cut })
        // addProject returns the new project's id, used to tap it in the list and to confirm the
        // editor opened it.
        val id = runBlocking { store.addProject(Project(name = "Cuts", trackList = listOf(LumaTrack(level = 0, assetList = clips)))) }
        ExportRun.tapProject(projects, id)
        waitFor { gallery.editorViewModel.currentState().project?.id == id }

        openTransitions(gallery)
        fun effects() = viewModel.state.galleryList.filterIsInstance<GalleryModel.Transition.Effect>()
        // Waits for more than two effects, then checks that Dip and Flash are among them.
        waitFor { effects().size > 2 }
        assertTrue(effects().map { it.effect.name }.containsAll(listOf(TransitionEffect.Dip().name, TransitionEffect.Flash().name)))

        // placed() reads the editor's project; single fails if a tap added or removed a transition
        // instead of changing the one in place.
        fun placed() = gallery.editorViewModel.currentState().project!!.trackList[0].assetList.filterIsInstance<MediaAsset.Transition>().single()
        // stored() reads the store's current project and is null when any step is missing;
        // singleOrNull gives null instead of throwing when there isn't exactly one transition.
        fun stored() = runBlocking { store.currentProject.first() }?.trackList?.get(0)?.assetList?.filterIsInstance<MediaAsset.Transition>()?.singleOrNull()
        // Dip then Flash in turn, so the second pick replaces an effect the test itself placed.
        for (pick in listOf(TransitionEffect.Dip().id, TransitionEffect.Flash().id)) {
            tapRow(gallery, 1, effects().single { it.effect.id == pick })
            // The loop moves on only after both the editor's project and the store carry the pick.
            waitFor { placed().transitionEffect.id == pick && stored()?.transitionEffect?.id == pick }
            assertEquals(pick, placed().transitionEffect.id)
            assertEquals(pick, stored()?.transitionEffect?.id)
            // The gallery state also records the pick as its current effect.
            assertEquals(pick, viewModel.state.currentTransitionEffect?.id)
            // The gallery's list handler lets the player's insert button insert while an item is selected.
            waitFor { gallery.playerViewModel.currentState().isInsertClipButtonEnabled }
            assertTrue(gallery.playerViewModel.currentState().isInsertClipButtonEnabled)
        }
        // After two swaps the slot keeps the original cut's 3500 start and 1000 duration: only the
        // effect was changed.
        assertEquals(3500L, placed().startPosition)
        assertEquals(1000L, placed().duration)

        // The effect just picked and previewed, tapped again: the pick is cleared, the project keeps it.
        waitFor { viewModel.state.previewiedId != null && effects().single { it.effect.id == TransitionEffect.Flash().id }.effect.isSelected }
        tapRow(gallery, 1, effects().single { it.effect.id == TransitionEffect.Flash().id })
        // Waits for the gallery to drop its current effect; the previewed id is checked as cleared
        // too.
        waitFor { viewModel.state.currentTransitionEffect == null }
        assertNull(viewModel.state.currentTransitionEffect)
        assertNull(viewModel.state.previewiedId)
        waitFor { !gallery.playerViewModel.currentState().isInsertClipButtonEnabled }
        assertFalse(gallery.playerViewModel.currentState().isInsertClipButtonEnabled)
        // The project still holds Flash, so clearing the pick changes only the gallery's state,
        // not the placed transition.
        assertEquals(TransitionEffect.Flash().id, placed().transitionEffect.id)
    }

    /** With no transition selected on the storyline the pick is shown in the gallery and the project keeps its transition. */
    @Test
    fun withoutASelectedTransitionTheProjectKeepsItsOwn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        val projects = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val list = projects.viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        // The same cut as in the first test, but not selected.
        val cut = MediaAsset.Transition(
            id = 10, origDuration = 1000L, duration = 1000L, origStartPosition = 3500L, origTrimPosition = 1000L,
            projectFrameRate = frameRate, transitionEffect = TransitionEffect.CrossDissolve(),
        )
        val clips = listOf(title(1, 0L), cut, title(2, 4000L).apply { startTransition = cut })
        val id = runBlocking { store.addProject(Project(name = "Cuts", trackList = listOf(LumaTrack(level = 0, assetList = clips)))) }
        ExportRun.tapProject(projects, id)
        waitFor { gallery.editorViewModel.currentState().project?.id == id }
        openTransitions(gallery)
        fun effects() = viewModel.state.galleryList.filterIsInstance<GalleryModel.Transition.Effect>()
        waitFor { effects().size > 2 }

        tapRow(gallery, 1, effects().single { it.effect.id == TransitionEffect.Dip().id })
        // Runs the main looper 500 ms past the tap so a replacement, if one were made, would
        // already show in the check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitFor { viewModel.state.currentTransitionEffect?.id == TransitionEffect.Dip().id }
        assertEquals(TransitionEffect.Dip().id, viewModel.state.currentTransitionEffect?.id)
        val placed = gallery.editorViewModel.currentState().project!!.trackList[0].assetList.filterIsInstance<MediaAsset.Transition>().single()
        // The editor's transition stays a cross dissolve although Dip is the gallery's current
        // effect.
        assertEquals(TransitionEffect.CrossDissolve().id, placed.transitionEffect.id)
    }

    /**
     * With no transition selected, a picked effect lights the player's insert button; its tap puts the effect at the
     * cut under the playhead (the editor's insert route for a transition), linked to both clips, and stores it.
     */
    @Test
    fun theInsertButtonPutsThePickedEffectAtTheCutUnderThePlayhead() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val player = screen.childFragmentManager.findFragmentById(R.id.layPlayer) as com.pelnodor.luma.ui.screens.player.PlayerFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        val projects = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val list = projects.viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        // No transition this time: the two titles meet at 4000 with nothing between them.
        val id = runBlocking { store.addProject(Project(name = "Cuts", trackList = listOf(LumaTrack(level = 0, assetList = listOf(title(1, 0L), title(2, 4000L)))))) }
        ExportRun.tapProject(projects, id)
        waitFor { gallery.editorViewModel.currentState().project?.id == id }
        // The project is tapped a second time once open; the wait below is for the editor's
        // project list player state to become Project.
        ExportRun.tapProject(projects, id)
        waitFor { gallery.editorViewModel.currentState().projectListPlayerState == app.projects2.ProjectListPlayerState.Project }
        // The player's jump-forward button takes the playhead to the cut (PlayerFragmentLambda 3).
        val jump = player.binding.btnJumpForward
        // A down and an up event 50 ms apart at (1, 1) are dispatched to the button as one touch.
        val down = android.os.SystemClock.uptimeMillis()
        jump.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        jump.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        // The playhead lands on the cut at 4000, where title 1 ends and title 2 begins.
        waitFor { gallery.editorViewModel.currentState().currentPositionMs == 4000L }
        openTransitions(gallery)
        fun effects() = viewModel.state.galleryList.filterIsInstance<GalleryModel.Transition.Effect>()
        waitFor { effects().size > 2 }
        tapRow(gallery, 1, effects().single { it.effect.id == TransitionEffect.Dip().id })
        waitFor { gallery.playerViewModel.currentState().isInsertClipButtonEnabled }

        player.binding.btnInsertClip.performClick()
        // stored() loads the project by id on each call; the !! fails if the store no longer holds
        // it.
        fun stored() = runBlocking { store.getProjectById(id) }!!.trackList.single { it.level == 0 }.assetList
        waitFor { stored().any { it is MediaAsset.Transition } }
        val placed = stored().filterIsInstance<MediaAsset.Transition>().single()
        assertEquals(TransitionEffect.Dip().id, placed.transitionEffect.id)
        // The transition is centred on the playhead: start plus half its duration equals 4000, so
        // a 1000 ms transition would start at 3500.
        assertEquals(4000L, placed.startPosition + placed.duration / 2)
        // Linked on both sides: title 2's startTransition and, next, title 1's endTransition both
        // carry the new transition's id.
        assertEquals(placed.id, stored().single { it.id == 2 }.startTransition?.id)
        assertEquals(placed.id, stored().single { it.id == 1 }.endTransition?.id)
    }

    /**
     * A picked effect renamed from the selected-media window: the list shows the new name (the cached transitions are
     * followed while the source shows: MediaTransitionTask) and the search finds the effect by it.
     */
    @Test
    fun aRenamedEffectShowsItsNewNameAndIsFoundByIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        val projects = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val list = projects.viewModel as ProjectViewModel
        val store = (list.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        // Two titles and no transition; this test needs only the gallery list and its search.
        val id = runBlocking { store.addProject(Project(name = "Cuts", trackList = listOf(LumaTrack(level = 0, assetList = listOf(title(1, 0L), title(2, 4000L)))))) }
        ExportRun.tapProject(projects, id)
        waitFor { gallery.editorViewModel.currentState().project?.id == id }
        openTransitions(gallery)
        fun effects() = viewModel.state.galleryList.filterIsInstance<GalleryModel.Transition.Effect>()
        waitFor { effects().size > 2 }
        tapRow(gallery, 1, effects().single { it.effect.id == TransitionEffect.Dip().id })
        // Dip is made the current effect before the selected-media window is opened.
        waitFor { viewModel.state.currentTransitionEffect?.id == TransitionEffect.Dip().id }

        gallery.binding.ivImportMedia.performClick()
        waitFor { gallery.selectedGalleryMediaWindow.popupWindow.isShowing }
        // fifthText opens the rename dialog, which the next line waits for.
        gallery.selectedGalleryMediaWindow.binding.fifthText.performClick()
        waitFor { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Depth-first search for the dialog's first EditText, null when the tree holds none.
        fun edit(view: android.view.View): android.widget.EditText? = view as? android.widget.EditText
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { edit(group.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText("Fade to black")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // name() finds the effect by id, since its name is what changes.
        fun name() = effects().single { it.effect.id == TransitionEffect.Dip().id }.effect.name
        waitFor { name() == "Fade to black" }
        assertEquals("Fade to black", name())

        // "black" matches only part of the new name, and the wait needs exactly one effect left
        // after filtering.
        gallery.binding.etSearchMedia.setText("black")
        waitFor { effects().size == 1 }
        // The one effect left is the renamed Dip, shown under its new name.
        assertEquals(listOf("Fade to black"), effects().map { it.effect.name })
    }
}
