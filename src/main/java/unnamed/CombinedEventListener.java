package unnamed;

/** Combines {@link EventCallback} and {@link NamedClassifier}. */
public interface CombinedEventListener
  extends EventCallback
        ,NamedClassifier {
}
