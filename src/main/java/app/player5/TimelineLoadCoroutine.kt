/*
 * Passes the view, clips, ChromeOS flag and loadShadersAsync result to mergeOnGpuData.
 */
package app.player5

import com.pelnodor.luma.LumaApp

internal suspend fun PlayerViewModel.loadTimeline(view: PlayerPreviewView, clips: List<MediaSource>) {
    mergeOnGpuData(view, clips, LumaApp.isChromeOs, shaderCodeCreator.loadShadersAsync())
}
