/*
 * Names the three channel layouts, each with a stable integer id.
 */
package app.audio.effect;

public enum ChannelsType2 {
    Stereo(0),
    FillFromLeft(1),
    FillFromRight(2);

    private final int id;

    private ChannelsType2(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
