/*
 * Immutable value holding a content Uri together with a task and an operation enum. Its equals,
 * hashCode and toString all cover the three fields.
 */
package app.media;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeContent {
    public final Uri uri;
    public final UpdateContentTask updateContentTask;
    public final UpdateContentOperation updateContentOperation;

    public ChangeContent(Uri uri, UpdateContentTask updateContentTask, UpdateContentOperation updateContentOperation) {
        // Each null argument is rejected with its parameter name, so the fields are never null and
        // hashCode calls them unchecked.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(updateContentTask, "updateContentTask");
        Intrinsics.checkNotNullParameter(updateContentOperation, "updateContentOperation");
        this.uri = uri;
        this.updateContentTask = updateContentTask;
        this.updateContentOperation = updateContentOperation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeContent)) {
            return false;
        }
        ChangeContent that = (ChangeContent) other;
        if (!Intrinsics.areEqual(this.uri, that.uri)) {
            return false;
        }
        // Enum constants are singletons, so comparing by identity is enough.
        if (this.updateContentTask != that.updateContentTask) {
            return false;
        }
        if (this.updateContentOperation != that.updateContentOperation) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31: (uri hash * 31 + task hash) *
        // 31 + operation hash, so equal objects give equal hashes.
        return this.updateContentOperation.hashCode() + (this.updateContentTask.hashCode() + (this.uri.hashCode() * 31)) * 31;
    }

    @Override
    public String toString() {
        return "ChangeContent(uri=" + this.uri + ", updateContentTask=" + this.updateContentTask + ", updateContentOperation=" + this.updateContentOperation + ")";
    }
}
