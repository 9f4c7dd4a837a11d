/*
 * Samples available memory and turns the peak into scoring data: a maximum player amount and a
 * memory-limit flag. The data is stored through the proxy interactor, logged and reported to
 * analytics. onDone runs after the data is stored and before the analytics event is tracked.
 */
package app.diagnostics

import android.util.Log
import com.google.gson.internal.GsonChecks
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.analytics.AnalyticsEvent
import com.pelnodor.luma.domain.entity.scoring.ScoringData
import kotlinx.coroutines.delay

class MemoryScoringTask(
    private val owner: EditorViewModel,
    private val onDone: () -> Unit
) {
    suspend fun run() {
        // Sample the available memory three times around garbage collections and keep the highest value
        val memA = GsonChecks.getAvailableMemory(owner.context)
        // Collections between samples may free memory, so a later reading can be higher; the short
        // delays give them time.
        System.gc()
        delay(30L)
        val memB = Math.max(memA, GsonChecks.getAvailableMemory(owner.context))
        System.gc()
        delay(30L)
        val memC = Math.max(memB, GsonChecks.getAvailableMemory(owner.context))

        val hasMemLimit = memC < 700000000L
        val isChromeOS = LumaApp.isChromeOs
        // At least 700000000 gives 7, or 5 on ChromeOS, and clears the flag; from 600000000 it
        // gives 3, otherwise 2. For example, 650000000 yields 3 with the flag set.
        val maxTransitions = when {
            memC >= 700000000L -> if (isChromeOS) 5 else 7
            memC >= 600000000L -> 3
            else -> 2
        }

        owner.proxyInteractor.refreshScoringData(
            ScoringData(
                maxPlayerAmount = maxTransitions,
                hasMemoryKillerLimitation = hasMemLimit,
                isChromeOs = isChromeOS
            )
        )
        android.util.Log.d(
            "----> ",
            "Scoring result: maxPlayerAmount=$maxTransitions hasMemoryKillerLimitation=$hasMemLimit"
        )

        onDone()

        owner.analyticsRepo.trackEvent(
            AnalyticsEvent.ProcessScoringSuccess(
                maxPlayerAmount = maxTransitions,
                hasMemoryKillerLimitation = hasMemLimit
            )
        )
    }
}
