/*
 * Keeps one shared instance that prepares the live-wallpaper setup flow: it caches a guide image
 * and a copy of the current wallpaper, both fitted to the screen size, and saves that wallpaper to
 * a private file as JPEG. It also opens the system wallpaper chooser aimed at this app's
 * LiveWallpaperService and checks whether the active wallpaper belongs to this package.
 * startLiveWallpaperForResult sets resumeToFront, and onPickerReturned clears it and pulls the
 * app's task back to the front, so each launch brings the app forward at most once.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.calvevan.major.R;
import com.calvevan.major.module.wallpaper.LiveWallpaperService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class LiveWallpaperGuide {

    /**
     * The instance is built when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        public static final LiveWallpaperGuide instance = new LiveWallpaperGuide();

        public static LiveWallpaperGuide getInstance() {
            return instance;
        }
    }

    /**
     * Screen size is read once when the instance is created, and every thumbnail below is sized to
     * it.
     */
    public int screenWidth = ScreenUtils.getScreenWidth();
    public int screenHeight = ScreenUtils.getScreenHeight();

    public Bitmap wallpaperBitmap;
    public Bitmap guideBitmap;

    public boolean resumeToFront;

    public LiveWallpaperGuide() {

    }

    public static LiveWallpaperGuide getInstance() {
        return InstanceHolder.getInstance();
    }

    public Bitmap getWallpaperBitmap() {
        return wallpaperBitmap;
    }

    public Bitmap getGuideBitmap() {
        return guideBitmap;
    }

    public final void loadGuideBitmap(Context context) {
        guideBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.guide_wallpaper);
        // extractThumbnail scales and centre-crops the decoded resource to exactly screenWidth by
        // screenHeight.
        guideBitmap = ThumbnailUtils.extractThumbnail(guideBitmap, screenWidth, screenHeight);
    }

    public void saveWallpaperToFile(Context context) {
        StringDecoder.decode("");
        String wallpaperFile = screenWidth + StringDecoder.decode("") + screenHeight;
        // The record file sits in the app's private files directory and survives between calls as
        // a fallback source.
        File wallpaperRecordFile = context.getFileStreamPath(StringDecoder.decode(""));
        WallpaperManager wManager = (WallpaperManager) context.getSystemService(StringDecoder.decode(""));
        if(wManager != null) {
            try {
                Drawable drawable = wManager.getDrawable();
                // Only a BitmapDrawable is used; any other drawable type or an exception leaves
                // wallpaperBitmap unchanged, so a bitmap from an earlier call is kept.
                if (drawable instanceof BitmapDrawable) {
                    wallpaperBitmap = ThumbnailUtils.extractThumbnail(((BitmapDrawable) drawable).getBitmap(), screenWidth, screenHeight);
                }
            } catch (Exception e) {
            }
        }
        // Sources are tried in order: the system wallpaper, then the previously saved file, then
        // the bundled default image.
        if(wallpaperBitmap == null && wallpaperRecordFile.exists()) {
            wallpaperBitmap = BitmapFactory.decodeFile(wallpaperRecordFile.getAbsolutePath());
        }
        if(wallpaperBitmap == null) {
            wallpaperBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_default_wallpaper);
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(wallpaperRecordFile);
            // Overwrites the record at JPEG quality 50, so a later call can still recover the
            // wallpaper if the system one is unreadable.
            wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
            // The in-memory copy becomes a mutable RGB_565 bitmap at 2 bytes per pixel; the file
            // was already written from the bitmap before this conversion.
            wallpaperBitmap = wallpaperBitmap.copy(Bitmap.Config.RGB_565, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void bringAppToFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningTaskInfo> tlist = am.getRunningTasks(200);//参数为可以取出正在运行的Task数量
        for (ActivityManager.RunningTaskInfo ti : tlist) {
            if (ti.baseActivity.getPackageName().equals(context.getPackageName())) {
                // The search stops after the first task whose base activity belongs to this
                // package.
                am.moveTaskToFront(ti.id, 0);
                am.moveTaskToFront(ti.id, 0);
                am.moveTaskToFront(ti.id, 0);
                am.moveTaskToFront(ti.id, 0);
                break;
            }
        }
    }

    /**
     * 启动动态壁纸设置界面
     */
    public void startLiveWallpaperForResult(Activity activity, int requestCode) {
        // The guide image is decoded only once and then reused on later launches.
        if (guideBitmap == null) {
            loadGuideBitmap(activity);
        }
        // Set before launching so onPickerReturned knows the chooser was opened from here.
        resumeToFront = true;
        // Refreshes the cached and saved wallpaper so it reflects the wallpaper in place before
        // the user picks a new one.
        saveWallpaperToFile(activity);
        Intent intent = new Intent();
        ComponentName name;
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.setAction(StringDecoder.decode(""));
        // Names this app's LiveWallpaperService so the chooser can preselect it.
        name = new ComponentName(activity.getPackageName(), LiveWallpaperService.class.getName());
        intent.putExtra(StringDecoder.decode(""), name);
        // Oppo 上有多个匹配界面时改用第二个
        List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // When only one activity matches, the intent stays implicit and the system resolves it.
        if (RomUtils.isOppo() && list.size() > 1) {
            ActivityInfo activityInfo = list.get(1).activityInfo;
            intent.setClassName(activityInfo.packageName, activityInfo.name);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 本应用的动态壁纸是否正在使用
     */
    public boolean isLiveWallpaperActive(Context context) {
        WallpaperManager wallpaperManager = (WallpaperManager) context.getSystemService(StringDecoder.decode(""));
        if(wallpaperManager==null)
            return false;

        // getWallpaperInfo returns null when the current wallpaper is a static image, which makes
        // this method return false.
        WallpaperInfo current = wallpaperManager.getWallpaperInfo();

        // 检查当前壁纸是否为当前app所拥有
        return current != null && context.getPackageName().equals(current.getPackageName());
    }

    public void onPickerReturned(Context context) {
        // Clearing the flag first means repeated calls do nothing until the next
        // startLiveWallpaperForResult.
        if (resumeToFront) {
            resumeToFront = false;
            bringAppToFront(context);
        }
    }
}
