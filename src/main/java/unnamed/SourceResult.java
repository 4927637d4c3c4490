package unnamed;

/** The weight that the cached ad-position settings give one ad source type. */
public class SourceResult extends AdResult {

    public SourceResult(String sourceType) {
        super(sourceType);
    }
}
