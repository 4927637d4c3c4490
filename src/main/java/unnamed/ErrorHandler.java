/*
 * Abstract BaseLoader that is also a Kotlin Throwable-to-Unit function, declaring onError for
 * subclasses.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ErrorHandler extends BaseLoader implements Function1<Throwable, Unit> {

    public abstract void onError(@Nullable Throwable e);
}
