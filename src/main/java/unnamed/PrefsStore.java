package unnamed;

/** The same key-value settings as {@link PrefsStore3}, under the name that the widgets use. */
public class PrefsStore extends PrefsStore3 {
}
