package unnamed;

public final class ChannelSender {
    public static final class Defaults {
        // Bit 1 of mask: the cause was left out.
        public static boolean close(CoroutineChannel<?> channel, Throwable cause, int mask, Object marker) {
            return channel.close((mask & 1) != 0 ? null : cause);
        }
    }
}
