/*
 * Specialises ChartDataAdapter for AnimatedGif and adds no members of its own.
 */
package unnamed;

public class GifConfig extends ChartDataAdapter<AnimatedGif> {

}
