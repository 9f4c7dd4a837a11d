package app.ui.controls

/** [AmountRange] by the names the player view updater reads (as AngleRadiusViewSettings.radiusFromValue/radiusToValue). */
val AmountRange.amountFromValue: Float get() = amountMin
val AmountRange.amountToValue: Float get() = amountMax
