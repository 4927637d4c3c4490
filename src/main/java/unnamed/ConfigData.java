package unnamed;

import java.util.List;

/** The string lists of a remote config: white list, black list and tags. */
public class ConfigData {
    public List<String> whiteList;
    public List<String> blackList;
    public List<String> tags;
}
