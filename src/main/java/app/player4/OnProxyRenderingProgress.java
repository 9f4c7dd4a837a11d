/*
 * Project action reporting a progress value for a named file; two actions are equal when both the
 * file name and the progress match.
 */
package app.player4;

import kotlin.jvm.internal.Intrinsics;

public final class OnProxyRenderingProgress extends ProjectAction {
    public final String fileName;
    public final int progress;

    public OnProxyRenderingProgress(String fileName, int progress) {
        super();
        // A null fileName fails here, which keeps equals and hashCode from meeting a null name.
        Intrinsics.checkNotNull(fileName, "fileName");
        this.fileName = fileName;
        // Stored as given; the code enforces no range such as 0 to 100.
        this.progress = progress;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnProxyRenderingProgress)) {
            return false;
        }
        OnProxyRenderingProgress onProxyRenderingProgress = (OnProxyRenderingProgress) obj;
        return Intrinsics.areEqual(this.fileName, onProxyRenderingProgress.fileName) && this.progress == onProxyRenderingProgress.progress;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: fileName "a" hashes to 97, so progress 50 gives 97 * 31 + 50 = 3057.
        return Integer.hashCode(this.progress) + (this.fileName.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "OnProxyRenderingProgress(fileName=" + this.fileName + ", progress=" + this.progress + ")";
    }
}
