package unnamed;

/** What an ad network tells of an ad's impression. */
public class AdImpression {
}
