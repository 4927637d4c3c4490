/*
 * Marker interface that extends AdListener3 without adding any members.
 */
package unnamed;

public interface ExtractorSource extends AdListener3 {
}
