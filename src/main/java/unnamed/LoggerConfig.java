package unnamed;

/** A logger's configuration: its tag, whether debug output is on, and its send settings. */
public class LoggerConfig {

    public String tag;
    public boolean debugEnabled;
    public ConfigItem configItem;
}
