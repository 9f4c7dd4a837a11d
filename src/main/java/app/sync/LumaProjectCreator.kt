/*
 * Builds a new project row from the given name, frame rate, aspect ratio and color space, marks it
 * as selected, stamps it with the installed app's version name and inserts it through the
 * repository's project DAO. The repository supplies both the Context for the version lookup and
 * the DAO, and create returns the Long the DAO's insert gives back.
 */
package app.sync

import android.content.Context
import com.pelnodor.luma.data.cache.model.project.CachedLumaProject
import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.ColorSpaceType
import com.pelnodor.luma.domain.entity.FrameRateType

public class LumaProjectCreator(
    private val projectRepository: ProjectCacheRepository,
    private val projectName: String,
    private val frameRateType: FrameRateType,
    private val aspectRatioType: AspectRatioType,
    private val colorSpaceType: ColorSpaceType
) {
    public suspend fun create(): Long {
        // Reads the version name from this app's own package info, where flags 0 asks for no extra
        // sections.
        val appVersion: String = projectRepository.context
            .packageManager
            .getPackageInfo(projectRepository.context.packageName, 0)
            .versionName
        val cachedProject = CachedLumaProject(
            projectName = projectName,
            frameRateType = frameRateType,
            aspectRatioType = aspectRatioType,
            colorSpaceType = colorSpaceType,
            isSelected = true,
            createdInVersion = appVersion
        )
        return projectRepository.lumaProjectDao.addLumaProject(cachedProject)
    }
}
