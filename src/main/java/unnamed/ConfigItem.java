package unnamed;

import android.os.Bundle;

/** A logger's send settings: whether it is on, and its extras. */
public class ConfigItem {

    public boolean enabled;
    public final Bundle extra = new Bundle();
}
