/*
 * Defines fixed, argument-free command instances for use as shared constants. No equals is
 * declared here, so callers tell them apart by which static field they hold.
 */
package app.player;

public final class PlayerNoArgCommand extends com.bumptech.glide.c_2 {

    /**
     * Each `new` here yields a distinct object, so these twelve constants are twelve different
     * instances.
     */
    public final static PlayerNoArgCommand noArgOne = new PlayerNoArgCommand();
    public final static PlayerNoArgCommand noArgTwo = new PlayerNoArgCommand();
    public final static PlayerNoArgCommand noArgThree = new PlayerNoArgCommand();
    public final static PlayerNoArgCommand noArgFour = new PlayerNoArgCommand();
    public final static PlayerNoArgCommand noArgFive = new PlayerNoArgCommand();
    public final static PlayerNoArgCommand noArgSix = new PlayerNoArgCommand();
    public final static PlayerNoArgCommand noArgSeven = new PlayerNoArgCommand();
    public final static PlayerNoArgCommand noArgEight = new PlayerNoArgCommand();
    public final static PlayerNoArgCommand noArgNine = new PlayerNoArgCommand();
    public final static PlayerNoArgCommand noArgTen = new PlayerNoArgCommand();
    public final static PlayerNoArgCommand noArgEleven = new PlayerNoArgCommand();
    public final static PlayerNoArgCommand noArgTwelve = new PlayerNoArgCommand();

    // Names other files use: EIGHT and TEN are noArgEight and noArgTen (start playback, show a
    // blank frame); STOP ends playback (VideoPlayer.stop/release); Pause and pausePlayback are one
    // command.
    public final static PlayerNoArgCommand EIGHT = noArgEight;
    /**
     * Static fields initialize in source order. These aliases come after noArgEight and noArgTen,
     * so they receive the already-built objects; moved above those fields, they would read null.
     */
    public final static PlayerNoArgCommand TEN = noArgTen;
    /**
     * STOP and pausePlayback are fresh instances, distinct from all twelve numbered constants.
     */
    public final static PlayerNoArgCommand STOP = new PlayerNoArgCommand();
    public final static PlayerNoArgCommand pausePlayback = new PlayerNoArgCommand();
    /**
     * The same object as pausePlayback, so a reference check against either name matches.
     */
    public final static PlayerNoArgCommand Pause = pausePlayback;
}
