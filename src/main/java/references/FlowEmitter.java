package references;

/**
 * A mutable long shared by the ticks of one playhead scrub (PlayHeadAdvancer, PlayHeadRewinder): each
 * tick reads and adds to value, the correction carried from tick to tick (kotlin's Ref.LongRef shape).
 */
public final class FlowEmitter {
    public long value;
}
