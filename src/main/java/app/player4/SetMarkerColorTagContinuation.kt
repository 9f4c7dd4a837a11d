/*
 * Replaces the project's markers with an empty list through the state defaults update.
 */
package app.player4

internal suspend fun PlayerViewModel.setMarkerColorTagUpdate(): Unit = run {projectInteractor.updateProjectStateDefaults(
            markers = emptyList(),
            tag = "PlayerViewModel::setMarkerColorTag")
        }
