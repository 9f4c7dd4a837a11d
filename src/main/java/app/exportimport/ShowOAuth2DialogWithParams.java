/*
 * An ExportAction, not an effect, carrying the same request code and OAuth2Params as
 * ShowOAuth2Dialog; equals and hashCode take params first. Its text starts with
 * "ShowOAuth2Dialog(", so in log output it reads like the effect type and differs only in field
 * order.
 */
package app.exportimport;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.OAuth2Params;

public final class ShowOAuth2DialogWithParams extends ExportAction {
    public final OAuth2Params params;
    public final int requestCode;

    public ShowOAuth2DialogWithParams(int i, OAuth2Params oAuth2Params) {
        this.params = oAuth2Params;
        this.requestCode = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowOAuth2DialogWithParams)) {
            return false;
        }
        ShowOAuth2DialogWithParams showOAuth2DialogWithParams = (ShowOAuth2DialogWithParams) obj;
        if (!Intrinsics.areEqual(this.params, showOAuth2DialogWithParams.params)) {
            return false;
        }
        if (this.requestCode != showOAuth2DialogWithParams.requestCode) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // params comes first here, so for the same values the hash differs from
        // ShowOAuth2Dialog's; params must be non-null.
        return (this.params.hashCode() * 31) + Integer.hashCode(this.requestCode);
    }

    public String toString() {
        return "ShowOAuth2Dialog(params=" + this.params + ", requestCode=" + this.requestCode + ")";
    }
}
