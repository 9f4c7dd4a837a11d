package app.media3

import com.pelnodor.luma.domain.entity.scoring.ScoringData

/** The device scoring (performance class, Chrome OS). */
interface ScoringRepository {
    suspend fun getScoringData(): ScoringData
}
