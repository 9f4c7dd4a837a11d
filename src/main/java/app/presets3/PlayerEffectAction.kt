package app.presets3

/** A request to the player after an effect change: invalidate effects/titles, start proxy rendering. */
abstract class PlayerEffectAction
