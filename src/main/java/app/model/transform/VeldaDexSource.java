/*
 * Two constants, VeldaDex and User; their ordinals follow declaration order, 0 then 1.
 */
package app.model.transform;

public enum VeldaDexSource {
    VeldaDex,
    User
}
