/*
 * Immutable value pairing a project list with an opened flag, whose equality, hash and text are
 * built from both fields.
 */
package app.projects;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DeleteProjectsState {

	public final List projects;
	public final boolean isOpened;

	public DeleteProjectsState(List projects, boolean isOpened) {
		// A null list throws here, so the hash and equality below can call methods on projects
		// without null checks.
		Intrinsics.checkNotNullParameter(projects, "projects");
		this.isOpened = isOpened;
		this.projects = projects;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof DeleteProjectsState)) {
			return false;
		} else {
			DeleteProjectsState state = (DeleteProjectsState)other;
			if (isOpened != state.isOpened) {
				return false;
			} else {
				return Intrinsics.areEqual(projects, state.projects);
			}
		}
	}

	public int hashCode() {
		int opened = isOpened ? 1 : 0;

		// The flag counts as 1 or 0, so an opened state whose list hashes to 7 gives 31 + 7 = 38,
		// and a closed one gives 7.
		return (opened != 0 ? 1 : opened) * 31 + projects.hashCode();
	}

	public String toString() {
		return "DeleteProjectsListWindowState(isOpened=" + isOpened + ", projects=" + projects + ")";
	}
	
}
