package unnamed;

public interface ValueParameter {
}
