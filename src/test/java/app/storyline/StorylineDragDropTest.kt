/*
 * Robolectric tests that drive drag-and-drop on the storyline the way the system would deliver it.
 * Each test builds MainActivity, stores a project through the project list's data store and opens
 * it with two taps on its row. It then holds a press on a clip or gallery tile until the storyline
 * fragment's dndHelper reports an active drag, and feeds hand-built DragEvents to the window's
 * decor view: STARTED, ten LOCATION steps with the main looper advanced between them, DROP and
 * ENDED, followed by a touch UP. Results are polled with waitFor and read from the stored project,
 * the rows' child views, or the replace dialog found through ShadowDialog. The drag events carry
 * the dndHelper's currentDrag as their state, so it is read only after isDragActive turns true.
 */
package app.storyline

import app.gallery.tapMediaSource
import app.garvato.ClipEditorSteps
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.editor3.EditorViewModel
import app.media3.LumaProjectRepo
import app.preview3.ProjectFragment
import app.project.ProjectViewModel
import app.projects2.ProjectListPlayerState
import app.ui.binding.StorylineBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.ClipAttrs
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.TransitionEffect
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import androidx.core.view.children
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel

/**
 * Drag-drop on the storyline as a finger does it, on a project opened from the project list: a press held on a clip
 * lifts it (StorylineAssetView's long tap -> StorylineEventHandler 1 -> assetDropCoroutine -> the system drag), the
 * drag's events reach the window (StoryLineDragListener), and the drop stores the clip at its new place.
 */
@RunWith(AppProcessTestRunner::class)
// A display wide enough to show the rows' clips whole (they start 3000 px in; the timeline's width leaves it no scroll);
// clips are drawn at 210 px a second (30 fps x 7, zoom 1), so the set-ups use clips of a few seconds at most.
@Config(qualifiers = "w4000dp-mdpi")
class StorylineDragDropTest {

    /**
     * Polls [done] for up to 60 s, advancing the main looper 10 ms and sleeping 10 ms of real time
     * per round so work finishing off the main thread (such as data store writes) can land. On
     * timeout it returns quietly, so the assertion that follows each call is what reports the
     * failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Builds a title clip whose duration, original duration and trim position all equal [length],
     * starting at [start] at 30 fps. [id] serves as both the clip id and the title model id. The
     * tests' expected positions treat its end as start + length, so title(2, 1000L, 1000L) spans
     * 1000 to 2000.
     */
    private fun title(id: Int, start: Long, length: Long = 4000L) = MediaAsset.Title(
        id = id, origDuration = length, duration = length, origTrimPosition = length, origStartPosition = start,
        projectFrameRate = FrameRateType.FrameRate30,
        titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    )

    /**
     * The drop reads the finger against the tracks' scroll (the timeline), which holds the rows; the ends
     * below were measured when it lay empty at the window's left edge: they move by its left edge to drop where they did.
     */
    private fun lead(storyline: StorylineFragment) = IntArray(2).also { (storyline.binding as StorylineBinding).timeline.getLocationInWindow(it) }[0]

    /** The event the system hands the window during a drag (DragEvent has no public constructor). */
    private fun dragEvent(action: Int, x: Float, y: Float, state: Any?): DragEvent {
        // Picks the obtain overload with the most parameters, so the single rule below can fill
        // every argument by its type.
        val obtain = DragEvent::class.java.declaredMethods.filter { it.name == "obtain" }.maxBy { it.parameterCount }
        // Setting the method accessible lets reflection call it even though it is not part of the
        // public API.
        obtain.isAccessible = true
        // Counters that let the first int and the first two floats be told apart from later
        // parameters of the same type.
        var ints = 0
        var floats = 0
        val args = obtain.parameterTypes.map { type ->
            when (type) {
                // Only the first int parameter gets the action; every later int is 0.
                Int::class.javaPrimitiveType -> if (ints++ == 0) action else 0
                // The first float is x and the second is y, both in window coordinates; any
                // further float is 0.
                Float::class.javaPrimitiveType -> when (floats++) { 0 -> x; 1 -> y; else -> 0f }
                // Every boolean parameter is true only for ACTION_DROP and false for the other
                // actions.
                Boolean::class.javaPrimitiveType -> action == DragEvent.ACTION_DROP
                // Only parameters declared exactly as Object receive [state]; other reference
                // types such as clip data or descriptions are passed as null.
                Any::class.java -> state
                else -> null
            }
        }
        // obtain is static, so it is invoked with a null receiver.
        return obtain.invoke(null, *args.toTypedArray()) as DragEvent
    }

