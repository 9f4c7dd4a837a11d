/*
 * Id-and-name request read by RenamePresetUseCase. The name must be non-null when constructed.
 * equals, hashCode and toString are all built from the two final fields, so instances compare by
 * value.
 */
package preset.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class RenamePresetParams {
    public final int requestId;
    public final String requestName;

    public RenamePresetParams(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.requestId = id;
        this.requestName = name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RenamePresetParams)) {
            return false;
        }
        RenamePresetParams renamePresetParams = (RenamePresetParams) other;
        if (this.requestId != renamePresetParams.requestId) {
            return false;
        }
        return Intrinsics.areEqual(this.requestName, renamePresetParams.requestName);
    }

    public int hashCode() {
        // Example: id 1 and name "x" give 1 * 31 + 120 = 151.
        return (Integer.hashCode(this.requestId) * 31) + this.requestName.hashCode();
    }

    public String toString() {
        return "RequestParams(id=" + this.requestId + ", name=" + this.requestName + ")";
    }
}
