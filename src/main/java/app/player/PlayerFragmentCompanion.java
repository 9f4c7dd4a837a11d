package app.player;

/**
 * The type of PlayerFragment's companion object, as the player's click and update handlers hold it
 * (PlayerFragmentCompanion companion = PlayerFragment.Companion). It has no members of its own.
 */
public interface PlayerFragmentCompanion extends app.fragment.FragmentCompanion {
}
