/*
 * An iterable set of annotations that can be searched by getFqName. Companion holds one shared
 * empty set built on an empty list. In DefaultImpls, findAnnotation walks the items in order and
 * returns the first whose getFqName equals the given name, or null if none does. hasAnnotation is
 * true when that search finds one.
 */
package unnamed;

import java.util.Collections;

public interface Annotations extends Iterable<Annotation> {
    Companion Companion = new Companion();

    boolean isEmpty();

    boolean hasAnnotation(CoroutineContinuation fqName);

    Annotation findAnnotation(CoroutineContinuation fqName);

    final class Companion {
        public static final Annotations EMPTY = new AnnotationList(Collections.<Annotation>emptyList());

        public Annotations getEmpty() {
            return EMPTY;
        }
    }

    final class DefaultImpls {
        public static Annotation findAnnotation(Annotations annotations, CoroutineContinuation fqName) {
            for (Annotation annotation : annotations) {
                if (fqName.equals(annotation.getFqName())) {
                    return annotation;
                }
            }
            return null;
        }

        public static boolean hasAnnotation(Annotations annotations, CoroutineContinuation fqName) {
            return annotations.findAnnotation(fqName) != null;
        }
    }
}
