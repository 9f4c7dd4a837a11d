package app.storyline

import app.scene.TapMode
import app.scene.TapScaleFactorState

/** Copy of [TapScaleFactorState] with the named fields replaced, as the storyline view model calls it. */
fun TapScaleFactorState.copy(
    scaleFactor: Float = this.mainScaleFactor,
    tapMode: TapMode = this.tapMode,
): TapScaleFactorState = TapScaleFactorState(scaleFactor, tapMode)

/** The main scale factor under the name the storyline view model reads. */
val TapScaleFactorState.scaleFactor: Float
    get() = mainScaleFactor
