package app.player.lut;

/**
 * The LUT a LutFilter applies: one of the shared built-in SignalVariant instances or a Custom table.
 */
public abstract class LutBlendType {
}
