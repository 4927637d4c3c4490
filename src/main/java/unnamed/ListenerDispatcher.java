/*
 * Each method takes a handler and a code, or a RewardEvent, and returns at once without reading
 * either argument, so calling one changes nothing on the handler.
 */
package unnamed;

/** The default bodies of {@link ActionHandler}'s callbacks (they do nothing). */
public final class ListenerDispatcher {
    public static void dispatchAction(ActionHandler handler, int code) {
    }

    public static void dispatchStart(ActionHandler handler, int code) {
    }

    public static void dispatchEnd(ActionHandler handler, int code) {
    }

    public static void dispatchReward(ActionHandler handler, RewardEvent event) {
    }

    public static void dispatchPre(ActionHandler handler, int code) {
    }

    public static void dispatchPost(ActionHandler handler, int code) {
    }
}
