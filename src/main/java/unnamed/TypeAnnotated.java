package unnamed;

public interface TypeAnnotated {
}
