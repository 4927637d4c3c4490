package unnamed;

/** Told when a page's work has finished. */
public interface FinishListener {
    void onFinish();
}
