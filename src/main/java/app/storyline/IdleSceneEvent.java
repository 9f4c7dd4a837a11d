/*
 * Stateless scene event exposed as one shared INSTANCE.
 */
package app.storyline;

public final class IdleSceneEvent implements SceneEvent {

    public static final IdleSceneEvent INSTANCE = new IdleSceneEvent();
}
