package filterweight

import app.filter.FilterWeight
import app.preview2.WeightTypeMapper
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

/** The player's weight for this filter's [VideoFilter.weightType], mapped by [mapper]. */
fun VideoFilter.toWeightType(mapper: WeightTypeMapper): FilterWeight = WeightTypeMapper.toPresetWeight(weightType)
