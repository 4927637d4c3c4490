package unnamed;

/** An event that an {@link EventFilter} lets through or drops. */
public class EventRecord {
}
