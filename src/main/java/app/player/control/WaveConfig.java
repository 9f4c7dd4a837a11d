/*
 * Value type pairing sampleRateHz with channelCount, compared, hashed and printed by those two
 * ints.
 */
package app.player.control;

import text.StringBuilders;

public final class WaveConfig {

    public final int sampleRateHz;

    public final int channelCount;

    public WaveConfig(int sampleRateHz, int channelCount) {
        this.sampleRateHz = sampleRateHz;
        this.channelCount = channelCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // The getClass comparison rejects null and any other type.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        WaveConfig otherConfig = (WaveConfig) other;
        return this.sampleRateHz == otherConfig.sampleRateHz && this.channelCount == otherConfig.channelCount;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(sampleRateHz);
        // Example: 44100 and 2 hash to 44100 * 31 + 2 = 1367102; swapping the values gives 2 * 31
        // + 44100 = 44162.
        return Integer.hashCode(channelCount) + result * 31;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendToString(new StringBuilder("WaveConfig(sampleRateHz=").append(sampleRateHz).append(", channelCount="), channelCount, ")");
    }

}
