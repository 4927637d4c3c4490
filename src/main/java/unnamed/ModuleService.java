package unnamed;

import android.app.Application;

/** A module service that {@link ServiceLocator} creates and starts with the application. */
public interface ModuleService {

    void init(Application application);
}
