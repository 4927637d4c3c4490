package unnamed;

/** The report interval that the app config gives, told to its listener. */
public class IntervalConfig {

    public interface ScheduleListener {
        void onSchedule(long scheduleTime);
    }

    public long interval;

    public void setScheduleListener(ScheduleListener listener) {
        listener.onSchedule(interval);
    }
}
