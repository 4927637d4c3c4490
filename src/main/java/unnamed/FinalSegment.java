package unnamed;

/** The last card of the reward timeline: a clear layer that takes taps to the ad (as the first one). */
public class FinalSegment extends IntroSegment {

    public FinalSegment(long startTime, long endTime, ActionHandler actionHandler) {
        super(startTime, endTime, actionHandler);
    }
}
