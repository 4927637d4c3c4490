/*
 * Wraps a name string, and equals, hashCode and toString all defer to it, so two instances with
 * the same text act as the same map key; a null name makes equals and hashCode throw.
 */
package unnamed;

// A fully qualified name, compared by its text.
public final class CoroutineContinuation {
    public final String fqName;

    public CoroutineContinuation(String fqName) {
        this.fqName = fqName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CoroutineContinuation && fqName.equals(((CoroutineContinuation) other).fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName;
    }
}
