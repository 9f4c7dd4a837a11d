/*
 * Piece of app/settings2/LoadAllJob.kt: its first-commit lines that read the settings flows by index. In
 * LoadAllJob.kt the job combines the flows and calls restoreSettings, as CopyArrayContinuation shows; these
 * lines wait here until the members they read exist.
 */
    // b6ffafa9 @@ -1,8 +1,6 @@
import com.pelnodor.luma.domain.entity.helpsettings.CleanupData
import kotlinx.coroutines.flow.onStart

    // b6ffafa9 @@ -13,58 +11,10 @@ internal class LoadAllJob(private val owner: SettingsViewModel) {
            SettingsState(
                isChaosActive = values[7] as Boolean,
                amplitude = values[8] as Float,
                droop = values[9] as Float,
                interval = values[10] as Float,
                mapRadius = values[11] as Float,
                vectorStrength = values[12] as Float,
                history = values[13] as Int,
                disorder = values[14] as Float,
                isFrenzyActive = values[15] as Boolean,
                shakeBreath = values[16] as Float,
                shakeScale = values[17] as Float,
                isGhostModeActive = values[18] as Boolean,
                isWriterModeActive = values[19] as Boolean,
                tapRippleRadius = values[20] as Float,
                tapRippleThickness = values[21] as Float,
                tapRippleAlpha = values[22] as Float,
                isPaletteGlow = values[23] as Boolean,
                exposure = values[24] as Float,
                noiseStrength = values[25] as Float,
                isMonochrome = values[26] as Boolean,
                isLogThermalScale = values[27] as Boolean,
                isGaussianDepth = values[28] as Boolean,
                isNoTextMode = values[29] as Boolean,
                showSymbolsOnly = values[30] as Boolean,
                isBackgroundLoading = values[31] as Boolean,
                themeMode = themeModeMap[values[32] as Int],
                isPlusVisible = values[33] as Boolean,
                isDarkPalette = values[34] as Boolean,
                isAutoCycleOnLaunch = values[35] as Boolean,
                languageCode = values[36] as String,
                isFpsVisible = values[37] as Boolean,
                isBrushCursor = values[40] as Boolean,
                isBrush3D = values[38] as Boolean,
                pulseIntensity = values[39] as Float,
                lastUpdateCheckTime = values[41] as Long,
                isUpdateAvailable = values[42] as Boolean,
                isAutoUpdateEnabled = values[43] as Boolean,
                cleanupData = values[44] as CleanupData,
                shakeIntensity = values[45] as Float,
                isShowChangeLog = values[46] as Boolean,
                currentVersion = values[47] as String,
                latestVersion = values[48] as String,
                isInitialized = true
            )
        }.onStart {
            // Runs before the first combined value is collected, so HSDR support is emitted ahead
            // of any settings state.
            owner.hasHsdrSupportEmitter.emit(owner.softwareHsdrPreview.hasHsdrSupport())
        }.collect {
            // Every emission replaces the whole state, and isInitialized is always true here.
            owner.setState(it)
        }
