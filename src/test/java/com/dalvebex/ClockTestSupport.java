/*
 * Gives the Robolectric clock tests their shared steps: reset the database singleton and its file,
 * poll a condition while draining the main looper, read rows through the DAO, and drive the event
 * dialog's date picker and save button. Tests call freshDatabase first, so that dao() builds a new
 * database on its next call; every other helper reaches the data through dao(). Waiting is bounded
 * and never throws, so a condition that never holds only leaves the caller's assertion to fail.
 */
package com.dalvebex;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.dalvebex.dialog.LinkFlowEditDialog;
import com.xm.module_fake.clock.database.ClockBean;
import com.xm.module_fake.clock.database.ClockDataBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.ClockDao;

/** Shared steps of the flow-clock tests: a fresh database per test, waiting, reading rows, picking a date. */
final class ClockTestSupport {

    /**
     * Clears the static instance field by reflection before the file is deleted, so the next
     * getInstance call cannot hand back the database object from an earlier test.
     */
    static void freshDatabase() throws Exception {
        Field instance = ClockDataBase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RuntimeEnvironment.getApplication().deleteDatabase("clock_database");
    }

    static ClockDao dao() {
        return ClockDataBase.getInstance(RuntimeEnvironment.getApplication()).clockDao();
    }

    /**
     * Polls at most 150 times, draining the main looper and sleeping 20 ms each round, which gives
     * up after about 3 seconds. One last drain always runs, so callbacks posted by the final round
     * are delivered even when the condition held at once.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The rows as the app's own list query gives them. */
    static List<ClockBean> rows(boolean countdown) throws InterruptedException {
        // Picks the countdown query when countdown is true and the general clock list otherwise.
        LiveData<List<ClockBean>> live = countdown ? dao().getCountdownClocks() : dao().getClocks();
        AtomicReference<List<ClockBean>> value = new AtomicReference<>();
        Observer<List<ClockBean>> observer = value::set;
        // observeForever needs no lifecycle owner. The observer is removed after the first value,
        // so later changes are not seen and nothing stays attached between calls. The result is
        // null if no value arrives within the wait.
        live.observeForever(observer);
        waitFor(() -> value.get() != null);
        live.removeObserver(observer);
        return value.get();
    }

    static ClockBean byId(int id) throws Exception {
        // Runs the query on a worker thread and blocks on get(), keeping the DAO call off the main
        // thread; a failing query surfaces as an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(() -> dao().getClockById(id)).get();
    }

    static void insert(ClockBean clock) throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> dao().insertClock(clock)).get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Draining first lets pending fragment transactions commit. The method returns the first
        // fragment of the given type, or null when there is none.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** Picks the day `days` from today in the event dialog's date picker. */
    static void pickDate(LinkFlowEditDialog dialog, int days) {
        Calendar day = Calendar.getInstance();
        // The day is counted from today, so a value of -100 moves back 100 days across any month
        // or year boundary.
        day.add(Calendar.DAY_OF_MONTH, days);
        dialog.getBinding().tvDatePicker.performClick();
        // The click on tvDatePicker is expected to show a DatePickerDialog, which is fetched as
        // the latest shown dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, which is what updateDate takes.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Names the event and saves it; the dialog saves on a background thread before it goes. */
    static void save(LinkFlowEditDialog dialog, String name) throws InterruptedException {
        dialog.getBinding().etEvent.setText(name);
        dialog.getBinding().tvSave.performClick();
        // The fixed 300 ms sleep gives the background save time to finish before the looper is
        // drained. Callers that need the stored row still poll for it afterwards.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }
}
