/*
 * Chooses which gain curve DynamicsProcessor applies to each sample.
 */
package audio.dynamics;

public enum ProcessorType {
    Compressor,
    Limiter,
    DownwardExpander,
    Gate;
}
