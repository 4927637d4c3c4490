/*
 * A Classifier that also exposes a non-null qualified name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface NamedClassifier extends Classifier {
   @NotNull
   QualifiedName getName();
}
