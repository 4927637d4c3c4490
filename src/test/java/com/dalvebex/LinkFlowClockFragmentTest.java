/*
 * Drives the flow-clock list fragment inside a bare AppCompatActivity. Its add button opens the
 * edit dialog; picking a date and saving go through the shared helpers, and rows are read back
 * from the countdown or anniversary query. Edits and deletes run from the settings page opened
 * with a stored row. Further checks cover the day-count rule (days until a future date for
 * countdowns, days since a past date for anniversaries, "0" otherwise) and show that switching
 * tabs back and forth neither piles up lifecycle observers nor leaves the wrong list shown.
 */
package com.dalvebex;

import static com.dalvebex.ClockTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleRegistry;

import com.dalvebex.activity.LinkClockSettingActivity;
import com.dalvebex.dialog.LinkDeleteClock;
import com.dalvebex.dialog.LinkFlowEditDialog;
import com.dalvebex.fragment.LinkFlowClockFragment;
import com.xm.module_fake.clock.database.ClockBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkFlowClockFragmentTest {

    private LinkFlowClockFragment fragment;

    @Before
    public void open() throws Exception {
        freshDatabase();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new LinkFlowClockFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private LinkFlowEditDialog addDialog() {
        fragment.getBinding().ivAdd.performClick();
        // The add dialog lives in the fragment's child fragment manager, not in the host
        // activity's manager.
        return find(fragment.getChildFragmentManager(), LinkFlowEditDialog.class);
    }

    @Test
    public void addsEditsAndDeletesCountdownAndAnniversaryEvents() throws Exception {
        LinkFlowEditDialog add = addDialog();
        // A date 10 days ahead on the countdown tab is expected to be stored as goneTime "10".
        pickDate(add, 10);
        save(add, "Exam");
        waitFor(() -> { try { return rows(true).size() == 1; } catch (InterruptedException e) { return false; } });
        ClockBean exam = rows(true).get(0);
        assertEquals("Exam", exam.getName());
        assertEquals("10", exam.getGoneTime());
        waitFor(() -> fragment.getMClockAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, fragment.getBinding().rvClock.getVisibility());

        // tvMemory switches to the anniversary tab, so the dialog opened next saves a row with
        // countDown false.
        fragment.getBinding().tvMemory.performClick();
        LinkFlowEditDialog anniversary = addDialog();
        // 100 days back on the anniversary tab is expected to be stored as "100", counted upward
        // from the past date.
        pickDate(anniversary, -100);
        save(anniversary, "Wedding");
        ClockBean wedding = rows(false).get(0);
        assertFalse(wedding.isCountDown());
        assertEquals("100", wedding.getGoneTime());

        // Edit and delete go through the settings screen the list opens.
        LinkClockSettingActivity settings = Robolectric.buildActivity(LinkClockSettingActivity.class,
                new Intent().putExtra("clockBean", exam)).setup().get();
        // On the settings page, btnEdit shows the edit dialog in the activity's own fragment
        // manager.
        settings.getBinding().btnEdit.performClick();
        LinkFlowEditDialog edit = find(settings.getSupportFragmentManager(), LinkFlowEditDialog.class);
        // Moving the date to 20 days ahead must rewrite goneTime to "20" along with the new name.
        pickDate(edit, 20);
        save(edit, "Final exam");
        waitFor(() -> { try { return "Final exam".equals(byId(exam.getId()).getName()); } catch (Exception e) { return false; } });
        assertEquals("20", byId(exam.getId()).getGoneTime());

        settings.getBinding().btnEdit.performClick();
        // Delete in the edit dialog opens a LinkDeleteClock confirmation, and only its confirm tap
        // removes the row.
        find(settings.getSupportFragmentManager(), LinkFlowEditDialog.class).getBinding().tvDelete.performClick();
        find(settings.getSupportFragmentManager(), LinkDeleteClock.class).getBinding().tvConfirm.performClick();
        // byId returns null once the row is gone.
        waitFor(() -> { try { return byId(exam.getId()) == null; } catch (Exception e) { return false; } });
        assertTrue(rows(true).isEmpty());
        // The anniversary row saved earlier is left untouched by the delete.
        assertEquals(1, rows(false).size());
    }

    @Test
    public void daysCountToAFutureDayForCountdownsAndFromAPastDayForAnniversariesElseZero() throws Exception {
        LinkFlowEditDialog passedCountdown = addDialog();
        // A countdown set 5 days in the past is stored as "0" rather than a negative count.
        pickDate(passedCountdown, -5);
        save(passedCountdown, "Passed");
        waitFor(() -> { try { return rows(true).size() == 1; } catch (InterruptedException e) { return false; } });
        assertEquals("0", rows(true).get(0).getGoneTime());

        fragment.getBinding().tvMemory.performClick();
        LinkFlowEditDialog futureAnniversary = addDialog();
        // An anniversary set 5 days ahead is likewise stored as "0".
        pickDate(futureAnniversary, 5);
        save(futureAnniversary, "Not yet");
        waitFor(() -> { try { return rows(false).size() == 1; } catch (InterruptedException e) { return false; } });
        assertEquals("0", rows(false).get(0).getGoneTime());
    }

    @Test
    public void aTabObservesOnlyItsOwnList() throws Exception {
        insert(new ClockBean(0, "Exam", true, "2030-1-1-周二", "10", 0, -2, -2));
        insert(new ClockBean(0, "Wedding", false, "2020-1-1-周三", "100", 0, -2, -2));
        // The observer count is taken before any switching. The seven tab clicks that follow end
        // on the anniversary tab, and the count must come back to the same number.
        LifecycleRegistry lifecycle = (LifecycleRegistry) fragment.getLifecycle();
        int observers = lifecycle.getObserverCount();
        for (int round = 0; round < 3; round++) {
            fragment.getBinding().tvMemory.performClick();
            fragment.getBinding().tvCountdown.performClick();
        }
        fragment.getBinding().tvMemory.performClick();
        assertEquals(observers, lifecycle.getObserverCount());
        // Of the two inserted rows, the adapter must show only the anniversary row, Wedding.
        waitFor(() -> fragment.getMClockAdapter().getItemCount() == 1
                && "Wedding".equals(fragment.getMClockAdapter().getCurrentList().get(0).getName()));
        assertEquals("Wedding", fragment.getMClockAdapter().getCurrentList().get(0).getName());
    }
}
