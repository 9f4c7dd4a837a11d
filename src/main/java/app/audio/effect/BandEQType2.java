/*
 * Lists the three shapes a PlayerGraphicBandEQ band can take.
 */
package app.audio.effect;

public enum BandEQType2 {
    Parametric,
    LowShelf,
    HighShelf
}
