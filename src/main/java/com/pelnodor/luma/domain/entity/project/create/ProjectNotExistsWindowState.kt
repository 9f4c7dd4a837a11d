/*
 * Models a window as either opened or closed, each a stateless singleton.
 */
package com.pelnodor.luma.domain.entity.project.create

sealed class ProjectNotExistsWindowState {
    object Closed : ProjectNotExistsWindowState()

    object Opened : ProjectNotExistsWindowState()
}
