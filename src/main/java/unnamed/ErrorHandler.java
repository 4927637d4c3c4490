package unnamed;

import org.jetbrains.annotations.Nullable;

public abstract class ErrorHandler extends BaseLoader implements Converter2<Throwable, Unit> {

    public abstract void onError(@Nullable Throwable e);
}
