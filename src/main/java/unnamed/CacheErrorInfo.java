package unnamed;

/** A cached value that could not be read back, as reported. */
public class CacheErrorInfo {
    public String key;
    public String rawValue;
    public String message;
    public String type;
}
