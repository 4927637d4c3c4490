package unnamed;

/** The default body of {@link AnimationController.ClickListener#onItemClick} (it does nothing). */
public final class ClickDispatcher {
    public static void dispatchClick(AnimationController.ClickListener listener, int code) {
    }
}
