/*
 * Export effect that pairs a request code with OAuth2Params; equals compares both with a
 * null-tolerant check on params. The constructor does not check params, and hashCode calls
 * params.hashCode() directly, so hashing needs a non-null params.
 */
package app.exportimport;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.OAuth2Params;

public final class ShowOAuth2Dialog extends ExportEffect {
    public final int requestCode;
    public final OAuth2Params params;

    public ShowOAuth2Dialog(int requestCode, OAuth2Params params) {
        super();
        this.requestCode = requestCode;
        this.params = params;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowOAuth2Dialog)) {
            return false;
        }
        ShowOAuth2Dialog showOAuth2Dialog = (ShowOAuth2Dialog) obj;
        if (this.requestCode != showOAuth2Dialog.requestCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, showOAuth2Dialog.params)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, request code 4 and a params hash of 10 give 4*31+10 = 134.
        return (Integer.hashCode(this.requestCode) * 31) + this.params.hashCode();
    }

    public String toString() {
        return "ShowOAuth2Dialog(requestCode=" + this.requestCode + ", params=" + this.params + ")";
    }
}
