@file:JvmName("ProjectUpdates")

package com.bumptech.glide

import app.repository.ProjectRepository
import com.pelnodor.luma.domain.entity.Project
import java.util.Date

/**
 * ProjectRepository.updateProject with its defaults (the shrunk `updateProject$default`, which
 * the Java callers reach as d_2.s0(repository, project, false, reason, false, null)), under the
 * name the Kotlin callers import.
 */
suspend fun ProjectRepository.s0(
    project: Project,
    isFinal: Boolean = false,
    tag: String? = null,
    needInActiveHistory: Boolean = false,
    presetDate: Date? = null,
) = updateProject(project, isFinal, tag, needInActiveHistory, presetDate)
