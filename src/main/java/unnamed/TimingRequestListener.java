/*
 * Implements EventHandler, with every callback wrapped in the same timing pattern. The elapsed
 * milliseconds are printed only when they exceed a fixed constant. Four of the six callbacks have
 * empty bodies, so only the time measurement runs for them.
 */
package unnamed;

/**
 * Forwards start and failure events to the listener; the other events are ignored.
 */
public class TimingRequestListener implements EventHandler {
    @Override
    public void onEncrypted(AdListener2 listener) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1722935624620L) {
                // The printed text is the number followed by "ms)".
                System.out.println(timeCost + "ms)");
            }
        }
    }

    @Override
    public void onMessage(String message) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1722935624620L) {
                System.out.println(timeCost + "ms)");
            }
        }
    }

    @Override
    public <T> void dispatch(int type, T arg, ResultCallback6<T> listener) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1722935624620L) {
                System.out.println(timeCost + "ms)");
            }
        }
    }

    @Override
    public void onStarted(AdListener2 listener) {
        long startTime = System.currentTimeMillis();
        try {
            // There is no null check here. A null listener throws NullPointerException, and the
            // finally block still times the call before the exception propagates.
            listener.start();
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1722935624620L) {
                System.out.println(timeCost + "ms)");
            }
        }
    }

    @Override
    public void onFinished(AdListener2 listener) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1722935624620L) {
                System.out.println(timeCost + "ms)");
            }
        }
    }

    @Override
    public void onFailed(AdListener2 listener) {
        long startTime = System.currentTimeMillis();
        try {
            // Like onStarted, a null listener throws here after the timing block runs.
            listener.fail();
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1722935624620L) {
                System.out.println(timeCost + "ms)");
            }
        }
    }
}
