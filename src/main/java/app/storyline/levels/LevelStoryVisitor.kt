package app.storyline.levels

import app.di2.AppComponent
import app.di2.ServiceHolder
import com.pelnodor.luma.domain.entity.AppCategory
import com.pelnodor.luma.domain.entity.AppVersion
import storyline.StorylineFit

/**
 * What a storyline drag may do at its source (StoryLineDragHandler passes the result to
 * StorylineTargetBuilder.buildTargets, the same slot ChainTextUpdateTask fills with
 * fitting.Companion.resolveFit).
 */
object LevelStoryVisitor {

    /**
     * Behaviour not shown by any caller: a drag that starts on the storyline at [level] is no
     * import, counts as a media clip on the video levels (0 and up), may replace, and is limited
     * to the app version's track range.
     */
    fun takeLast(splitTrack: List<*>, level: Int): StorylineFit = StorylineFit(
        sourceLevel = level,
        isImport = false,
        isMediaClip = level >= 0,
        isFromStoryline = true,
        canReplace = true,
        appVersion = appVersion(),
    )

    private fun appVersion(): AppVersion =
        (ServiceHolder.sharedInstance as? AppComponent)?.appVersion
            ?: AppVersion.getAppVersionByCategory(AppCategory.Normal)
}
