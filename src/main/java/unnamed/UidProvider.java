package unnamed;

/**
 * An interface which represents the class that provides the UID.
 */
public interface UidProvider {

    Object getUid();

    UidSettings getSettings();

}
