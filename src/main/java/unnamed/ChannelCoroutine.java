package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

public class ChannelCoroutine<Y> extends ChannelCoroutineBase<Y> implements ChannelProducerScope<Y> {


    public ChannelCoroutine(@NotNull CoroutineContext context, @NotNull CoroutineChannel<Y> channel) {
        super(context, channel, true);
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    // closes the channel without a cause
    @Override
    public void onStart(@NotNull Unit value) {
        ChannelSender.Defaults.close(this.getChannel(), null, 1, null);
    }

    // an exception the channel did not take and that is not yet handled goes to the context
    @Override
    public void handleException(@NotNull Throwable cause, boolean handled) {
        if (!this.getChannel().close(cause) && !handled) {
            CoroutineExceptions.handle(this.getContext(), cause);
        }
    }

}
