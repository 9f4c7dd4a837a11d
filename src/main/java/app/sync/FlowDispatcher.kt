package app.sync

import app.media3.TitleRepositoryImpl
import com.pelnodor.luma.data.cache.model.title.CachedTitle
import com.pelnodor.luma.domain.entity.title.TitleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The mapping flow LoadPresetTitles builds as FlowDispatcher(5, the DAO's titles, the titles repository):
 * each list of cached titles goes on as title models, mapped by the repository's mapper. This is kind 5
 * of the decompiled general form (FlowDispatcherY4 with CacheMappingCollector, whose other kinds name
 * repositories that are missing), the only kind used under this name.
 */
internal class FlowDispatcher(
    private val kind: Int,
    private val titles: Flow<List<CachedTitle>>,
    private val repository: TitleRepositoryImpl,
) : Flow<List<TitleModel>> {
    override suspend fun collect(collector: FlowCollector<List<TitleModel>>) =
        titles.collect { list -> collector.emit(list.map { repository.mapper.toTitleModel(it) }) }
}
