package unnamed;

/** The category of a setting. */
public class Category {
}
