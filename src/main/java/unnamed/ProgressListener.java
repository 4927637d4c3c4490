/*
 * Callback interface reporting progress against a total, plus a separate background progress
 * value.
 */
package unnamed;

/**
 * 进度更新监听器。
 */
public interface ProgressListener {
    void onProgress(int progress, int total, int backgroundProgress);
}
