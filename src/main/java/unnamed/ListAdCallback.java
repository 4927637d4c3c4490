package unnamed;

import java.util.List;

/** A load callback that carries the ad listener (and the list of them) it was made for. */
public class ListAdCallback extends AdTask implements AdCallback, AdCallback4 {

    public ListAdCallback(AdCallback4 listener, List<AdCallback4> listeners) {
        super(listener, listeners);
    }
}
