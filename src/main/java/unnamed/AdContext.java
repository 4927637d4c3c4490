package unnamed;

/** Told when the app comes to the foreground (showing) or goes to the background. */
public interface AdContext {
    void onStateChanged(boolean showing);
}
