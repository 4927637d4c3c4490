package unnamed;

/** The caller's settings for an ad request, handed to each loader. */
public class AdConfig4 {
}
