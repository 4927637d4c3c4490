package unnamed;

import com.xm.wifi.R;

import java.util.Arrays;
import java.util.List;

/** The checks of the safety detection, in the order they run. */
public class ListProvider {

    public List<String> getList() {
        return Arrays.asList(AppBootstrap.getAppContext().getResources().getStringArray(R.array.safe_detect_checks));
    }
}
