/*
 * Plain public fields with no logic; unset fields keep Java defaults: null, false or zero.
 */
package unnamed;

import java.util.List;

/** A remote-config item as JsonConverter fills it. */
public class BaseModel {
    public String name;
    public boolean enabled;
    public int type;
    public int count;
    public TimedFlag timedFlag;
    public boolean debug;
    public String content;
    public boolean source;
    public List<String> items;
    public long timestamp;
    public boolean adEnabled;
    public String url;
    public String adUnitId;
}
