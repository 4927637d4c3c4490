package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Continuation2<T> extends Resumable {
    CoroutineContext getContext();

    // Resumes with the value; a non-null answer is the token that the resume took.
    default Object tryResume(T value, Object idempotent) {
        resumeWith(value);
        return CoroutineSingletons2.SUSPENDED;
    }

    default void setState(Object state) {
    }
}
