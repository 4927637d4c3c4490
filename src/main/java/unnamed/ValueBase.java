package unnamed;

public interface ValueBase {
}
