/*
 * Three light-effect variant constants, ordered as declared for ordinal use.
 */
package app.effects.types;

public enum LightType {
    EdgeRays,
    LightTunnel,
    LightRays
}
