package unnamed;

/** The same key-value settings as {@link PrefsStore3}, under the name that the SDK's classes use. */
public class PreferenceStore extends PrefsStore3 {
}
