package unnamed;

import java.util.Observable;

/** Tells a loader chain's observers (the load managers) of its events (AdEvent). */
public class LoaderObservable extends Observable {

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
