/*
 * Shows LiveWallpaperService's engine on a surface that draws into a bitmap, then taps the ball
 * and reads which LaunchActivity intent was started and which ball kind it carries. Each wallpaper
 * test combines showWallpaper and tapBall; the night qualifier changes the ball kind from 0 to 1.
 * A switch time stored in PrefsStore3 decides whether showing the wallpaper keeps it or writes a
 * new one. LiveWallpaperGuide is checked to open the system picker for this service with the
 * request code it was given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.blankj.utilcode.util.ScreenUtils;
import com.calvevan.major.module.lauch.LaunchActivity;
import com.calvevan.major.module.wallpaper.LiveWallpaperService;

import java.lang.reflect.Proxy;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The live wallpaper with its flow ball, and the guide that sets it. */
@RunWith(RobolectricTestRunner.class)
public class FlowBallWallpaperTest {

    private static final String SWITCH_TIME_KEY = StringDecoder.decode("");

    /** The wallpaper engine on a surface that draws into a bitmap, made visible (it draws once). */
    private static LiveWallpaperService.LiveEngine showWallpaper() {
        // A 320 by 480 ARGB bitmap gives the engine a real canvas to draw into.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        // A dynamic proxy plays the SurfaceHolder: lockCanvas returns the bitmap's canvas and
        // every other call returns null, which would throw for any method with a primitive result.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) ->
                        method.getName().equals("lockCanvas") ? canvas : null);
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        LiveWallpaperService.LiveEngine engine = (LiveWallpaperService.LiveEngine) service.onCreateEngine();
        engine.onSurfaceCreated(holder);
        // Becoming visible is what triggers the single draw.
        engine.onVisibilityChanged(true);
        return engine;
    }

    /** Taps the middle of the round ball; answers the kind of ball that the opened app was told, or null. */
    private static Integer tapBall(LiveWallpaperService.LiveEngine engine) {
        float x = ScreenUtils.getScreenWidth() / 2f;
        // The ball's centre is half the screen width across and 82 dp plus 28 dp up from the
        // bottom edge.
        float y = ScreenUtils.getScreenHeight() - DimenUtils.dp2px(82f) - DimenUtils.dp2px(28f);
        // A down and an up 10 ms later at the same point make up the tap.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        engine.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        // Reading takes the intent off the shadow's queue of started activities, so a later check
        // only sees newer starts.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (opened == null) {
            return null;
        }
        assertEquals(LaunchActivity.class.getName(), opened.getComponent().getClassName());
        // A missing extra gives -1, which fails the callers' comparison with 0 or 1.
        return opened.getIntExtra(LiveWallpaperService.EXTRA_FLOW_BALL, -1);
    }

    @Test
    public void wallpaperShowsTheBallAndATapOnItOpensTheApp() {
        LiveWallpaperService.LiveEngine engine = showWallpaper();
        assertEquals(Integer.valueOf(0), tapBall(engine));
        // a tap beside the ball opens nothing
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        engine.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0));
        ShadowLooper.idleMainLooper();
        // A tap at (1, 1), far from the ball, must start nothing, so the queue is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "night")
    public void darkThemeShowsTheCircleBall() {
        assertEquals(Integer.valueOf(1), tapBall(showWallpaper()));
    }

    @Test
    public void styleStaysWithinThePeriodAndChangesWithANewDay() {
        long now = System.currentTimeMillis();
        // A switch time of now lies within the current period, so showing the wallpaper leaves it
        // as written.
        PrefsStore3.setLong(SWITCH_TIME_KEY, now);
        showWallpaper();
        assertEquals(now, PrefsStore3.getLong(SWITCH_TIME_KEY, 0L));

        // 24 hours is 86,400,000 ms back, a new day, so showing the wallpaper must write a
        // different time.
        long yesterday = now - 24L * 60 * 60 * 1000;
        PrefsStore3.setLong(SWITCH_TIME_KEY, yesterday);
        showWallpaper();
        assertNotEquals(yesterday, PrefsStore3.getLong(SWITCH_TIME_KEY, 0L));
    }

    @Test
    public void guideOpensTheWallpaperPickerForThisWallpaper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveWallpaperGuide guide = new LiveWallpaperGuide();
        // Request code 7 must come through unchanged to the started activity.
        guide.startLiveWallpaperForResult(activity, 7);

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, picker.requestCode);
        // The component extra must name this service as the wallpaper to set.
        ComponentName wallpaper = picker.intent.getParcelableExtra(StringDecoder.decode(""));
        assertEquals(LiveWallpaperService.class.getName(), wallpaper.getClassName());
        // Both bitmaps the guide shows must exist once the picker has been started.
        assertNotNull(guide.getGuideBitmap());
        assertNotNull(guide.getWallpaperBitmap());
    }
}
