/*
 * Wraps a list of Annotation objects as an Annotations value. Emptiness, iteration and text form
 * come straight from the wrapped list. Lookups by a CoroutineContinuation key go to the shared
 * Annotations.DefaultImpls helpers, with this object passed as the receiver.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AnnotationList implements Annotations {
    @NotNull
    public final List<Annotation> annotations;

    public AnnotationList(@NotNull List<? extends Annotation> annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        // The unchecked cast only widens the wildcard type. The caller's list itself is held, so
        // later changes to it show through here.
        this.annotations = (List<Annotation>) annotations;
    }

    @Override
    public boolean isEmpty() {
        return this.annotations.isEmpty();
    }

    @Override
    @NotNull
    public Iterator<Annotation> iterator() {
        return this.annotations.iterator();
    }

    @Override
    @NotNull
    public String toString() {
        return this.annotations.toString();
    }

    @Override
    public boolean hasAnnotation(@NotNull CoroutineContinuation fqName) {
        // The default helper receives this object, so it searches through the iterator defined
        // above.
        return Annotations.DefaultImpls.hasAnnotation(this, fqName);
    }

    @Override
    @Nullable
    public Annotation findAnnotation(@NotNull CoroutineContinuation fqName) {
        return Annotations.DefaultImpls.findAnnotation(this, fqName);
    }
}
