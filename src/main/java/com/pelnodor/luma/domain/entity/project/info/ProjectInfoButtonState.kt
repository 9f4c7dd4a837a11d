/*
 * Whether the project info button can be tapped: enabled or disabled.
 */
package com.pelnodor.luma.domain.entity.project.info

enum class ProjectInfoButtonState {
    Enabled,
    Disabled,
}
