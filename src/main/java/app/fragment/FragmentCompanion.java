package app.fragment;

/**
 * The type of a fragment's companion object, as the dialog click handlers hold it
 * (FragmentCompanion companion = VideoFiltersFragment.Companion). It has no members of its own.
 */
public interface FragmentCompanion {
}
