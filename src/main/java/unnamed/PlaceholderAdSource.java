package unnamed;

/** The ad source put in place of one whose adapter is not in the app: it loads nothing. */
public class PlaceholderAdSource extends AdSlot2 {

    public final String sourceType;

    public PlaceholderAdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String getSourceType() {
        return sourceType;
    }
}
