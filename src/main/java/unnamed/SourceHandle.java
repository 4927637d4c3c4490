/*
 * Marker interface that extends StreamSourceBase without adding any members.
 */
package unnamed;

public interface SourceHandle extends StreamSourceBase {
}
