/*
 * Builds the title preset list for the presets view state. It reads all title rows from the
 * repository's DAO, wraps them in a FlowDispatcherY4 and an IndexedFlow, and takes only the first
 * emission, cast to a map from Boolean to title lists. User titles (key true) come first under
 * their section header, and fixed preset titles (key false) follow under theirs. Each title is
 * rendered to a 300×200 bitmap, and the combined list replaces titlePresets in the current state.
 */
package app.presets3

import android.content.Context
import app.export.files.TitleBitmapRenderer
import app.flow.IndexedFlow
import app.media3.TitleRepositoryImpl
import app.presentation.StringResolver
import app.presets.ui.PresetItem
import app.presets.ui.SectionItem
import app.sync.FlowDispatcherY4
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.title.TitleModel
import kotlinx.coroutines.flow.first

suspend fun loadPresetTitles(viewModel: PresetsViewModel, context: Context) {
    val flowResult = (viewModel.titlesInteractor.repository as TitleRepositoryImpl).dao.selectAll()
    val flowRepo = FlowDispatcherY4(5, flowResult, viewModel.titlesInteractor.repository as TitleRepositoryImpl)
    val indexedFlow = IndexedFlow(flowRepo, 6)
    val titles = indexedFlow.first() as Map<Boolean, List<TitleModel>>
    // A missing key yields an empty list, so that section's header is still added, just with no
    // rows after it.
    val userTitles = titles[true] ?: emptyList()
    val presetTitles = titles[false] ?: emptyList()

    val userSection = SectionItem(
        (viewModel.resourceManager as StringResolver).resolve(R.string.presets__user_titles),
        R.drawable.ic_preset_user
    )
    val userPresetItems = ArrayList<PresetItem>(userTitles.size)
    for (title in userTitles) {
        val bitmap = TitleBitmapRenderer.renderTitle(
            title.titleLayers,
            context,
            300,
            200
        )
        userPresetItems.add(PresetItem(title.name, bitmap, title, false))
    }

    val presetsSection = SectionItem(
        (viewModel.resourceManager as StringResolver).resolve(R.string.presets__fixed_titles),
        R.drawable.ic_preset_title
    )
    val presetItems = ArrayList<PresetItem>(presetTitles.size)
    for (title in presetTitles) {
        val bitmap = TitleBitmapRenderer.renderTitle(
            title.titleLayers,
            context,
            300,
            200
        )
        presetItems.add(PresetItem(title.name, bitmap, title, false))
    }

    // Headers and rows share one list. For example, two user titles and three presets give header,
    // 2 items, header, 3 items: seven entries.
    val combinedList = ArrayList<Any>()
    combinedList.add(userSection)
    combinedList.addAll(userPresetItems)
    combinedList.add(presetsSection)
    combinedList.addAll(presetItems)

    viewModel.setViewState((viewModel.getCurrentValue() as PresetViewState).copy(titlePresets = combinedList))
}
