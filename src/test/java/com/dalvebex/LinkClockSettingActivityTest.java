/*
 * Tests the clock settings page's colour choices. Tapping cells in the text-colour and
 * background-colour lists, and tapping the second background image, each writes the choice to the
 * stored row and shows it on the page. Reopening a row whose colours are already set marks the
 * matching cell. Stored values are read with byId inside polled waits, because the writes land
 * asynchronously.
 */
package com.dalvebex;

import static com.dalvebex.ClockTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.activity.LinkClockSettingActivity;
import com.telsavia.ephem.R;
import com.xm.module_fake.clock.database.ClockBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ClockSettings;

@RunWith(RobolectricTestRunner.class)
public class LinkClockSettingActivityTest {

    /**
     * Measures the list at exactly 1080 px wide and at most 400 px tall, then lays it out, so that
     * findViewHolderForAdapterPosition can find holders. A position that does not fit within that
     * height gives null, and the caller then throws NullPointerException.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static void tap(RecyclerView list, int position) {
        laidOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void choosesTextAndBackgroundColours() throws Exception {
        freshDatabase();
        insert(new ClockBean(0, "Trip", true, "2030-1-1-周二", "5", 0, -2, -2));
        ClockBean trip = rows(true).get(0);
        LinkClockSettingActivity activity = Robolectric.buildActivity(LinkClockSettingActivity.class,
                new Intent().putExtra("clockBean", trip)).setup().get();
        // Waits, with no tap yet, until the stored text colour has moved off the inserted -2, so
        // the taps below start from the page's settled state. A query exception counts as not yet
        // done.
        waitFor(() -> { try { return byId(trip.getId()).getTextColor() != -2; } catch (Exception e) { return false; } });

        int salmon = ClockSettings.INSTANCE.getSalmon();
        // Cell 2 of the text list is expected to be salmon. The check covers both the stored row
        // and the name's text colour.
        tap(activity.getBinding().rvTextColor, 2);
        waitFor(() -> { try { return byId(trip.getId()).getTextColor() == salmon; } catch (Exception e) { return false; } });
        assertEquals(salmon, byId(trip.getId()).getTextColor());
        assertEquals(salmon, activity.getBinding().tvName.getCurrentTextColor());

        int green = ClockSettings.INSTANCE.getLightGreen();
        // Cell 3 of the background list is expected to be light green, which is shown as a plain
        // ColorDrawable on the clock container.
        tap(activity.getBinding().rvBgColor, 3);
        waitFor(() -> { try { return byId(trip.getId()).getBackgroundColor() == green; } catch (Exception e) { return false; } });
        assertEquals(green, ((ColorDrawable) activity.getBinding().clockContainer.getBackground()).getColor());

        activity.getBinding().bgClock2.performClick();
        // The inserted row's background resource reads 0 until the image tap has been saved.
        waitFor(() -> { try { return byId(trip.getId()).getBackgroundRes() != 0; } catch (Exception e) { return false; } });
        assertEquals(R.drawable.link_bg_clock_2, byId(trip.getId()).getBackgroundRes());
    }

    @Test
    public void reopeningALilacEventMarksTheLilacCell() throws Exception {
        freshDatabase();
        int lilac = ClockSettings.INSTANCE.getLilac();
        // Both colours are stored as lilac, and cell 5 must be selected while cell 6 is not, so
        // the marking follows the stored value.
        insert(new ClockBean(0, "Party", true, "2030-1-1-周二", "5", 0, lilac, lilac));
        LinkClockSettingActivity activity = Robolectric.buildActivity(LinkClockSettingActivity.class,
                new Intent().putExtra("clockBean", rows(true).get(0))).setup().get();
        RecyclerView colours = laidOut(activity.getBinding().rvTextColor);
        assertTrue(colours.findViewHolderForAdapterPosition(5).itemView.isSelected());
        assertFalse(colours.findViewHolderForAdapterPosition(6).itemView.isSelected());
    }
}
