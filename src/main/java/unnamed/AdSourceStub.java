package unnamed;

/** The ad source that is always registered: it needs no SDK and no keys. */
public class AdSourceStub extends AdSlot2 {

    public static final String TYPE = "stub";

    @Override
    public String getSourceType() {
        return TYPE;
    }
}
