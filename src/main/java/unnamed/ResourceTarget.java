package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 资源加载的目标。
 *
 * @param <R> 该目标加载或显示资源的类型。
 */
public interface ResourceTarget<R> extends LifecycleListener {
    /**
     * 开始加载资源时调用。
     *
     * @param placeholder 可选的 {@link android.graphics.drawable.Drawable}，
     *                    作为占位符显示。
     */
    void onLoadStarted(@Nullable Drawable placeholder);

    /**
     * 在资源加载失败时调用。
     *
     * @param errorDrawable 可选的 {@link android.graphics.drawable.Drawable}，
     *                      在加载失败时显示。
     */
    void onLoadFailed(@Nullable Drawable errorDrawable);

    /**
     * 资源可用时调用。
     *
     * @param resource   加载的资源。
     * @param transition 展示资源时使用的过渡，可为 null。
     */
    void onResourceReady(@NonNull R resource, @Nullable
    Transition<? super R> transition);

    /**
     * 资源被清除时调用，可选地显示一个占位符。
     *
     * @param placeholder 清除后显示的占位符。
     */
    void onLoadCleared(@Nullable Drawable placeholder);

    /**
     * 通过给定的回调获取目标的宽度和高度。
     *
     * @param cb 尺寸可用时调用的回调。
     * @see #removeSizeCallback(SizeCallback)
     */
    void getSize(@NonNull SizeCallback cb);

    /**
     * 移除之前通过 {@link #getSize(SizeCallback)} 添加的 {@link SizeCallback}。
     *
     * @param cb 要移除的回调。
     */
    void removeSizeCallback(@NonNull SizeCallback cb);

    /**
     * 存储一个 {@link Request2} 。
     *
     * @param request 要存储的请求，如果没有请求，则为 null。
     */
    void setRequest(@Nullable Request2 request);

    /**
     * 返回之前存储的 {@link Request2} 。
     */
    @Nullable
    Request2 getRequest();
}
