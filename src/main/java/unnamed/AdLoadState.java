package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Where one ad request stands: done or not, whether it ended with a usable loader, and that loader. */
public class AdLoadState {
    public boolean done;
    public boolean valid;
    public AdLoader loader;

    public boolean isDone() {
        return done;
    }

    public boolean isValid() {
        return valid;
    }

    public AdLoader getLoader() {
        return loader;
    }

    /** The request's load state: 0 loading, 1 loaded, 2 failed, -1 destroyed. */
    public int code;
    public String errorMessage;
    public String message;

    public AdLoadState() {
    }

    public AdLoadState(int code) {
        this.code = code;
        this.done = code != 0;
        this.valid = code == 1;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
