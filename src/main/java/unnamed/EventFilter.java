package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONObject;

/** 事件过滤策略接口. */
public interface EventFilter {
  @NonNull
  List<EventRecord> filterEvents(@NonNull List<EventRecord> events);

  /** Whether this event is kept back from the sink (a {@link CachedEventSink} does not report it). */
  boolean accepts(String event, JSONObject payload);
}
