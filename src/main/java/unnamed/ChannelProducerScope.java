/*
 * Exposes one channel of elements of type E through getChannel.
 */
package unnamed;

public interface ChannelProducerScope<E> {
    CoroutineChannel<E> getChannel();
}
