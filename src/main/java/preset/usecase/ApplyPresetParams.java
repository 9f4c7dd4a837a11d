/*
 * Immutable id-and-name pair with value equality: two instances are equal only when both the id
 * and the name match. hashCode mixes the same two fields, so equal instances hash alike.
 */
package preset.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyPresetParams {
    public final int requestId;
    public final String requestName;

    public ApplyPresetParams(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.requestId = id;
        this.requestName = name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplyPresetParams)) {
            return false;
        }
        ApplyPresetParams applyPresetParams = (ApplyPresetParams) other;
        if (this.requestId != applyPresetParams.requestId) {
            return false;
        }
        return Intrinsics.areEqual(this.requestName, applyPresetParams.requestName);
    }

    public int hashCode() {
        // Example: id 3 and name "a" give 3 * 31 + 97 = 190.
        return (Integer.hashCode(this.requestId) * 31) + this.requestName.hashCode();
    }

    public String toString() {
        // The text starts with "RequestParams", as in the other two id-and-name params classes, so
        // log output doesn't show which class produced it.
        return "RequestParams(id=" + this.requestId + ", name=" + this.requestName + ")";
    }
}
