package unnamed;

public interface ValidatableToken extends SafeValue {
    boolean isValid();
}
