/*
 * Two states a player can be in: Idle or Ready.
 */
package luma.player;

public enum PlayerState {
    Idle,
    Ready
}
