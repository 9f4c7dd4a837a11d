package app.model.transform;

/**
 * Common base of the transforms the VeldaDex info view shows (Identity, Crop, Motion, Rotation,
 * Scale); the view tells them apart by type. It declares no members.
 */
public abstract class Transform {
}
