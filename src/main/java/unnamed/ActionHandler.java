package unnamed;

/** What the reward video's cards (a {@link RewardEvent} each) tell their player, and the player the page. */
public interface ActionHandler {
    /** A card was tapped (the id of the view, or a card's own code). */
    default void onEvent(int eventId) {
    }

    /** A card was closed. */
    default void onSegmentEnd(RewardEvent segment) {
    }

    /** A card of this type (SequencePlayer.queryType) went away. */
    default void onPreEvent(int type) {
    }

    /** A card of this type came up. */
    default void onPostEvent(int type) {
    }
}
