package unnamed;

/** Whether an ad position's type has an item in the position-type config. */
public class AdResult2 {
    public boolean success;
}
