/*
 * Carries the id and name that DeletePresetUseCase reads. The name must be non-null at
 * construction, and equality, hashing and text all come from these two final fields.
 */
package preset.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class DeletePresetParams {
    public final int requestId;
    public final String requestName;

    public DeletePresetParams(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.requestId = id;
        this.requestName = name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because of this instanceof check, a RenamePresetParams with the same id and name never
        // equals a DeletePresetParams.
        if (!(other instanceof DeletePresetParams)) {
            return false;
        }
        DeletePresetParams deletePresetParams = (DeletePresetParams) other;
        if (this.requestId != deletePresetParams.requestId) {
            return false;
        }
        return Intrinsics.areEqual(this.requestName, deletePresetParams.requestName);
    }

    public int hashCode() {
        // Example: id 10 and name "b" give 10 * 31 + 98 = 408.
        return (Integer.hashCode(this.requestId) * 31) + this.requestName.hashCode();
    }

    public String toString() {
        return "RequestParams(id=" + this.requestId + ", name=" + this.requestName + ")";
    }
}
