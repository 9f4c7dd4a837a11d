/*
 * Tests the player's project info window inside the full MainActivity. open() stores the projects,
 * taps the first one's row and waits until it is current. openWindow() waits for the info button
 * to enable, clicks it, expands the window with "more" and lays out the extended list. holder()
 * finds a row by its model type in the player view model's info state and returns its bound view
 * holder. The tests tap rows, type through typeAndClose and poll the store by project id until
 * each change lands. The last test instead selects clips on the storyline and touches views
 * through ClipEditorSteps.
 */
package app.projectinfo

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.infowindow.ColorTagViewHolder
import app.infowindow.SectionViewHolder
import app.infowindow.TitleViewHolder
import app.media3.LumaProjectRepo
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.ui.binding.FragmentPlayerBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The player's project info window as a user meets it behind the licence check (MainActivity recreated with a
 * saved state): a project opened from the list, the player's info button, the window's rows and their dialogs.
 */
@RunWith(AppProcessTestRunner::class)
class ProjectInfoWindowTest {

    /**
     * Set by open(), or directly by the last test; reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var list: ProjectListFragment
    private lateinit var player: PlayerFragment

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) StartScreen.settle(Duration.ofMillis(100))
    }

    /**
     * A getter, so it always follows the current list fragment; it must not be read before list is
     * set.
     */
    private val store get() = (list.viewModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore

    /** Stores [projects], then opens the first from the list as the user taps its row. */
    private fun open(vararg projects: Project) {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        list = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        player = screen.childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment
        // The projects are stored after the list fragment exists, so the list picks them up later
        // and the test waits for the first name to appear.
        runBlocking { projects.forEach { store.addProject(it) } }
        val name = projects.first().name
        waitFor { list.projectAdapter.currentList.any { (it as bk.ClipItem).name == name } }
        val position = list.projectAdapter.currentList.indexOfFirst { (it as bk.ClipItem).name == name }
        val rows = (list.binding as app.ui.binding.FragmentProjectListBinding).rvProjectsList
        rows.scrollToPosition(position)
        // Without this layout pass, the recycler has no child for findViewHolderForAdapterPosition
        // to return.
        layout(rows)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor { list.viewModel.currentProject?.name == name }
    }

    /**
     * Measures at exactly 1080x4000, tall enough to bind many rows at once, then lays the view out
     * at that size.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    /** The info button opens the window; its "more" shows the rows, laid out as on screen. */
    private fun openWindow(): ProjectInfoWindow {
        val binding = player.binding as FragmentPlayerBinding
        waitFor { binding.btnProjectInfo.isEnabled }
        // waitFor returns quietly on timeout, so this assert is what names the reason.
        assertTrue("the info button is enabled once the project's info is built", binding.btnProjectInfo.isEnabled)
        binding.btnProjectInfo.performClick()
        val window = binding.projectInfoWindow
        // The window counts as open only when it is visible and the view model's row list is
        // non-empty.
        waitFor { window.visibility == View.VISIBLE && rows(window).isNotEmpty() }
        window.binding.projectInfo.binding.ivShowMore.performClick()
        // Gives the expand 300 ms to run before the extended list is laid out.
        StartScreen.settle(Duration.ofMillis(300))
        layout(window.binding.projectInfoExtended.binding.rvProjectInfoExtended)
        return window
    }

    /**
     * Rows come from the player view model's state rather than the adapter; the first test checks
     * that the adapter's count matches.
     */
    private fun rows(window: ProjectInfoWindow): List<Any?> =
        (player.viewModel.currentValue.infoWindowState.projectInfos)

    /**
     * Scrolls to the first row whose model is an instance of type, lays out and returns that
     * holder with an unchecked cast. The caller must ask for a row that exists and a T that
     * matches its holder.
     */
    private fun <T : RecyclerView.ViewHolder> holder(window: ProjectInfoWindow, type: Class<*>): T {
        val recycler = window.binding.projectInfoExtended.binding.rvProjectInfoExtended
        val position = rows(window).indexOfFirst { type.isInstance(it) }
        recycler.scrollToPosition(position)
        layout(recycler)
        @Suppress("UNCHECKED_CAST")
        return recycler.findViewHolderForAdapterPosition(position) as T
    }

    /** Types [text] into the open edit dialog and closes it, which confirms it. */
    private fun typeAndClose(text: String) {
        // topDialog() is polled until it is showing, since the dialog opens after the tap's posted
        // work.
        waitFor { StartScreen.topDialog()?.isShowing == true }
        val dialog = StartScreen.topDialog()!!
        // The name, notes and title-layer dialogs all use this same field id.
        dialog.findViewById<EditText>(R.id.et_edit_notes).setText(text)
        // After the dismiss, a 500 ms settle lets its handling run before the caller checks
        // anything.
        dialog.dismiss()
        StartScreen.settle(Duration.ofMillis(500))
    }

    /**
     * Reads the project fresh from the store on each call; !! fails the test if the id is no
     * longer stored.
     */
    private fun stored(id: Long) = runBlocking { store.getProjectById(id) }!!

    @Test
    fun theInfoWindowShowsTheProjectsRowsStoresItsNotesAndRefusesABlankOrTakenName() {
        // Only "Holiday" is opened; "Trip" exists so that its name is already taken.
        open(Project(name = "Holiday", frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0, assetList = listOf(title(1, 0L, false))))), Project(name = "Trip", trackList = listOf(LumaTrack(level = 0))))
        val id = list.viewModel.currentProject!!.id
        val window = openWindow()
        val items = rows(window)
        assertEquals(ProjectInfoExtended.EditableName("Holiday"), items[0])
        // Row 0 is the name, row 1 the notes, and more than ten InfoId rows follow; the message
        // prints the rows on failure.
        assertTrue("$items", items[1] is ProjectInfoExtended.EditableNotes && items.count { it is ProjectInfoExtended.InfoId } > 10)
        assertEquals(items.size, window.binding.projectInfoExtended.binding.rvProjectInfoExtended.adapter!!.itemCount)

