package player.effect;

/**
 * Common base of the effects the player draws for a VeldaDex asset (PlayerCropping, PlayerOpacity,
 * PlayerSizePosition); the frame grabber tells them apart with instanceof. It declares no members.
 */
public abstract class PlayerEffect {
}
