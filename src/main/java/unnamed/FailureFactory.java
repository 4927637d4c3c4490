package unnamed;

import kotlin.ResultKt;

public final class FailureFactory {
    // The failed-result form of kotlin.Result
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
