/*
 * An immutable value holding session settings plus cache bookkeeping. Every field is nullable, so
 * an absent setting stays distinct from a default. equals compares all five fields with null-safe
 * checks, and hashCode folds the same fields in the same order, so equal instances hash alike.
 */
package app.sessions;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;
    public final Boolean sessionEnabled;
    public final Integer restartTimeout;
    public final Double samplingRate;

    public SessionConfigs(Boolean sessionEnabled, Double samplingRate, Integer restartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.samplingRate = samplingRate;
        this.restartTimeout = restartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionConfigs)) {
            return false;
        }
        SessionConfigs sessionConfigs = (SessionConfigs) other;
        // samplingRate goes through Double.equals via areEqual, so 0.0 and -0.0 differ while NaN
        // equals NaN.
        return Intrinsics.areEqual(this.sessionEnabled, sessionConfigs.sessionEnabled)
                && Intrinsics.areEqual((Object) this.samplingRate, sessionConfigs.samplingRate)
                && Intrinsics.areEqual(this.restartTimeout, sessionConfigs.restartTimeout)
                && Intrinsics.areEqual(this.cacheDuration, sessionConfigs.cacheDuration)
                && Intrinsics.areEqual(this.cacheUpdatedTime, sessionConfigs.cacheUpdatedTime);
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.sessionEnabled;
        // A fold with multiplier 31 that counts nulls as 0: all-null fields hash to 0, and
        // sessionEnabled true with the rest null gives 1231 * 31^4 = 1136854351.
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Double d = this.samplingRate;
        int hashCode2 = (hashCode + (d == null ? 0 : d.hashCode())) * 31;
        Integer num = this.restartTimeout;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.cacheDuration;
        int hashCode4 = (hashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Long updatedTime = this.cacheUpdatedTime;
        return hashCode4 + (updatedTime != null ? updatedTime.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Two labels add a session prefix that the field names lack.
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.samplingRate + ", sessionRestartTimeout=" + this.restartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ')';
    }
}
