/*
 * Lists the two filter kinds a PlayerBandEQ band can use.
 */
package app.audio.effect;

public enum EQFilterType {
    Parametric,
    ButterworthLowPass
}
