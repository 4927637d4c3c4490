package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The build's wiring: aapt's resource package and R classes reach Robolectric, and an activity inflates a layout. */
@RunWith(RobolectricTestRunner.class)
public class BuildWiringTest {

    @Test
    public void activityStartsAndInflatesALayout() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View view = LayoutInflater.from(activity).inflate(androidx.appcompat.R.layout.abc_screen_simple, null);
        assertNotNull(view.findViewById(androidx.appcompat.R.id.action_bar_activity_content));
        assertEquals(activity.getString(com.calvevan.major.R.string.app_name),
                activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString());
    }
}
