package unnamed;

/** Told when a speed test has ended. */
public interface TestTimer {
    void onFinish();
}
