package sync

import app.mapping2.TitleStyleMapper
import app.media3.TitleStyleRepository
import com.pelnodor.luma.data.cache.model.title.CachedTitleStyle
import com.pelnodor.luma.domain.entity.title.TitleStyle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stored title styles of [repository] as TitleStyle values: case 3 maps each list the dao's selectAll emits
 * (TitleFlowCollector and the style tab of TitleEditorViewModel.selectTab).
 */
class TitleQueryBuilder(
    private val kind: Int,
    private val upstream: Flow<List<CachedTitleStyle>>,
    private val repository: TitleStyleRepository,
) : Flow<List<TitleStyle>> {
    override suspend fun collect(collector: FlowCollector<List<TitleStyle>>) =
        upstream.collect { list -> collector.emit(list.map(TitleStyleMapper::toTitleStyle)) }
}
