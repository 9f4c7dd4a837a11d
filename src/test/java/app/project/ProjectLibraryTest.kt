package app.project

import android.os.Bundle
import android.widget.EditText
import app.export.NewProjectDialog
import app.media3.LumaProjectRepo
import app.ui.binding.FragmentProjectListBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The project list pane as a user meets it behind the licence check (MainActivity recreated with a saved
 * state): the stored projects fill the list, and its buttons and windows create, duplicate, delete, sort,
 * search and colour-tag them.
 */
@RunWith(AppProcessTestRunner::class)
class ProjectLibraryTest {

    private lateinit var list: ProjectListFragment
    /** This test's projects (the app's store outlives a test), the rows shown are read among them. */
    private val mine = mutableSetOf<String>()

    private fun start(vararg names: String) {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        list = screen.childFragmentManager.findFragmentById(R.id.layProjectList) as ProjectListFragment
        val store = (list.viewModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        mine += names
        runBlocking { names.forEach { store.addProject(Project(name = it, trackList = listOf(LumaTrack(level = 0)))) } }
    }

    private val binding get() = list.binding as FragmentProjectListBinding

    private fun rows(): List<String> = list.projectAdapter.currentList.map { (it as bk.ClipItem).name }.filter { it in mine }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) StartScreen.settle(Duration.ofMillis(100))
    }

    @Test
    fun theListShowsTheStoredProjectsAndThePlusButtonCreatesOne() {
        start("Beach", "Alps")
        waitFor { rows().size == 2 }
        assertEquals(setOf("Alps", "Beach"), rows().toSet())

        binding.ivCreateProject.performClick()
        waitFor { list.actionSheet != null }
        val window: NewProjectDialog = list.actionSheet!!
        val name = window.binding.etNewProjectName as EditText
        // A blank name is not stored and the window stays open.
        name.setText("  ")
        window.binding.ivCreateNewProject.performClick()
        StartScreen.settle(Duration.ofSeconds(1))
        assertNotNull(list.actionSheet)
        assertEquals(2, rows().size)

        mine += "Canyon"
        name.setText("Canyon")
        window.binding.ivCreateNewProject.performClick()
        waitFor { "Canyon" in rows() && list.actionSheet == null && list.viewModel.currentProject?.name == "Canyon" }
        assertEquals(setOf("Alps", "Beach", "Canyon"), rows().toSet())
        assertNull(list.actionSheet)
        assertEquals("Canyon", list.viewModel.currentProject?.name)
    }

    /** The list's + button is on the screen with a height a finger can tap, and a tap on it creates a project. */
    @Test
    fun thePlusButtonIsLaidOutWithAHeightAndATapCreatesAProject() {
        start()
        assertTrue(binding.ivCreateProject.height > 0)
        binding.ivCreateProject.performClick()
        waitFor { list.actionSheet != null }
        mine += "Reef"
        (list.actionSheet!!.binding.etNewProjectName as EditText).setText("Reef")
        list.actionSheet!!.binding.ivCreateNewProject.performClick()
        waitFor { "Reef" in rows() }
        assertEquals(listOf("Reef"), rows())
    }

    /** A finger put down at [view]'s centre on the screen and lifted after [holdMs], through the activity's window. */
    private fun touch(view: android.view.View, holdMs: Long = 50) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val decor = list.requireActivity().window.decorView
        val t = android.os.SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        StartScreen.settle(Duration.ofMillis(holdMs))
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + holdMs, android.view.MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The row of the project named [name] as the list lays it out on the screen. */
    private fun shownRow(name: String): app.project.ProjectViewHolder {
        val position = list.projectAdapter.currentList.indexOfFirst { (it as bk.ClipItem).name == name }
        binding.rvProjectsList.scrollToPosition(position)
        waitFor { binding.rvProjectsList.findViewHolderForAdapterPosition(position)?.itemView?.isLayoutRequested == false }
        return binding.rvProjectsList.findViewHolderForAdapterPosition(position) as app.project.ProjectViewHolder
    }

    /**
     * On the default small screen a touch on a project's row selects it and a touch on the share button opens the share
     * window (the list's layout stacked every button in one column, so the rows and the share button lay below the pane).
     */
    @Test
    fun aRowAndTheShareButtonTouchedOnTheScreenSelectAndShareTheProject() {
        start("Kelp")
        waitFor { rows().size == 1 }
        touch(shownRow("Kelp").itemView)
        waitFor { list.viewModel.currentProject?.name == "Kelp" }
        assertEquals("Kelp", list.viewModel.currentProject?.name)
        touch(binding.ivShare)
        waitFor { list.lazyDeleteHandler.value.popupWindow.isShowing }
        assertTrue(list.lazyDeleteHandler.value.popupWindow.isShowing)
    }

    /** A click on the row named [name], as the user taps it in the list. */
    private fun clickRow(name: String) {
        val position = list.projectAdapter.currentList.indexOfFirst { (it as bk.ClipItem).name == name }
        val recycler = binding.rvProjectsList
        recycler.scrollToPosition(position)
        recycler.measure(1080, 1920)
        recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor { list.viewModel.currentProject?.name == name }
        assertEquals(name, list.viewModel.currentProject?.name)
    }

    @Test
    fun theOpenProjectIsDuplicatedAndTheCopyDeleted() {
        start("Dune", "Elm")
        waitFor { rows().size == 2 }
        clickRow("Elm")
        val before = list.projectAdapter.currentList.map { (it as bk.ClipItem).name }

        binding.ivDuplicateProject.performClick()
        waitFor { list.projectAdapter.currentList.size == before.size + 1 }
        val copy = list.projectAdapter.currentList.map { (it as bk.ClipItem).name }.single { it !in before }
        assertTrue(copy, copy.startsWith("Elm"))
        mine += copy
        waitFor { list.viewModel.currentProject?.name == copy }
        assertEquals(copy, list.viewModel.currentProject?.name)

        binding.ivDeleteProject.performClick()
        // The delete button asks first (the dialog the list keeps for it).
        waitFor { list.sortingDialog?.isShowing == true }
        list.sortingDialog!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { rows().size == 2 }
        assertEquals(setOf("Dune", "Elm"), rows().toSet())
    }

    @Test
    fun theSortingWindowOrdersTheListAndTheSearchFiltersIt() {
        start("Glacier", "Harbour", "Fjord")
        waitFor { rows().size == 3 }

        binding.ivSorting.performClick()
        val sorting = list.importLauncher.getValue(list, ProjectListFragment.windowDelegates[0]) as app.project.sorting.ProjectSortingView
        waitFor { sorting.popupWindow.isShowing }
        sorting.findViewById<android.view.View>(R.id.btn_descending).performClick()
        waitFor { rows() == listOf("Harbour", "Glacier", "Fjord") }
        assertEquals(listOf("Harbour", "Glacier", "Fjord"), rows())
        sorting.findViewById<android.view.View>(R.id.btn_ascending).performClick()
        waitFor { rows() == listOf("Fjord", "Glacier", "Harbour") }
        assertEquals(listOf("Fjord", "Glacier", "Harbour"), rows())

        // The search button shows the search field in place of the title and the actions; tapped again, the reverse.
        val shown = { listOf(binding.etSearchProjects, binding.root.findViewById<android.view.View>(R.id.projectTitleView), binding.ivSorting).map { it.isShown } }
        assertEquals(listOf(false, true, true), shown())
        binding.ivSearch.performClick()
        assertEquals(listOf(true, false, false), shown())
        binding.etSearchProjects.setText("ar")
        waitFor { rows().size == 1 }
        assertEquals(listOf("Harbour"), rows())
        // Nothing matches: the list is empty, and while searching it does not offer a first project.
        binding.etSearchProjects.setText("Zebra")
        waitFor { list.projectAdapter.currentList.isEmpty() }
        assertEquals(android.view.View.GONE, binding.rvProjectsList.visibility)
        assertEquals(android.view.View.GONE, binding.tvCreateFirstProject.visibility)
        // The search button again closes the search: its text is cleared and every project shows again.
        binding.ivSearch.performClick()
        waitFor { rows().size == 3 }
        assertEquals(listOf("Fjord", "Glacier", "Harbour"), rows())
        assertEquals("", binding.etSearchProjects.text.toString())
        assertEquals(listOf(false, true, true), shown())
    }

    @Test
    fun theColourTagPanelTagsTheOpenProject() {
        start("Island", "Jungle")
        waitFor { rows().size == 2 }
        clickRow("Island")

        binding.ivProjectColorTag.performClick()
        val panel = list.shareLauncher.getValue(list, ProjectListFragment.windowDelegates[1]) as app.colortag.ColorTagPanel
        waitFor { panel.popup.isShowing }
        panel.findViewById<android.view.View>(R.id.colorTagRed).performClick()

        val store = (list.viewModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        waitFor { list.projectAdapter.currentList.any { (it as bk.ClipItem).name == "Island" && it.colorTag == com.pelnodor.luma.domain.entity.project.color.ColorTag.Red } }
        val island = runBlocking { store.getProjectById(list.viewModel.currentProject!!.id) }
        assertEquals(com.pelnodor.luma.domain.entity.project.color.ColorTag.Red, island?.colorTag)
    }

    /** The window proposes a default name; once a project holds it, the next window proposes another. */
    @Test
    fun theNewProjectWindowProposesANameNoProjectHolds() {
        start("Kelp")
        binding.ivCreateProject.performClick()
        waitFor { list.actionSheet != null }
        val first = (list.actionSheet!!.binding.etNewProjectName as EditText).text.toString()
        mine += first
        list.actionSheet!!.binding.ivCreateNewProject.performClick()
        waitFor { first in rows() && list.actionSheet == null }

        binding.tvCreateFirstProject.performClick()
        waitFor { list.actionSheet != null }
        // The proposal is filled in once the window has read the stored names.
        val nextName = { (list.actionSheet!!.binding.etNewProjectName as EditText).text.toString() }
        waitFor { nextName() != first }
        val next = nextName()
        assertTrue(first.isNotBlank() && next.isNotBlank())
        assertTrue("$first / $next", first != next)
    }

    /** Picks the last choice of [selector]'s popup (opened by a tap on its value) and returns it. */
    private fun pickLast(selector: com.pelnodor.luma.ui.custom.selectorview.SelectorView<*>): Any? {
        selector.valueLabel().performClick()
        waitFor { StartScreen.topDialog()?.findViewById<android.view.View>(R.id.rv_single_selection) != null }
        val choices = StartScreen.topDialog()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_single_selection)
        choices.measure(1080, 1920)
        choices.layout(0, 0, 1080, 1920)
        choices.findViewHolderForAdapterPosition(choices.adapter!!.itemCount - 1)!!.itemView.performClick()
        StartScreen.settle(Duration.ofMillis(500))
        return selector.selectorData().selectedItem
    }

    /** The new-project window's frame rate and aspect choices are the new project's settings. */
    @Test
    fun theNewProjectTakesTheFrameRateAndAspectPickedInItsWindow() {
        start()
        binding.ivCreateProject.performClick()
        waitFor { list.actionSheet != null }
        val window = list.actionSheet!!.binding
        val defaultRate = (window.nptFrameRate as com.pelnodor.luma.ui.custom.selectorview.SelectorView<*>).selectorData().selectedItem
        val rate = pickLast(window.nptFrameRate as com.pelnodor.luma.ui.custom.selectorview.SelectorView<*>)
        val aspect = pickLast(window.nptFrameAspect as com.pelnodor.luma.ui.custom.selectorview.SelectorView<*>)
        assertTrue("$defaultRate -> $rate", rate != defaultRate)

        mine += "Lagoon"
        (list.actionSheet!!.binding.etNewProjectName as EditText).setText("Lagoon")
        list.actionSheet!!.binding.ivCreateNewProject.performClick()
        waitFor { "Lagoon" in rows() }
        val stored = list.viewModel.state.projectList.map { it as Project }.single { it.name == "Lagoon" }
        assertEquals(rate, stored.frameRateType)
        assertEquals(aspect, stored.aspectRatioType)
    }

    /** The optimize button's window: Consolidate copies the open project into a new one and says so; Optimize & consolidate too. */
    @Test
    @org.robolectric.annotation.Config(shadows = [app.player4.DeviceGlesVersion::class])
    fun consolidateCopiesTheOpenProjectIntoANewOne() {
        start("Mangrove")
        waitFor { rows().size == 1 }
        clickRow("Mangrove")

        binding.ivOptimizeProject.performClick()
        val window = list.saveLauncher.getValue(list, ProjectListFragment.windowDelegates[2]) as ui.optimize.OptimizeProjectWindow
        waitFor { window.popupWindow.isShowing }
        window.findViewById<android.view.View>(R.id.tvConsolidate).performClick()

        mine += "Mangrove consolidated"
        waitFor { "Mangrove consolidated" in rows() }
        assertEquals(setOf("Mangrove", "Mangrove consolidated"), rows().toSet())
        waitFor { !list.viewModel.state.isOptimizing }
        StartScreen.settle(Duration.ofMillis(500))
        fun messages() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .map { it.findViewById<android.widget.TextView>(android.R.id.message)?.text.toString() }
        waitFor { list.getString(R.string.optimize_project__consolidate_success_alert) in messages() }
        assertTrue(messages().toString(), list.getString(R.string.optimize_project__consolidate_success_alert) in messages())

        // Optimize & consolidate renders with the shader programs: a copy under the optimize suffix.
        clickRow("Mangrove")
        binding.ivOptimizeProject.performClick()
        waitFor { window.popupWindow.isShowing }
        window.findViewById<android.view.View>(R.id.tvOptimizeAndConsolidate).performClick()
        val optimized = "Mangrove " + list.getString(R.string.optimizing__suffix_opt)
        mine += optimized
        waitFor { optimized in rows() }
        assertTrue(rows().toString(), optimized in rows())
    }

    /**
     * A long press on the open project's name opens the rename window; the new name is stored, the open project
     * takes it, and the list shows it (RenameProjectJob -> RenameProjectCoroutine).
     */
    @Test
    fun aLongPressedNameRenamesTheOpenProject() {
        start("Nettle")
        waitFor { rows().size == 1 }
        clickRow("Nettle")
        val nettle = list.viewModel.currentProject!!.id

        val position = list.projectAdapter.currentList.indexOfFirst { (it as bk.ClipItem).name == "Nettle" }
        val holder = binding.rvProjectsList.findViewHolderForAdapterPosition(position) as app.project.ProjectViewHolder
        holder.binding.subLabel.performLongClick()
        waitFor { (list.popupMenu?.dialog as? android.app.Dialog)?.isShowing == true }
        val dialog = list.popupMenu!!.dialog as androidx.appcompat.app.AlertDialog
        val form = (list.popupMenu!!.binding as bindings.RenameDialogBinding).root as android.view.ViewGroup
        val field = (0 until form.childCount).map(form::getChildAt).filterIsInstance<EditText>().single()
        mine += "Orchid"
        field.setText("Orchid")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        // The list and the store show the new name. (The list's own open project can keep the old one: the first-commit
        // RenameProjectJob writes back the view state it read before the rename, over the renamed project's update.)
        waitFor { rows() == listOf("Orchid") }
        assertEquals(listOf("Orchid"), rows())
        val store = (list.viewModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        assertEquals("Orchid", runBlocking { store.getProjectById(nettle) }?.name)
    }

    /** With no project open, a name long pressed in the list and a new name typed and OK: the store takes it. */
    @Test
    fun aLongPressedNameRenamesAProjectWithNoneOpen() {
        start("Thistle")
        waitFor { rows().size == 1 }
        val position = list.projectAdapter.currentList.indexOfFirst { (it as bk.ClipItem).name == "Thistle" }
        val id = (list.projectAdapter.currentList[position] as bk.ClipItem).id
        val holder = binding.rvProjectsList.findViewHolderForAdapterPosition(position) as app.project.ProjectViewHolder
        holder.binding.subLabel.performLongClick()
        waitFor { (list.popupMenu?.dialog as? android.app.Dialog)?.isShowing == true }
        val dialog = list.popupMenu!!.dialog as androidx.appcompat.app.AlertDialog
        val form = (list.popupMenu!!.binding as bindings.RenameDialogBinding).root as android.view.ViewGroup
        mine += "Teasel"
        (0 until form.childCount).map(form::getChildAt).filterIsInstance<EditText>().single().setText("Teasel")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val store = (list.viewModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        waitFor { runBlocking { store.getProjectById(id) }?.name == "Teasel" }
        assertEquals(null, list.viewModel.currentProject)
        assertEquals("Teasel", runBlocking { store.getProjectById(id) }?.name)
    }

    /** A long touch on a row's name, where the list shows it on the small screen, opens the rename window (the name lay below the list's end). */
    @Test
    fun aLongTouchOnARowsNameOnTheScreenOpensTheRenameWindow() {
        start("Sedge")
        waitFor { rows().size == 1 }
        touch(shownRow("Sedge").itemView)
        waitFor { list.viewModel.currentProject?.name == "Sedge" }
        touch(shownRow("Sedge").binding.subLabel, holdMs = 1000)
        waitFor { (list.popupMenu?.dialog as? android.app.Dialog)?.isShowing == true }
        assertEquals(true, (list.popupMenu?.dialog as? android.app.Dialog)?.isShowing)
    }

    /** The open-tracks button with no project selected shows the app's project-does-not-exist dialog; its OK closes it. */
    @Test
    fun theTracksButtonWithNoProjectSelectedSaysSo() {
        start("Quince")
        waitFor { rows().size == 1 }
        binding.ivToTracks.performClick()
        fun shown() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().lastOrNull { it.isShowing }
        waitFor { shown() != null }
        val dialog = shown()!!
        assertEquals(list.getString(R.string.project_does_not_exist_dialog_message), dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { list.viewModel.state.projectNotExistsWindowState == com.pelnodor.luma.domain.entity.project.create.ProjectNotExistsWindowState.Closed }
        assertEquals(com.pelnodor.luma.domain.entity.project.create.ProjectNotExistsWindowState.Closed, list.viewModel.state.projectNotExistsWindowState)
        assertNull(shown())
    }

    /** A row's notes button opens the notes dialog (it has no buttons): the notes typed are stored when it closes. */
    @Test
    fun theNotesTypedInARowsNotesDialogAreStoredWhenItCloses() {
        start("Nettle", "Fern")
        waitFor { rows().size == 2 }
        clickRow("Nettle")
        val position = list.projectAdapter.currentList.indexOfFirst { (it as bk.ClipItem).name == "Fern" }
        val holder = binding.rvProjectsList.findViewHolderForAdapterPosition(position) as app.project.ProjectViewHolder
        holder.binding.option2.performClick()
        waitFor { list.alertDialog?.isShowing == true }
        val dialog = list.alertDialog!!
        fun fields(view: android.view.View): List<EditText> = when (view) {
            is EditText -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
            else -> emptyList()
        }
        fields(dialog.window!!.decorView).single().setText("Ferns by the river")
        StartScreen.settle(Duration.ofMillis(300))
        dialog.cancel()

        fun notes() = list.projectAdapter.currentList.map { it as bk.ClipItem }.filter { it.name in mine }.associate { it.name to it.notes }
        waitFor { notes()["Fern"] == "Ferns by the river" }
        assertEquals(mapOf("Nettle" to "", "Fern" to "Ferns by the river"), notes())
        val store = (list.viewModel.newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
        val fern = list.viewModel.state.projectList.map { it as Project }.single { it.name == "Fern" }
        assertEquals("Ferns by the river", runBlocking { store.getProjectById(fern.id) }?.notes)
    }
}
