package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/** 事件过滤策略接口. */
public interface EventFilter {
  @NonNull
  List<EventRecord> filterEvents(@NonNull List<EventRecord> events);
}