    /**
     * Three titles (1 s, 1 s, [length3] ms: wide enough for a replace hint) stored and opened by two clicks in the project list; a press held on
     * clip 3 lifts it, the system drag moves it by [dx] px in 10 steps and drops it. Gives the stored clips' reader.
     */
    private fun dragThirdClip(length3: Long, dx: (clipWidth: Int) -> Float): Pair<MainActivity, () -> List<MediaAsset>> {
        // Each call starts a fresh activity; setup runs it through the lifecycle to resumed.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        // The project list fragment's view appears only once the screen behind the start-up check
        // is shown, so this wait must come before the store is reached.
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val listModel = (screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        // The project data store is reached through the project list's new-project interactor; the
        // returned reader reads from this same store.
        val store = (listModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        // Stores the clips end to end on the main track: 0 to 1000, 1000 to 2000, and 2000 to 2000
        // + length3.
        val id = runBlocking {
            store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0,
                assetList = listOf(title(1, 0L, 1000L), title(2, 1000L, 1000L), title(3, 2000L, length3))))))
        }
        val editor = screen.viewModel as EditorViewModel
        // The first tap loads the project into the editor state and the second opens it; each tap
        // waits for its effect before the next.
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().project?.id == id }
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        val rows = (storyline.binding as StorylineBinding).assetContainer
        val frame = (storyline.binding as StorylineBinding).storylineLayout
        // Waits until row 0 has laid out all three clip views and the layout has a height, so the
        // positions and widths read below are real.
        waitFor { rows.childCount > 0 && (rows.getChildAt(0) as ViewGroup).childCount == 3 && frame.height > 0 }
        // The third child of the first row is clip 3, because the rows keep the stored start
        // order.
        val clip = (rows.getChildAt(0) as ViewGroup).getChildAt(2)
        // The press lands at the clip's centre, in the clip's own coordinates.
        val cx = clip.width / 2f
        val cy = clip.height / 2f
        // Only ACTION_DOWN is sent. The press stays held while waitFor advances the looper past
        // the long-tap delay, and that long tap is what starts the drag.
        clip.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, cx, cy, 0))
        val drag = storyline.dndHelper
        // The drag state exists only after the long tap has run, so currentDrag must not be read
        // before this wait.
        waitFor { drag.isDragActive }
        val window = activity.window.decorView
        // Turns the clip's centre into window coordinates, the coordinate space the decor view's
        // drag events use.
        val at = IntArray(2).also { clip.getLocationInWindow(it) }
        val x = at[0] + cx
        val y = at[1] + cy
        // The finger's end x is the start plus [dx] of clip 1's width, shifted by the timeline's
        // left edge in the window. With 1 s clips at 210 px a second, dx = -1.5w gives -315 px.
        val to = x + dx((rows.getChildAt(0) as ViewGroup).getChildAt(0).width) + lead(storyline)
        val state = drag.currentDrag
        // Every event carries the same y, so the drag stays on the main track's row.
        fun send(action: Int, px: Float) = window.dispatchDragEvent(dragEvent(action, px, y, state))
        send(DragEvent.ACTION_DRAG_STARTED, x)
        // Ten LOCATION events move the finger linearly toward the target; step 5 sits halfway.
        // Advancing the looper 20 ms after each one lets the drag listener's posted work run.
        for (step in 1..10) {
            send(DragEvent.ACTION_DRAG_LOCATION, x + (to - x) * step / 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // Confirms the lift: clip 3 has left its row while the drag is still in progress. A drop
        // sent before this point would find the clip still in place.
        waitFor { (rows.getChildAt(0) as ViewGroup).childCount == 2 }
        // A further 400 ms of looper time runs any delayed work posted during the moves before the
        // final location and drop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // The target location is sent again right before DROP, so the last LOCATION the listener
        // sees matches the drop point.
        send(DragEvent.ACTION_DRAG_LOCATION, to)
        send(DragEvent.ACTION_DROP, to)
        send(DragEvent.ACTION_DRAG_ENDED, to)
        // Releases the held press only after the drag has ended.
        clip.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, cx, cy, 0))
        // The reader queries the store on each call and flattens every track, so tests see the
        // state as of that moment rather than a snapshot.
        return activity to { runBlocking { store.getProjectById(id) }!!.trackList.flatMap { it.assetList } }
    }

    /** A clip dropped on the middle of a clip of its length (the replace hint) takes its place. */
    @Test
    fun aClipDroppedOnAClipOfItsLengthReplacesIt() {
        // Clip 3 is 1000 ms, the same length as clip 1, so this drop replaces clip 1 without
        // asking.
        val (_, clips) = dragThirdClip(1000L) { w -> -1.5f * w }
        // The stored project changes off the main thread, so the test waits for clip 1 to
        // disappear before it checks the order.
        waitFor { clips().none { it.id == 1 } }
        // Ordered by start, clip 3 now sits where clip 1 was and clip 2 keeps its place at 1000.
        assertEquals(listOf(3, 2), clips().sortedBy { it.startPosition }.map { it.id })
        assertEquals(0L, clips().first { it.id == 3 }.startPosition)
        assertEquals(1000L, clips().first { it.id == 2 }.startPosition)
    }

    /** After a clip is dropped through the screen its drag label (position and length) is hidden (was: it stayed shown). */
    @Test
    fun theDragLabelIsHiddenAfterTheDrop() {
        val (activity, clips) = dragThirdClip(1000L) { w -> -1.5f * w }
        // Waiting for the replace in the store ensures the drop has been handled before the label
        // is checked.
        waitFor { clips().none { it.id == 1 } }
        // The check accepts either GONE or INVISIBLE.
        assertTrue(activity.findViewById<View>(R.id.dragLabel).visibility != View.VISIBLE)
    }

    /** The replace dialog's choice [item] (a row of its list), once the dialog shows. */
    private fun pickInReplaceDialog(item: Int) {
        // The lambda searches again on each call and picks the last AlertDialog that is showing
        // and has a list. A list is what marks the replace dialog.
        val replaceDialog = { ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().lastOrNull { it.isShowing && it.listView != null } }
        waitFor { replaceDialog() != null }
        val dialog = replaceDialog()!!
        // Clicks row [item] the way the list would, building its view from the adapter; the
        // position and id both equal [item].
        dialog.listView.performItemClick(dialog.listView.adapter.getView(item, null, dialog.listView), item, item.toLong())
        // Runs the click's posted handlers so the chosen action starts before the caller polls the
        // store.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A shorter clip dropped on a clip's replace hint: the dialog asks, its replace choice puts it in that clip's place. */
    @Test
    fun aShorterClipDroppedOnAClipReplacesItOnceTheDialogSaysSo() {
        // A 500 ms clip on a 1000 ms clip is shorter, so the drop opens the dialog instead of
        // replacing at once.
        val (_, clips) = dragThirdClip(500L) { w -> -1.5f * w }
        // Row 0 is the replace choice, as the test's expectations show.
        pickInReplaceDialog(0)
        waitFor { clips().none { it.id == 1 } }
        assertEquals(listOf(3, 2), clips().sortedBy { it.startPosition }.map { it.id })
        assertEquals(0L, clips().first { it.id == 3 }.startPosition)
    }

    /** A longer clip dropped on a clip's replace hint: the dialog's "ripple" row puts it in whole and moves the next clip. */
    @Test
    fun aLongerClipDroppedOnAClipRipplesTheTimelineWhenTheDialogSaysSo() {
        // A 1500 ms clip is longer than clip 1's 1000 ms, which brings up the dialog with a ripple
        // row.
        val (_, clips) = dragThirdClip(1500L) { w -> -1.5f * w }
        val replaceDialog = { ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().lastOrNull { it.isShowing && it.listView != null } }
        waitFor { replaceDialog() != null }
        val rows = replaceDialog()!!.listView.adapter
        // Finds the ripple row by its exact text. single() fails if the text is missing or appears
        // twice, so a renamed string breaks this test.
        pickInReplaceDialog((0 until rows.count).single { rows.getItem(it).toString() == "Replace and ripple the timeline" })
        waitFor { clips().none { it.id == 1 } }
        // Clip 3 fills 0 to 1500 and clip 2 moves from 1000 to 1500, shifted by the 500 ms the new
        // clip is longer.
        assertEquals(listOf(0L to 1500L, 1500L to 2500L), listOf(3, 2).map { id -> clips().single { it.id == id }.let { it.startPosition to it.endPosition } })
    }

    /** The dialog's Cancel: nothing is replaced, the lifted clip is back in the rows where it was. */
    @Test
    fun aCancelledReplaceKeepsTheClips() {
        val (activity, clips) = dragThirdClip(500L) { w -> -1.5f * w }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        val row = (storyline.binding as StorylineBinding).assetContainer.getChildAt(0) as ViewGroup
        // While the dialog is open the lifted clip is still absent from its row.
        assertEquals("clip 3 is lifted", 2, row.childCount)
        // Row 1 is the dialog's cancel choice in this list.
        pickInReplaceDialog(1)
        // Cancelling puts clip 3's view back into the row; the stored starts are then checked
        // unchanged at 0, 1000 and 2000.
        waitFor { row.childCount == 3 }
        assertEquals(3, row.childCount)
        assertEquals(listOf(0L, 1000L, 2000L), listOf(1, 2, 3).map { id -> clips().first { it.id == id }.startPosition })
    }

    /**
     * Multi-selection (the select-mode toggle) with clips 3 and 4 selected on track 1: a press held on clip 4 lifts both
     * (the drag anchors on the leftmost, clip 3), and the drop a clip's width to the right stores both, still end to end.
     */
    @Test
    fun twoSelectedClipsOnTrackOneAreDraggedTogether() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val listModel = (screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        val store = (listModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking {
            // The main track holds clips 1 and 2. Track 1 holds clip 3 (0 to 500) and clip 4 (500
            // to 1000), both stored as selected.
            store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30, trackList = listOf(
                LumaTrack(level = 0, assetList = listOf(title(1, 0L, 1000L), title(2, 1000L, 1000L))),
                LumaTrack(level = 1, assetList = listOf(title(3, 0L, 500L).apply { isSelected = true }, title(4, 500L, 500L).apply { isSelected = true })))))
        }
        val editor = screen.viewModel as EditorViewModel
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().project?.id == id }
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        (storyline.binding as StorylineBinding).selectModeToggle.performClick()
        val rows = (storyline.binding as StorylineBinding).assetContainer
        val frame = (storyline.binding as StorylineBinding).storylineLayout
        // Searches every row for a StorylineAssetView showing the clip id. A width of 0 means the
        // view is not laid out yet, so such views are skipped.
        fun clipView(clip: Int) = (0 until rows.childCount).flatMap { r -> (rows.getChildAt(r) as ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) } } }
            .firstOrNull { (it as? com.pelnodor.luma.ui.custom.StorylineAssetView)?.assetCanNull?.id == clip && it.width > 0 }
        // Besides layout, waits for the toggle to put the view model in MULTI selection mode;
        // without it a hold would lift only the pressed clip.
        waitFor { clipView(4) != null && frame.height > 0 && storyline.viewModel.getSelectMode() == app.scene.SelectionMode.MULTI }

        val clip = clipView(4)!!
        val cx = clip.width / 2f
        val cy = clip.height / 2f
        // The press is on clip 4, yet both selected clips are lifted.
        clip.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, cx, cy, 0))
        val drag = storyline.dndHelper
        waitFor { drag.isDragActive }
        val window = activity.window.decorView
        val at = IntArray(2).also { clip.getLocationInWindow(it) }
        val x = at[0] + cx
        val y = at[1] + cy
        // The finger moves one clip 4 width right. At 210 px a second a 500 ms clip is 105 px
        // wide, shifted by the timeline's left edge as in dragThirdClip.
        val to = x + clip.width + lead(storyline)
        val state = drag.currentDrag
        fun send(action: Int, px: Float) = window.dispatchDragEvent(dragEvent(action, px, y, state))
        send(DragEvent.ACTION_DRAG_STARTED, x)
        for (step in 1..10) {
            send(DragEvent.ACTION_DRAG_LOCATION, x + (to - x) * step / 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // Unlike dragThirdClip, there is no wait for the row to shrink; the test goes straight to
        // the pause and the drop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        send(DragEvent.ACTION_DRAG_LOCATION, to)
        send(DragEvent.ACTION_DROP, to)
        send(DragEvent.ACTION_DRAG_ENDED, to)
        clip.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, cx, cy, 0))

        // Reads only track 1's clips, ordered by start, fresh from the store on each call.
        val trackOne = { runBlocking { store.getProjectById(id) }!!.trackList.filter { it.level == 1 }.flatMap { it.assetList }.sortedBy { it.startPosition } }
        // Clip 3 started at 0, so an empty start 0 shows that the drop has been stored.
        waitFor { trackOne().none { it.startPosition == 0L } }
        assertEquals(listOf(3, 4), trackOne().map { it.id })
        val (three, four) = trackOne()
        assertTrue(three.startPosition > 0L)
        // Both clips moved by the same amount: clip 4 still starts where clip 3 ends, and its 500
        // ms length is unchanged.
        assertEquals(three.endPosition, four.startPosition)
        assertEquals(500L, four.duration)
    }

    /**
     * Multi-selection with clip 4 and the transition between clips 3 and 4 selected: the transition takes both its clips
     * along, and the drop stores each clip once.
     */
    @Test
    fun aSelectedTransitionAndItsSelectedClipAreDraggedOnce() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val listModel = (screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        val store = (listModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        // A 200 ms cross-dissolve stored between clips 3 and 4, selected, and tied to clips 3 and
        // 4 through its ClipAttrs.
        val cut = MediaAsset.Transition(id = 5, origDuration = 200L, duration = 200L, origStartPosition = 400L, origTrimPosition = 200L,
            projectFrameRate = FrameRateType.FrameRate30, transitionEffect = TransitionEffect.CrossDissolve(),
            clipAAttrs = ClipAttrs(3, 100L), clipBAttrs = ClipAttrs(4, 100L), isSelected = true)
        val id = runBlocking {
            store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30, trackList = listOf(
                LumaTrack(level = 0, assetList = listOf(title(1, 0L, 1000L), title(2, 1000L, 1000L))),
                LumaTrack(level = 1, assetList = listOf(title(3, 0L, 500L).apply { endTransition = cut }, cut,
                    title(4, 500L, 500L).apply { startTransition = cut; isSelected = true })))))
        }
        val editor = screen.viewModel as EditorViewModel
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().project?.id == id }
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        (storyline.binding as StorylineBinding).selectModeToggle.performClick()
        val rows = (storyline.binding as StorylineBinding).assetContainer
        val frame = (storyline.binding as StorylineBinding).storylineLayout
        // Same search as above, written with view child sequences.
        fun clipView(clip: Int) = rows.children.flatMap { (it as ViewGroup).children }
            .firstOrNull { (it as? com.pelnodor.luma.ui.custom.StorylineAssetView)?.assetCanNull?.id == clip && it.width > 0 }
        waitFor { clipView(4) != null && frame.height > 0 && storyline.viewModel.getSelectMode() == app.scene.SelectionMode.MULTI }

        val clip = clipView(4)!!
        clip.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, clip.width / 2f, clip.height / 2f, 0))
        val drag = storyline.dndHelper
        waitFor { drag.isDragActive }
        // Each entry of the drag's linked list is a Pair whose second item is the asset. Comparing
        // the sorted ids to exactly 3, 4, 5 fails if any clip is taken twice. No drop is sent in
        // this test.
        val dragged = drag.currentDrag!!.linkedAssetWithTrackList.map { (it as Pair<*, *>).second as MediaAsset }
        assertEquals(listOf(3, 4, 5), dragged.map { it.id }.sorted())
    }

    /**
     * A clip held and dragged left past the first clip is stored first, pushing clips 1 and 2 one
     * place right.
     */
    @Test
    fun aClipHeldAndDraggedToTheStartIsStoredThere() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val listModel = (screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        val store = (listModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking {
            store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30,
                trackList = listOf(LumaTrack(level = 0, assetList = listOf(title(1, 0L, 1000L), title(2, 1000L, 1000L), title(3, 2000L, 1000L))))))
        }
        val editor = screen.viewModel as EditorViewModel
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().project?.id == id }
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        val rows = (storyline.binding as StorylineBinding).assetContainer
        val frame = (storyline.binding as StorylineBinding).storylineLayout
        waitFor { rows.childCount > 0 && (rows.getChildAt(0) as ViewGroup).childCount == 3 && frame.height > 0 }

        // A press held on clip 3 (longer than the long-tap delay) lifts it.
        val clip = (rows.getChildAt(0) as ViewGroup).getChildAt(2)
        val cx = clip.width / 2f
        val cy = clip.height / 2f
        clip.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, cx, cy, 0))
        val drag = storyline.dndHelper
        waitFor { drag.isDragActive }
        assertTrue("the long press starts the drag", drag.isDragActive)

        // The system's drag: it starts on the clip, moves to the storyline's left edge and drops there.
        val window = activity.window.decorView
        val at = IntArray(2).also { clip.getLocationInWindow(it) }
        val x = at[0] + cx
        val y = at[1] + cy
        val state = drag.currentDrag
        fun send(action: Int, px: Float) = window.dispatchDragEvent(dragEvent(action, px, y, state))
        send(DragEvent.ACTION_DRAG_STARTED, x)
        for (step in 1..10) {
            // Each step moves the finger 0.3 clip widths left, reaching 3 widths at step 10.
            send(DragEvent.ACTION_DRAG_LOCATION, x - 0.3f * clip.width * step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // The moved finger lifts the clip: it leaves the rows while the finger holds it.
        waitFor { (rows.getChildAt(0) as ViewGroup).childCount == 2 }
        assertEquals(2, (rows.getChildAt(0) as ViewGroup).childCount)
        // Clip 3's centre is 2.5 widths from the row's start, so moving 3 widths left ends half a
        // clip width before clip 1's start. No timeline offset is added here.
        send(DragEvent.ACTION_DRAG_LOCATION, x - 3f * clip.width)
        send(DragEvent.ACTION_DROP, x - 3f * clip.width)
        send(DragEvent.ACTION_DRAG_ENDED, x - 3f * clip.width)
        clip.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, cx, cy, 0))

        val clips = { runBlocking { store.getProjectById(id) }!!.trackList.flatMap { it.assetList } }
        // Waits on the store's list order rather than on start times; the order by start is
        // checked next.
        waitFor { clips().firstOrNull()?.id == 3 }
        // Clip 3 goes to 0 and clips 1 and 2 follow it.
        assertEquals(listOf(3, 1, 2), clips().sortedBy { it.startPosition }.map { it.id })
        assertEquals(0L, clips().first { it.id == 3 }.startPosition)
    }

    /**
     * A device photo held in the gallery and dragged onto the middle of a storyline clip (its replace hint): the
     * gallery's long tap starts the drag (FilterGalleryCallback 1 -> GalleryFragment.drawItem), the drop runs the
     * replace (the photo is shorter: the dialog asks; its replace row puts the photo in the clip's place).
     * Without an open project the same hold starts no drag. The clips are 3 s, longer than a photo's 2 s default.
     */
    @Test
    fun aGalleryPhotoDroppedOnAClipReplacesIt() {
        // Registers the test's device-media content provider under the authority "media", so the
        // gallery lists its items.
        Robolectric.setupContentProvider(app.gallery.GalleryDeviceMediaTest.DeviceMedia::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as com.pelnodor.luma.ui.screens.gallery.GalleryFragment
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        val drag = storyline.dndHelper
        val media = gallery.binding.rvGallery
        // The provider's two items must be laid out with a width before a hold can land on them.
        waitFor { media.childCount == 2 && media.getChildAt(0).width > 0 }
        // Holds a press on [item] and advances the looper 1500 ms with no UP, past the long-tap
        // delay.
        fun hold(item: View) {
            item.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, item.width / 2f, item.height / 2f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        }
        // No project open yet: the held photo is not dragged.
        hold(media.getChildAt(0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(false, drag.isDragActive)
        // Releases the first hold so the next hold starts from a fresh press.
        media.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))

        val listModel = (screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        val store = (listModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        // Two 3 s titles, longer than a photo's 2 s default, so the replace dialog is shown.
        val id = runBlocking {
            store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0,
                assetList = listOf(title(1, 0L, 3000L), title(2, 3000L, 3000L))))))
        }
        val editor = screen.viewModel as EditorViewModel
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().project?.id == id }
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val rows = (storyline.binding as StorylineBinding).assetContainer
        waitFor { rows.childCount > 0 && (rows.getChildAt(0) as ViewGroup).childCount == 2 && rows.getChildAt(0).width > 0 }
        // Opening the project must leave the gallery's two items in place before the photo is
        // held.
        waitFor { media.childCount == 2 }

        val photo = media.getChildAt(0)
        hold(photo)
        waitFor { drag.isDragActive }
        assertTrue("the held photo is dragged", drag.isDragActive)
        // The gallery and the storyline are separate panes, so both x and y move from the photo's
        // centre to clip 1's centre.
        val from = IntArray(2).also { photo.getLocationInWindow(it) }
        val clip1 = (rows.getChildAt(0) as ViewGroup).getChildAt(0)
        val to = IntArray(2).also { clip1.getLocationInWindow(it) }
        val x0 = from[0] + photo.width / 2f
        val y0 = from[1] + photo.height / 2f
        val x1 = to[0] + clip1.width / 2f
        val y1 = to[1] + clip1.height / 2f
        val window = activity.window.decorView
        val state = drag.currentDrag
        fun send(action: Int, px: Float, py: Float) = window.dispatchDragEvent(dragEvent(action, px, py, state))
        send(DragEvent.ACTION_DRAG_STARTED, x0, y0)
        for (step in 1..10) {
            send(DragEvent.ACTION_DRAG_LOCATION, x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        send(DragEvent.ACTION_DRAG_LOCATION, x1, y1)
        send(DragEvent.ACTION_DROP, x1, y1)
        send(DragEvent.ACTION_DRAG_ENDED, x1, y1)
        photo.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Row 0 chooses replace; the photo is shorter than the clip, so the dialog is shown.
        pickInReplaceDialog(0)
        val clips = { runBlocking { store.getProjectById(id) }!!.trackList.flatMap { it.assetList } }
        waitFor { clips().none { it.id == 1 } }
        // Ordered by start, an image now comes first, followed by the remaining title.
        assertEquals(listOf(true, false), clips().sortedBy { it.startPosition }.map { it is MediaAsset.Image })
        assertEquals(0L, clips().first { it is MediaAsset.Image }.startPosition)
        // Only title 2 remains, so title 1 was replaced rather than moved.
        assertEquals(listOf(2), clips().filterIsInstance<MediaAsset.Title>().map { it.id })
    }

    /**
     * A title of the gallery's titles source held and dragged onto the middle of a storyline clip: the drag carries
     * a title clip of that title (GalleryFragment.drawItem), and the replace dialog's replace row puts it in the
     * clip's place.
     */
    @Test
    fun aGalleryTitleDroppedOnAClipReplacesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.fragment) as? ProjectFragment)?.childFragmentManager?.findFragmentById(R.id.layProjectList)?.view != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment) as ProjectFragment
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as com.pelnodor.luma.ui.screens.gallery.GalleryFragment
        val storyline = screen.childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment
        val listModel = (screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment).viewModel as ProjectViewModel
        val store = (listModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val id = runBlocking {
            store.addProject(Project(name = "Trip", frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0,
                assetList = listOf(title(1, 0L, 2000L), title(2, 2000L, 2000L))))))
        }
        val editor = screen.viewModel as EditorViewModel
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().project?.id == id }
        ClipEditorSteps.tapProjectRow(screen, id)
        waitFor { editor.currentState().projectListPlayerState == ProjectListPlayerState.Project }
        val rows = (storyline.binding as StorylineBinding).assetContainer
        waitFor { rows.childCount > 0 && (rows.getChildAt(0) as ViewGroup).childCount == 2 && rows.getChildAt(0).width > 0 }
        val gallerySources = gallery.viewModel as app.gallery.GalleryViewModel
        // Opens the gallery's source window, which the test waits for before picking from it.
        gallery.binding.ivSelectedSource.performClick()
        waitFor { gallerySources.state.mediaSourceWindowState is MediaSourceWindowState.WindowOpen }
        // single() requires exactly one in-use source whose main source is Titles.
        gallery.tapMediaSource((gallerySources.state.mediaSourceWindowState as MediaSourceWindowState.WindowOpen)
            .allMediaSourcesState.inUseMediaSources.single { it.mainMediaSource == MainMediaSource.Titles })
        val media = gallery.binding.rvGallery
        // Finds the first visible tile whose adapter item is a title model. getOrNull returns null
        // for views with no adapter position (-1).
        fun tile() = media.children.firstOrNull { gallery.galleryAdapter.currentList.getOrNull(media.getChildAdapterPosition(it)) is GalleryModel.Title.Model }
        waitFor { tile() != null }
        val held = tile()!!
        // Keeps the held tile's title model so the stored clip can be compared with it after the
        // drop.
        val heldTitle = (gallery.galleryAdapter.currentList[media.getChildAdapterPosition(held)] as GalleryModel.Title.Model).titleModel
        held.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, held.width / 2f, held.height / 2f, 0))
        // Advances the looper 1500 ms with the press held, past the long-tap delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val drag = storyline.dndHelper
        waitFor { drag.isDragActive }
        assertTrue("the held title is dragged", drag.isDragActive)
        val from = IntArray(2).also { held.getLocationInWindow(it) }
        val clip1 = (rows.getChildAt(0) as ViewGroup).getChildAt(0)
        val to = IntArray(2).also { clip1.getLocationInWindow(it) }
        val x0 = from[0] + held.width / 2f
        val y0 = from[1] + held.height / 2f
        val x1 = to[0] + clip1.width / 2f
        val y1 = to[1] + clip1.height / 2f
        val state = drag.currentDrag
        fun send(action: Int, px: Float, py: Float) = activity.window.decorView.dispatchDragEvent(dragEvent(action, px, py, state))
        send(DragEvent.ACTION_DRAG_STARTED, x0, y0)
        for (step in 1..10) {
            send(DragEvent.ACTION_DRAG_LOCATION, x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        send(DragEvent.ACTION_DRAG_LOCATION, x1, y1)
        send(DragEvent.ACTION_DROP, x1, y1)
        send(DragEvent.ACTION_DRAG_ENDED, x1, y1)
        held.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Row 0 chooses replace, as in the photo test.
        pickInReplaceDialog(0)
        val clips = { runBlocking { store.getProjectById(id) }!!.trackList.flatMap { it.assetList } }
        waitFor { clips().none { it.id == 1 } }
        // The earliest clip must be a title clip; the cast fails otherwise.
        val first = clips().minBy { it.startPosition } as MediaAsset.Title
        // Name and layer count tie the stored clip to the held title model.
        assertEquals(heldTitle.name, first.titleModel.name)
        assertEquals(heldTitle.titleLayers.size, first.titleModel.titleLayers.size)
        // Two clips remain, so clip 1 was replaced rather than joined by the new clip.
        assertEquals(2, clips().size)
    }

    /**
     * Under a track with a clip, the main track's last clip held and dragged to the start: its row is the second, the
     * drag's rows keep their places once the lifted clip leaves its row (StoryLineDragNames' offsetY), so it is stored
     * first on the main track (was: the drop took the track above's row: the clip left the main track, which kept clip 1 only).
     */
    @Test
    fun theMainTracksLastClipDraggedUnderAnotherTrackIsStoredAtTheStart() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        // The main track holds clips 1 (0 to 1000) and 2 (1000 to 2000); track 1 holds clip 3 (0
        // to 500).
        val storyline = ClipEditorSteps.openFromList(activity, Project(name = "Two rows", frameRateType = FrameRateType.FrameRate30,
            trackList = listOf(LumaTrack(level = 0, assetList = listOf(title(1, 0L, 1000L), title(2, 1000L, 1000L))), LumaTrack(level = 1, assetList = listOf(title(3, 0L, 500L))))))
        val rows = (storyline.binding as StorylineBinding).assetContainer
        fun clipView(id: Int) = rows.children.flatMap { (it as ViewGroup).children }.firstOrNull { (it as? com.pelnodor.luma.ui.custom.StorylineAssetView)?.assetCanNull?.id == id }
        // Both rows' clips must be laid out before the press and the position reads.
        waitFor { clipView(2)?.isLaidOut == true && clipView(3)?.isLaidOut == true }
        ClipEditorSteps.settle(1000)
        val clip = clipView(2)!!
        val cx = clip.width / 2f
        val cy = clip.height / 2f
        clip.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, cx, cy, 0))
        waitFor { storyline.dndHelper.isDragActive }
        val at = IntArray(2).also { clip.getLocationInWindow(it) }
        val x = at[0] + cx
        val y = at[1] + cy
        val state = storyline.dndHelper.currentDrag
        fun send(action: Int, px: Float) = activity.window.decorView.dispatchDragEvent(dragEvent(action, px, y, state))
        send(DragEvent.ACTION_DRAG_STARTED, x)
        for (step in 1..10) {
            // Each step moves 0.12 clip widths left, reaching 1.2 widths at step 10.
            send(DragEvent.ACTION_DRAG_LOCATION, x - 0.12f * clip.width * step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Clip 2's centre is 1.5 widths from the row's start, so the drop at 1.2 widths left lands
        // 0.3 widths into clip 1. Unlike the earlier tests, no final LOCATION precedes the drop.
        send(DragEvent.ACTION_DROP, x - 1.2f * clip.width)
        send(DragEvent.ACTION_DRAG_ENDED, x - 1.2f * clip.width)
        clip.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, cx, cy, 0))

        // The store is reached through the storyline's view model, since this test opens the
        // project with a helper instead of going through the list's view model.
        val store = (storyline.viewModel.projectInteractor.projectRepository as LumaProjectRepo).projectDataStore
        // single() fails if no track, or more than one, has that level.
        fun track(level: Int) = runBlocking { store.getProjectById(storyline.viewModel.getProject().id) }!!.trackList.single { it.level == level }.assetList
        waitFor { track(0).firstOrNull()?.id == 2 }
        // Clip 2 is stored at 0 and clip 1 moves to 1000.
        assertEquals(listOf(2 to 0L, 1 to 1000L), track(0).map { it.id to it.startPosition })
        // Track 1 still holds only clip 3, so the dragged clip did not land on the row above.
        assertEquals(listOf(3), track(1).map { it.id })
    }

    /**
     * A clip held at its middle and dragged straight up by one row goes onto the track above, under the finger (the drag's
     * rows count from the press in the clip, StoryLineDragNames offsetY), and dragged down by one row goes back (was: the
     * clip's top edge, not the finger, chose the row: one row up found no row and the clip went back).
     */
    @Test
    fun aClipDraggedOneRowUpGoesOnTheTrackAboveAndBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        // Clip 3 (2000 to 3000) starts after clip 4's end on track 1, so its time range is free on
        // that track.
        val storyline = ClipEditorSteps.openFromList(activity, Project(name = "Two rows", frameRateType = FrameRateType.FrameRate30, trackList = listOf(
            LumaTrack(level = 0, assetList = listOf(title(1, 0L, 1000L), title(2, 1000L, 1000L), title(3, 2000L, 1000L))), LumaTrack(level = 1, assetList = listOf(title(4, 0L, 500L))))))
        val rows = (storyline.binding as StorylineBinding).assetContainer
        // Only views that are laid out count, so a view still being added is not pressed.
        fun clipView(id: Int) = rows.children.flatMap { (it as ViewGroup).children }.firstOrNull { (it as? com.pelnodor.luma.ui.custom.StorylineAssetView)?.assetCanNull?.id == id && it.isLaidOut }
        val store = (storyline.viewModel.projectInteractor.projectRepository as LumaProjectRepo).projectDataStore
        // Returns the level of the one track holding the id; single() fails if the clip is on no
        // track or on two.
        fun levelOf(id: Int) = runBlocking { store.getProjectById(storyline.viewModel.getProject().id) }!!.trackList.single { t -> t.assetList.any { it.id == id } }.level
        fun dragByOneRow(up: Boolean) {
            ClipEditorSteps.waitFor { clipView(3) != null }
            ClipEditorSteps.settle(1000)
            val clip = clipView(3)!!
            // The first drag's state may still be held when the second call starts, so the
            // identity check below waits for a new drag.
            val before = storyline.dndHelper.currentDrag
            clip.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, clip.width / 2f, clip.height / 2f, 0))
            ClipEditorSteps.waitFor { storyline.dndHelper.isDragActive && storyline.dndHelper.currentDrag !== before }
            val at = IntArray(2).also { clip.getLocationInWindow(it) }
            val x = at[0] + clip.width / 2f
            val y = at[1] + clip.height / 2f
            // The target is the same x, one row height (the clip's parent row) up or down from the
            // press.
            val to = y + (if (up) -1 else 1) * (clip.parent as View).height
            val state = storyline.dndHelper.currentDrag
            // x stays fixed and only y moves.
            fun send(action: Int, py: Float) = activity.window.decorView.dispatchDragEvent(dragEvent(action, x, py, state))
            send(DragEvent.ACTION_DRAG_STARTED, y)
            // Each of the ten steps runs settle(20).
            for (step in 1..10) send(DragEvent.ACTION_DRAG_LOCATION, y + (to - y) * step / 10).also { ClipEditorSteps.settle(20) }
            ClipEditorSteps.settle(400)
            // As in the main-track test, the drop is sent with no final LOCATION before it.
            send(DragEvent.ACTION_DROP, to)
            send(DragEvent.ACTION_DRAG_ENDED, to)
            clip.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
        }

        dragByOneRow(up = true)
        // Moving up one row puts clip 3 on the track at level 1.
        ClipEditorSteps.waitFor { levelOf(3) == 1 }
        assertEquals(1, levelOf(3))
        dragByOneRow(up = false)
        // The second drag, down one row, brings it back to the main track at level 0.
        ClipEditorSteps.waitFor { levelOf(3) == 0 }
        assertEquals(0, levelOf(3))
    }
}
