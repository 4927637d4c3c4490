package unnamed;

/** The data of an event that carries none (an extra reward). */
public class EmptyAdData {
}
