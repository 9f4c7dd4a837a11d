package app.util

import app.scene.SceneLayout
import util.SceneLayoutMapper

/** The project-list form of this storyline layout (util.SceneLayoutMapper.toProjectList). */
fun SceneLayout.toProjectListLayout(): SceneLayout = SceneLayoutMapper.toProjectList(this)
