/*
 * Each call to setData cancels any pending step, replaces the rows and resets doneCount; in the
 * unchecked case it also schedules checkNext on the main thread. Each checkNext marks one more row
 * done, redraws it and reports the count, then schedules the next step or reports the end.
 * onBindViewHolder reads doneCount, so rows below it show the finished icon and the rest show the
 * loading icon.
 */
package com.xm.wifi.safedetect.data;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.wifi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The safety detection's list: one row per check. Unless the list is shown already checked, the checks pass one by
 * one ({@link #STEP_MILLIS} each); the page is told the count done after each and when all are done.
 */
public class DetectListAdapter extends RecyclerView.Adapter<DetectListAdapter.ItemHolder> {

    public static final long STEP_MILLIS = 400;

    /** Follows the detection page: the list's progress and the page's buttons. */
    public interface Callback {
        void onCountChanged(int count, String text);

        void onScanFinished();

        void onRetry();

        void onSettingsClick();

        void onDetailClick();
    }

    private final boolean checked;
    private final Callback callback;
    private final List<String> data = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Number of leading rows shown as done, ranging from 0 up to data.size().
     */
    private int doneCount;

    public DetectListAdapter(boolean checked, Callback callback) {
        this.checked = checked;
        this.callback = callback;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> items) {
        // Drops any checkNext still queued from an earlier list, so two step chains never run at
        // once over the new data.
        handler.removeCallbacksAndMessages(null);
        data.clear();
        data.addAll(items);
        // In checked mode every row is done at once and no step is scheduled, so neither
        // onCountChanged nor onScanFinished is called.
        doneCount = checked ? data.size() : 0;
        notifyDataSetChanged();
        if (!checked) {
            handler.postDelayed(this::checkNext, STEP_MILLIS);
        }
    }

    private void checkNext() {
        // Guards the empty list: with no rows the first step returns here, so onScanFinished is
        // never reported.
        if (doneCount >= data.size()) {
            return;
        }
        doneCount++;
        notifyItemChanged(doneCount - 1);
        // Example with three rows: the steps at 400, 800 and 1200 ms after setData report 1/3, 2/3
        // and 3/3, and the third step also calls onScanFinished.
        callback.onCountChanged(doneCount, doneCount + "/" + data.size());
        if (doneCount < data.size()) {
            handler.postDelayed(this::checkNext, STEP_MILLIS);
        } else {
            callback.onScanFinished();
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_safe_detect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.title.setText(data.get(position));
        holder.status.setImageResource(position < doneCount
                ? R.drawable.wifi_icon_item_finish : R.drawable.wifi_icon_item_loading);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView status;

        public ItemHolder(View view) {
            super(view);
            title = view.findViewById(R.id.detect_title);
            status = view.findViewById(R.id.detect_status);
        }
    }
}
