/*
 * Marker interface that fixes AdLoadCallback5's type argument to NativeAdData and adds no members.
 */
package unnamed;

public interface TypedContinuation extends AdLoadCallback5<NativeAdData> {
}
