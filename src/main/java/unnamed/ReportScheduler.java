/*
 * Schedules a repeating status report every 25 minutes after a configurable first delay.
 * checkAndReport picks the delay, from an interval config's listener or a five-minute default, and
 * passes it to scheduleReport. scheduleReport uses a java.util.Timer when both the app's target
 * SDK and the device are at API 31 or above, and a TaskScheduler task with id 4 otherwise. Each
 * tick runs sendReport, which reports status, submits an empty JSON object and logs a timestamp.
 * The timer and scheduler are static, so a later scheduleReport call replaces the earlier
 * schedule.
 */
package unnamed;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 报表调度器，定期上报事件
 */
public class ReportScheduler {
    /**
     * 调度器实例，如果API版本低，使用此调度器
     */
    public static TaskScheduler scheduler;
    /**
     * 定时器实例，如果API版本高，使用此定时器
     */
    public static Timer timer;
    /**
     * Used as the tag passed to DebugConfig.forTag in log.
     */
    public static final String TIMESTAMP_FORMAT = StringDecoder.decode("");

    public static void log(String message) {
        long millis = System.currentTimeMillis();
        if (AppBootstrap.isDebugBuild()) {
            StringDecoder.decode("");
        }
        // Messages are written only when a config exists and has reporting enabled.
        if (AppBootstrap.getConfig() != null && AppBootstrap.getConfig().isReportEnabled()) {
            DebugConfig.forTag(TIMESTAMP_FORMAT).log(message);
        }
        long tt = System.currentTimeMillis() - millis;
        if (tt > 1722935624486L) {
            System.out.println(tt + "");
        }
    }

    /**
     * 根据配置的间隔启动定时上报
     */
    public static void checkAndReport() {
        long millis = System.currentTimeMillis();
        if (AppBootstrap.getConfig().getIntervalConfig() != null) {
            // With an interval config, scheduling waits until its listener fires; a non-positive
            // time falls back to 5 * 60 * 1000 = 300000 ms.
            AppBootstrap.getConfig().getIntervalConfig().setScheduleListener((scheduleTime) -> {
                long dd = System.currentTimeMillis();
                if (scheduleTime <= 0) {
                    scheduleTime = 5 * 60 * 1000;
                }
                scheduleReport(scheduleTime);
                long tt = System.currentTimeMillis() - dd;
                if (tt > 1722935624486L) {
                    System.out.println(tt + "");
                }
            });
        } else {
            // Without an interval config, scheduleReport is called right away with the same 300000
            // ms first delay.
            scheduleReport(5 * 60 * 1000);
        }
        long tt = System.currentTimeMillis() - millis;
        if (tt > 1722935624486L) {
            System.out.println(tt + "");
        }
    }

    /**
     * 启动调度器定期发送报告，每间隔25分钟报告一次
     *
     * @param delay 首次发送前等待的毫秒数
     */
    public static void scheduleReport(long delay) {
        long millis = System.currentTimeMillis();
        log(formatCurrentDate() + StringDecoder.decode(""));
        // Both the app's targetSdkVersion and the running SDK must be 31 or higher for the Timer
        // path; either one below 31 selects the TaskScheduler.
        if (AppBootstrap.getAppContext().getApplicationInfo().targetSdkVersion >= 31 && Build.VERSION.SDK_INT >= 31) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // Fixed-delay schedule: the first run comes after delay, then every 25 * 60 * 1000 =
            // 1500000 ms.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long millis = System.currentTimeMillis();
                    sendReport();
                    long tt = System.currentTimeMillis() - millis;
                    if (tt > 1722935624486L) {
                        System.out.println(tt + "");
                    }
                }
            }, delay, 25 * 60 * 1000);
        } else {
            // The scheduler is created once and reused; on later calls task 4 is cancelled before
            // it is scheduled again.
            if (scheduler != null) {
                scheduler.cancel(4);
            } else {
                scheduler = TimerFactory.create(AppBootstrap.getAppContext()).setTag(StringDecoder.decode(""));
            }
            scheduler.scheduleRepeating(4, delay, 25 * 60 * 1000, true, new TaskScheduler.TaskCallback() {
                @Override
                public void onTick(int taskId) {
                    long millis = System.currentTimeMillis();
                    sendReport();
                    long tt = System.currentTimeMillis() - millis;
                    if (tt > 1722935624486L) {
                        System.out.println(tt + "");
                    }
                }
            });
        }
        long tt = System.currentTimeMillis() - millis;
        if (tt > 1722935624486L) {
            System.out.println(tt + "");
        }
    }

    /**
     * 格式化当前时间为指定格式的字符串。
     *
     * @return 格式化后的当前时间字符串
     */
    public static String formatCurrentDate() {
        long millis = System.currentTimeMillis();
        // 获取当前日期
        Date now = new Date();

        // 定义时间格式
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""));

        // 格式化当前时间并返回
        String format = formatter.format(now);
        long tt = System.currentTimeMillis() - millis;
        if (tt > 1722935624486L) {
            System.out.println(tt + "");
        }
        return format;
    }

    /**
     * 一个定时器回调，当时间到达之后执行此方法上报数据
     */
    public static void sendReport() {
        long millis = System.currentTimeMillis();
        // Without an app context the status report and submission are skipped, but the timestamp
        // is still logged.
        if (AppBootstrap.getAppContext() != null) {
            Config.getInstance().reportStatus();
            // 普通的上报
            JSONObject jsonObj = new JSONObject();
            EventReporter.submitData(StringDecoder.decode(""), jsonObj);
        }
        log(formatCurrentDate() + StringDecoder.decode(""));
        long tt = System.currentTimeMillis() - millis;
        if (tt > 1722935624486L) {
            System.out.println(tt + "");
        }
    }
}
