package unnamed;

/** The settings that a UID provider works with. */
public interface UidSettings {
}
