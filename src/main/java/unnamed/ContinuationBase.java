/*
 * Abstract loader whose subclasses expose a value, take a token's result, mark suspension and
 * resume.
 */
package unnamed;

public abstract class ContinuationBase extends BaseLoader {
    public abstract Object getValue();

    public abstract RehashMarker takeResult(BaseLoader.Token token);

    public abstract void markSuspended();

    public abstract void resumeWith(ClosedSignal<?> result);
}
