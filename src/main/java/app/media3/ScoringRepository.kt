package app.media3

import com.pelnodor.luma.domain.entity.scoring.ScoringData

/** The device scoring (performance class, Chrome OS). */
interface ScoringRepository {
    suspend fun getScoringData(): ScoringData

    /** Stores the device scoring where [getScoringData] reads it (MemoryScoringTask's result). */
    suspend fun saveScoringData(scoringData: ScoringData)
}
