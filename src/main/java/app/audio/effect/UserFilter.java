/*
 * Named group of audio effects: a key name, an enabled flag and a list of player audio filters,
 * compared by all three.
 */
package app.audio.effect;

import kotlin.jvm.internal.Intrinsics;
import app.render.filter.FilterUtils;
import app.audio.effect.AudioEffect;

import java.util.List;

public final class UserFilter extends AudioEffect {
    public final String keyName;
    public final boolean isEnabled;
    public final List playerAudioFilterList;

    /**
     * The list is kept as passed, with no copy and no null check. Later changes to it show up in
     * equals, hashCode and toString.
     */
    public UserFilter(String keyName, List playerAudioFilterList, boolean isEnabled) {
        super();
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        this.keyName = keyName;
        this.isEnabled = isEnabled;
        this.playerAudioFilterList = playerAudioFilterList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserFilter)) {
            return false;
        }
        UserFilter userFilter = (UserFilter) obj;
        return Intrinsics.areEqual(this.keyName, userFilter.keyName) 
        && this.isEnabled == userFilter.isEnabled
        && Intrinsics.areEqual(this.playerAudioFilterList, userFilter.playerAudioFilterList);
    }

    /**
     * Worked case: keyName "a", enabled, with an empty list gives (97 * 31 + 1) * 31 + 1 = 93249.
     * The final 1 is an empty list's hashCode.
     */
    public final int hashCode() {
        return this.playerAudioFilterList.hashCode() 
        + (((this.keyName.hashCode() * 31) + (this.isEnabled ? 1 : 0)) * 31);

    }

    public final String toString() {
        return FilterUtils.appendListAndString(
            new StringBuilder("UserFilter(keyName=").append(this.keyName).append(", isEnabled=").append(this.isEnabled)
                .append(", playerAudioFilterList="), 
            this.playerAudioFilterList, ")"
        );
    }
}
