package unnamed;

/** The result of an ad load, handed to its event listener. */
public class AdResult4 {
}