        // A name another project has, and a blank one, are refused.
        for (refused in listOf("Trip", " ")) {
            holder<TitleViewHolder>(window, ProjectInfoExtended.EditableName::class.java).binding.firstView.performClick()
            typeAndClose(refused)
            // A refusal leaves nothing to wait for, so a fixed settle comes before the check that
            // the name is unchanged.
            StartScreen.settle(Duration.ofSeconds(1))
            assertEquals("Holiday", stored(id).name)
        }
        holder<TitleViewHolder>(window, ProjectInfoExtended.EditableName::class.java).binding.firstView.performClick()
        typeAndClose("Summer")
        // Waits for both the store and the window's first row, since the window's list updates
        // separately from the store.
        waitFor { stored(id).name == "Summer" && rows(window).firstOrNull() == ProjectInfoExtended.EditableName("Summer") }
        assertEquals("Summer", stored(id).name)
        assertEquals(ProjectInfoExtended.EditableName("Summer"), rows(window)[0])

        // The notes row is bound by a SectionViewHolder, and its firstView opens the notes dialog.
        holder<SectionViewHolder>(window, ProjectInfoExtended.EditableNotes::class.java).binding.firstView.performClick()
        typeAndClose("sunny days")
        waitFor { stored(id).notes == "sunny days" }
        assertEquals("sunny days", stored(id).notes)
        assertTrue(rows(window).contains(ProjectInfoExtended.EditableNotes("sunny days")))
    }

    /**
     * Builds a 4000 ms title clip at startMs; selection is set on the built object.
     */
    private fun title(id: Int, startMs: Long, selected: Boolean) = MediaAsset.Title(
        id = id, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = startMs,
        projectFrameRate = FrameRateType.FrameRate30,
        titleModel = TitleModel(id = id, name = "t$id", titleLayers = emptyList(), isCustom = false),
    ).also { it.isSelected = selected }

    @Test
    fun theSelectedClipsColourTagIsStoredFromTheWindowsPanel() {
        // Clip 2, at 4000 ms, is the selected one, so the panel applies to it.
        open(Project(name = "Clips", frameRateType = FrameRateType.FrameRate30,
            trackList = listOf(LumaTrack(level = 0, assetList = listOf(title(1, 0L, false), title(2, 4000L, true))))))
        val id = list.viewModel.currentProject!!.id
        val window = openWindow()
        assertTrue(rows(window).any { it is ProjectInfoExtended.ColorTagPanel })
        // The panel's last colour (red).
        holder<ColorTagViewHolder>(window, ProjectInfoExtended.ColorTagPanel::class.java).binding.fourthView.performClick()
        // Index 1 is the selected clip.
        waitFor { stored(id).trackList.first().assetList[1].colorTag == ColorTag.Red }
        val clips = stored(id).trackList.first().assetList
        assertEquals(ColorTag.Red, clips[1].colorTag)
        // Clip 1 stays White, which shows the pick changed only the selected clip.
        assertEquals(ColorTag.White, clips[0].colorTag)
    }

    /**
     * A selected title clip with two text layers: its second layer's row tapped in the window and a new text typed is
     * stored on that layer (the dialog hands on the layer's number among the clip's text layers).
     */
    @Test
    fun aTitleLayersTextTypedInTheWindowIsStoredOnThatLayer() {
        // Two text layers, "Hello" and "World", so the edit must land on the second layer.
        val layers = listOf("Hello", "World").map { com.pelnodor.luma.domain.entity.title.TitleLayer.TitleTextLayer(text = it) }
        val clip = MediaAsset.Title(
            id = 2, origDuration = 4000L, duration = 4000L, origTrimPosition = 4000L, origStartPosition = 0L,
            projectFrameRate = FrameRateType.FrameRate30, titleModel = TitleModel(id = 2, name = "t2", titleLayers = layers, isCustom = false),
        ).also { it.isSelected = true }
        open(Project(name = "Titles", frameRateType = FrameRateType.FrameRate30, trackList = listOf(LumaTrack(level = 0, assetList = listOf(clip)))))
        val id = list.viewModel.currentProject!!.id
        val window = openWindow()
        // The row is found by its text "World", which makes it the second layer's row.
        val at = rows(window).indexOfFirst { it is ProjectInfoExtended.EditableTitleLayer && it.text == "World" }
        val recycler = window.binding.projectInfoExtended.binding.rvProjectInfoExtended
        recycler.scrollToPosition(at)
        layout(recycler)
        (recycler.findViewHolderForAdapterPosition(at) as app.infowindow.ToggleViewHolder).binding.firstView.performClick()
        typeAndClose("Bye")
        // Reads the single clip's layers from the store, casting each one to a text layer.
        fun texts() = (stored(id).trackList.first().assetList.single() as MediaAsset.Title).titleModel.titleLayers
            .map { (it as com.pelnodor.luma.domain.entity.title.TitleLayer.TitleTextLayer).text }
        // Waits for any change, then asserts the exact list, so an edit to the wrong layer fails
        // the assert instead of timing out.
        waitFor { texts() != listOf("Hello", "World") }
        assertEquals(listOf("Hello", "Bye"), texts())
    }

    /**
     * Two title clips opened from the list, each selected on the storyline (tapped, its clip editor closed) and given a
     * colour in the info window's panel, touched on the screen: Red, then Green; each is stored on its clip and shown
     * picked in the window, which shows the second clip White (its own colour) before its pick.
     */
    @Test
    fun aTitleClipsColourPickedInTheWindowIsStoredAndShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        // The project has two title clips, at 0 ms and 4000 ms; its id is taken from the returned
        // view model.
        val opened = ClipEditorSteps.openFromList(activity, Project(name = "Titles", trackList = listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0L), ClipEditorSteps.title(2, 4000L))))))
        val id = opened.viewModel.getProject().id
        // Looked up again on each call, because the hosted fragment switches between the storyline
        // screen and GarvaToFragment.
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        list = screen().childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        // clip is a 1-based number: it is compared with the storyline's selected list and, minus
        // one, used as the asset index.
        for ((clip, colour) in listOf(1 to ColorTag.Red, 2 to ColorTag.Green)) {
            // Tapping a clip opens GarvaToFragment, and touching its ivBack closes it. The wait
            // requires the selection to be exactly [clip].
            ClipEditorSteps.tapClip(screen().childFragmentManager.findFragmentById(R.id.layTracks) as StorylineFragment, clip)
            waitFor { screen() is GarvaToFragment }
            ClipEditorSteps.touch(activity, (screen() as GarvaToFragment).binding!!.ivBack)
            waitFor { (screen().childFragmentManager.findFragmentById(R.id.layTracks) as? StorylineFragment)?.viewModel?.getSelectedAssets() == listOf(clip) }
            // The player is found again each round, since the screen was replaced in between.
            player = screen().childFragmentManager.findFragmentById(R.id.layPlayer) as PlayerFragment
            val binding = player.binding as FragmentPlayerBinding
            waitFor { binding.btnProjectInfo.isEnabled }
            ClipEditorSteps.touch(activity, binding.btnProjectInfo)
            // Waits until the window names this clip ("t1" or "t2"), so the window shows the
            // just-selected clip.
            waitFor { binding.projectInfoWindow.isShown && rows(binding.projectInfoWindow).contains(ProjectInfoExtended.EditableName("t$clip")) }
            // Its "more" shows the rows (once: the window opens so again), scrolled (as a finger does) to bring the colour's
            // button up to the top, clear of the player's effect point buttons at the window's foot.
            val more = binding.projectInfoWindow.binding.projectInfo.binding.ivShowMore
            val recycler = binding.projectInfoWindow.binding.projectInfoExtended.binding.rvProjectInfoExtended
            // Waits until "more" is laid out or the list is already shown, and touches "more" only
            // in the first case.
            waitFor { more.width > 0 || recycler.isShown }
            if (!recycler.isShown) ClipEditorSteps.touch(activity, more)
            // Before the pick, the panel shows White, for clip 2 as well after clip 1 became Red.
            assertTrue(rows(binding.projectInfoWindow).contains(ProjectInfoExtended.ColorTagPanel(ColorTag.White)))
            recycler.scrollToPosition(rows(binding.projectInfoWindow).indexOfFirst { it is ProjectInfoExtended.ColorTagPanel })
            fun panelRow() = (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }.filterIsInstance<ColorTagViewHolder>().firstOrNull()
            // The panel's holder must be attached, shown and done with layout before its buttons'
            // positions are read.
            waitFor { panelRow()?.itemView?.run { isShown && !isLayoutRequested } == true }
            // Red is the panel's fourthView and Green its secondImage.
            val pick = panelRow()!!.binding.run { if (colour == ColorTag.Red) fourthView else secondImage }
            // The pick's vertical offset from the recycler's top in window coordinates; scrolling
            // by it brings the button to the top. Three rounds with settles allow for clamped
            // scrolls and relayouts.
            fun fromTop() = IntArray(2).also { pick.getLocationInWindow(it) }[1] - IntArray(2).also { recycler.getLocationInWindow(it) }[1]
            repeat(3) { recycler.scrollBy(0, fromTop()); ClipEditorSteps.settle(100) }
            ClipEditorSteps.touch(activity, pick)
            // Waits for both the window's panel and the stored clip to show the colour.
            waitFor { rows(binding.projectInfoWindow).contains(ProjectInfoExtended.ColorTagPanel(colour)) && stored(id).trackList.first().assetList[clip - 1].colorTag == colour }
            assertEquals(colour, stored(id).trackList.first().assetList[clip - 1].colorTag)
            assertTrue(rows(binding.projectInfoWindow).contains(ProjectInfoExtended.ColorTagPanel(colour)))
            // Touching the info button again closes the window, so the next round opens it afresh.
            ClipEditorSteps.touch(activity, binding.btnProjectInfo)
            waitFor { !binding.projectInfoWindow.isShown }
        }
        // Checks both clips at the end, showing that the second pick left the first clip's Red in
        // place.
        assertEquals(listOf(ColorTag.Red, ColorTag.Green), stored(id).trackList.first().assetList.map { it.colorTag })
    }
}
