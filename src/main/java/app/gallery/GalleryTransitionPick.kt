package app.gallery

import app.projectinfo2.ProjectTransitionManager
import app.storyline.transitionReplaceCoroutine
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.TransitionEffect
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import java.util.Collections
import java.util.WeakHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// What the gallery's transition pick (ApplyTransitionEffect, ApplyTransitionEffect2) reads under the names it uses.

/** The gallery's commands: a transition preview goes to the fragment as its event; a clear leaves no item selected. */
fun GalleryViewModel.dispatch(action: Marker2) {
    when (action) {
        is ShowTransitionPreview -> sendEvent(GalleryEvent.ShowTransitionPreview(action.transitionEffectId))
        is ClearSelectionAction -> exitStoryline()
    }
}

/** The context the pick's apply step is launched in: the gallery's dispatcher and error handler. */
val GalleryViewModel.context: CoroutineContext get() = getDispatcher() + getDispatcherHolder()

private val frameRates: MutableMap<GalleryViewModel, FrameRateType> = Collections.synchronizedMap(WeakHashMap())

/** The open project's frame rate, read when an effect is tapped ([pickTransition]). */
val GalleryViewModel.frameRateType: FrameRateType get() = frameRates[this] ?: FrameRateType.BasedOnFirstVideoClipAdded

/** The transition repository the pick applies through: the project info interactor (transition cache and project). */
val GalleryViewModel.transitionRepository: ProjectTransitionManager get() = projectTransitionManager

/** The cached transitions of [type] (their names and notes), under the name MediaTransitionTask observes them. */
fun ProjectTransitionManager.observeCachedTransitions(type: com.pelnodor.luma.domain.entity.CachedTransitionType) =
    transitionInfoRepository.loadTransitionInfos(type)

/**
 * MediaTransitionTask's step: each list of cached transition infos goes on to the shown list (TransitionSyncLambda 1),
 * and the source's whole list, which the search narrows, takes their names and notes as well.
 */
class MediaTransitionTransform(private val viewModel: GalleryViewModel) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, infos: Any?) {
        val byId = (infos as List<*>).filterIsInstance<com.pelnodor.luma.domain.entity.gallery.transition.TransitionInfo>().associateBy { it.transitionId }
        viewModel.mediaList = viewModel.mediaList?.map { model ->
            val effect = (model as? GalleryModel.Transition.Effect)?.effect ?: return@map model
            byId[effect.id]?.let { TransitionEffect.createWith(effect.id, it.name, it.notes, effect.isSelected) }?.let { GalleryModel.Transition.Effect(it) } ?: model
        }
        collector.emit(infos)
    }
}

/** The transitions source's list: the built-in effects under their group headers, with their cached names. */
suspend fun GalleryViewModel.loadTransitionEffects() {
    val list = libraryInteractor.loadTransitionEffects().map { model ->
        val effect = (model as? GalleryModel.Transition.Effect)?.effect
        if (effect != null && effect.id == currentState().currentTransitionEffect?.id) {
            GalleryModel.Transition.Effect(TransitionEffect.createWith(effect.id, effect.name, effect.notes, true) ?: effect)
        } else model
    }
    mediaList = list
    showGalleryList(list)
}

/** A tapped transition effect (the gallery's single tap): previewed and applied, or cleared when it is the previewed one. */
fun GalleryViewModel.pickTransition(model: GalleryModel.Transition.Effect) {
    coroutineScope.launch(context) {
        frameRates[this@pickTransition] = transitionRepository.lumaProjectRepository.getProjectFlow().first().frameRateType
        ApplyTransitionEffect2(this@pickTransition, model).invoke()
    }
}

/** Effect [transitionId] is the gallery's selected one (none for an id no effect has). */
fun GalleryViewModel.setSelectedTransition(transitionId: Int) {
    var selected: TransitionEffect? = null
    val list = currentState().galleryList.map { model ->
        val effect = (model as? GalleryModel.Transition.Effect)?.effect ?: return@map model
        val copy = TransitionEffect.createWith(effect.id, effect.name, effect.notes, effect.id == transitionId) ?: effect
        if (copy.isSelected) selected = copy
        GalleryModel.Transition.Effect(copy)
    }
    setViewState(currentState().copy(galleryList = list, currentTransitionEffect = selected))
}

/** The selection of effect [index] ([setSelectedTransition]); -1 selects none. */
fun GalleryViewModel.setSelectedIndex(index: Int) = setSelectedTransition(index)

/** The transition preview is closed and nothing is previewed. */
fun GalleryViewModel.hideTransitionPanel() {
    setViewState(currentState().copy(previewiedId = null))
    sendEvent(GalleryEvent.ClearPreview)
}

/**
 * The picked effect [transitionId]: with [isNeedProject] it takes the place of the transition selected on the open
 * project's storyline (transitionReplaceCoroutine), and the project is stored (without a selected transition the
 * project stays as it is); then the info window shows the effect.
 */
suspend fun ProjectTransitionManager.applyTransition(transitionId: Int, isNeedProject: Boolean) {
    val effect = TransitionEffect.from(transitionId) ?: return
    if (isNeedProject) {
        val project = lumaProjectRepository.getProjectFlow().first().deepCopy()
        val track = project.trackList.firstOrNull { track -> track.assetList.any { it is MediaAsset.Transition && it.isSelected } }
        val selected = track?.assetList?.first { it is MediaAsset.Transition && it.isSelected }
        if (track != null && selected != null) {
            val chosen = app.mapping2.GalleryAssetFactory.createTransitionAsset(effect, selected.duration, project.frameRateType)
            transitionReplaceCoroutine(project, track.level, selected.startPosition, selected.endPosition, chosen)
            lumaProjectRepository.updateProject(project, true, "Replace transition", true, null)
        }
    }
    projectInfoRepository.updateTransitionState(effect, true)
}
