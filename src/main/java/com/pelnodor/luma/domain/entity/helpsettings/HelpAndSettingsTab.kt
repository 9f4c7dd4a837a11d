/*
 * Names the five tabs of the help and settings screen.
 */
package com.pelnodor.luma.domain.entity.helpsettings

enum class HelpAndSettingsTab {
    Help,
    Settings,
    Preferences,
    Ducking,
    Cleanup,
}
