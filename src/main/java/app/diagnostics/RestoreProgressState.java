/*
 * Holds two flags for restore progress, whether it is shown and whether files are deleted, with
 * value equality, so two states with the same flags are equal.
 */
package app.diagnostics;

public final class RestoreProgressState {
    public final boolean isShown;
    public final boolean isDeleteFiles;

    public RestoreProgressState(boolean isShown, boolean isDeleteFiles) {
        this.isShown = isShown;
        this.isDeleteFiles = isDeleteFiles;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RestoreProgressState)) {
            return false;
        } else {
            RestoreProgressState state = (RestoreProgressState) other;
            if (this.isShown != state.isShown) {
                return false;
            } else {
                return this.isDeleteFiles == state.isDeleteFiles;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times isShown plus isDeleteFiles, giving 0, 1, 31 or 32, so each of the
        // four states hashes differently.
        int result = (this.isShown ? 1 : 0) * 31;
        return result + (this.isDeleteFiles ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "RestoreProgressState(isShown=" + this.isShown + ", isDeleteFiles=" + this.isDeleteFiles + ")";
    }
}
