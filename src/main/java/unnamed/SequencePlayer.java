/*
 * Plays a timed sequence of segment views inside a FrameLayout, but only for a plan of type 2,
 * which gets five segments with fixed start and end seconds. startTimer runs a java.util.Timer
 * every 1000 ms that posts syncTime with the running tick count in milliseconds and then adds 1000
 * to it. syncTime turns that count into a whole second, adds baseTime to get a timeline position,
 * and stops or shows any segment whose end or start equals it, reporting queryType codes to the
 * callback. Segments report back through listener; when a FortuneBagView or FinalSegment ends, a
 * posted tick shows the next unfinished segment at once and shifts baseTime to match. reset stops
 * the timer, clears the views and drops the segment list, after which the player does nothing.
 */
package unnamed;

import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class SequencePlayer {
   /**
    * Last whole second handled by syncTime; starting at -1 lets the first sync at 0 ms (second 0)
    * through instead of being skipped as a repeat.
    */
   public long lastSecond = -1L;

   /**
    * Offset in seconds added to the elapsed second to get the timeline position; tick moves it
    * when it jumps to a segment early.
    */
   public long baseTime = 0L;

   /**
    * Null unless the plan has type 2; reset clears and nulls it, after which tick, syncTime and
    * startTimer all return without doing anything.
    */
   public List<RewardEvent> segments;

   /**
    * Guards startTimer against scheduling a second task while one is live; stopTimer clears it.
    */
   public final AtomicBoolean running = new AtomicBoolean(false);
   public Timer timer;
   public TimerTask timerTask;

   /**
    * Segment whose view is showing, or null between segments; queryType maps it to the code sent
    * to the callback.
    */
   public RewardEvent currentSegment;
   public final AdInfo4 plan;
   public final FrameLayout container;
   public final ActionHandler callback;

   /**
    * Handed to every segment at construction and forwards their events to callback; reset sets
    * this field to null.
    */
   public ActionHandler listener = new ActionHandler() {
      @Override
      public void onEvent(int eventId) {
         final long begin = System.currentTimeMillis();
         // Event -99 is forwarded only while the plan status is 5, while any other id is forwarded
         // whenever a callback exists.
         if (-99 == eventId) {
            if (SequencePlayer.getPlan(SequencePlayer.this).getStatus() == 5
                  && SequencePlayer.getCallback(SequencePlayer.this) != null) {
               SequencePlayer.getCallback(SequencePlayer.this).onEvent(eventId);
            }
         } else if (SequencePlayer.getCallback(SequencePlayer.this) != null) {
            SequencePlayer.getCallback(SequencePlayer.this).onEvent(eventId);
         }

         final long elapsed = System.currentTimeMillis() - begin;
         if (elapsed > 1722935623766L) {
            System.out.println(elapsed + "");
         }

      }

      @Override
      public void onSegmentEnd(RewardEvent segment) {
         final long begin = System.currentTimeMillis();
         // The end of a FortuneBagView or FinalSegment posts a tick, so the next unfinished
         // segment appears without waiting for its start second; FinalSegment also reports -97
         // when the plan status is 5. Other segment types rely on the timer alone.
         if (segment instanceof FortuneBagView) {
            SequencePlayer.scheduleTick(SequencePlayer.this);
         } else if (segment instanceof FinalSegment) {
            SequencePlayer.scheduleTick(SequencePlayer.this);
            if (SequencePlayer.getPlan(SequencePlayer.this) != null
                  && SequencePlayer.getPlan(SequencePlayer.this).getStatus() == 5
                  && SequencePlayer.getCallback(SequencePlayer.this) != null) {
               SequencePlayer.getCallback(SequencePlayer.this).onEvent(-97);
            }
         }

         final long elapsed = System.currentTimeMillis() - begin;
         if (elapsed > 1722935623766L) {
            System.out.println(elapsed + "");
         }

      }

      @Override
      public void onPreEvent(int eventId) {
         // Pre and post events go to ListenerDispatcher with this handler instead of straight to
         // callback.
         ListenerDispatcher.dispatchPre(this, eventId);
      }

      @Override
      public void onPostEvent(int eventId) {
         ListenerDispatcher.dispatchPost(this, eventId);
      }
   };
   /**
    * Playback time in milliseconds, advanced by 1000 on each timer run; stopTimer leaves it alone,
    * so a restarted timer carries on from the same count.
    */
   public long ticks = 0L;

   public SequencePlayer(FrameLayout container, AdInfo4 plan, ActionHandler callback) {
      this.container = container;
      this.plan = plan;
      this.callback = callback;
      // A null plan or any type other than 2 leaves segments null, so nothing is ever shown.
      if (plan != null && 2 == plan.getType()) {
         // Segment timeline in seconds: start and end of each step
         segments = new ArrayList<>();
         // No segment covers second 2 to 3, so the intro view is removed at position 2 and the
         // container stays empty until the prompt starts at 3.
         segments.add(new IntroSegment(0L, 2L, listener));
         segments.add(new PromptSegment(StringDecoder.decode(""), StringDecoder.decode(""), 3L, 5L, listener));
         segments.add(new DisplaySegment(StringDecoder.decode(""), "", 5L, 10L, listener));
         segments.add(new FortuneBagView(10L, 22L, listener));
         segments.add(new FinalSegment(22L, 25L, listener));
      }

   }

   /**
    * Runs every segment that is not finished in list order: expired ones are stopped and reported,
    * others are shown. The loop does not stop after showing one, so later unfinished segments are
    * shown too, each replacing the previous view.
    */
   private void tick() {
      final long begin = System.currentTimeMillis();
      final List<RewardEvent> list = this.segments;
      if (list == null) {
         final long elapsed = System.currentTimeMillis() - begin;
         if (elapsed > 1722935623767L) {
            System.out.println(elapsed + "");
         }
         return;
      }

      for (RewardEvent segment : list) {
         if (segment.isFinished()) {
            continue;
         }

         // onPreEvent gets queryType() while currentSegment still holds its earlier value, which
         // is cleared only afterwards.
         if (segment.isExpired()) {
            this.stopSegment(segment);
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + segment;
            ActionHandler handler = this.callback;
            if (handler != null) {
               handler.onPreEvent(this.queryType());
            }

            this.currentSegment = null;
            continue;
         }

         // Shift the timeline so the segment starts from the current second
         long last = this.lastSecond;
         // Example: if FortuneBagView ends early with lastSecond 15 and baseTime 0, FinalSegment
         // (start 22) makes baseTime 7; the next sync at second 16 gives position 23, so its end
         // at 25 arrives at second 18.
         this.baseTime += segment.getStartTime() - last;
         this.showSegment(segment);
         StringDecoder.decode("");
         String message = StringDecoder.decode("") + segment;
         this.currentSegment = segment;
         ActionHandler handler = this.callback;
         if (handler != null) {
            handler.onPostEvent(this.queryType());
         }
      }

      final long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1722935623767L) {
         System.out.println(elapsed + "");
      }
   }

   /**
    * Static accessors that let the timer task read and write ticks.
    */
   public static long getTicks(SequencePlayer player) {
      final long begin = System.currentTimeMillis();
      final long value = player.ticks;
      final long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1722935623767L) {
         System.out.println(elapsed + "");
      }

      return value;
   }

   /**
    * Takes time in milliseconds and a limit in milliseconds; it is posted by the timer once per
    * run.
    */
   private void syncTime(long time, long limit) {
      final long begin = System.currentTimeMillis();
      StringDecoder.decode("");
      String message = StringDecoder.decode("") + time + StringDecoder.decode("") + this.baseTime;
      List<RewardEvent> list = this.segments;
      if (list != null && list.size() >= 1) {
         List<RewardEvent> current = this.segments;
         // Once the last segment has finished, the whole player is torn down.
         if (current.get(current.size() - 1).isFinished()) {
            this.reset();
            final long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1722935623767L) {
               System.out.println(elapsed + "");
            }
            return;
         }

         // The timer passes a limit of 100000, so playback is reset once ticks reach 100 seconds.
         if (time >= limit) {
            this.reset();
            return;
         }

         // Example: time 10500 gives second 10; a second call within that second returns here
         // without touching any segment.
         long second = time / 1000L;
         if (second == this.lastSecond) {
            final long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1722935623767L) {
               System.out.println(elapsed + "");
            }
            return;
         }

         this.lastSecond = second;
         // Example: second 7 with baseTime 0 is position 7, which lies inside DisplaySegment's 5
         // to 10 window but matches neither bound, so nothing changes.
         long position = second + this.baseTime;
         for (RewardEvent segment : this.segments) {
            if (segment.isFinished()) {
               continue;
            }

            // The end check runs before the start check, and segments run in list order, so at
            // position 5 PromptSegment is stopped before DisplaySegment is shown; stopSegment
            // removes all views, so the other order would clear the new view.
            if (position == segment.getEndTime()) {
               StringDecoder.decode("");
               String endMessage = StringDecoder.decode("") + segment;
               this.stopSegment(segment);
               ActionHandler handler = this.callback;
               if (handler != null) {
                  handler.onPreEvent(this.queryType());
               }

               this.currentSegment = null;
            }

            // Skipping expired segments keeps one that already ended early from being shown again
            // when its start second comes round.
            if (!segment.isExpired() && position == segment.getStartTime()) {
               StringDecoder.decode("");
               String startMessage = StringDecoder.decode("") + segment;
               this.showSegment(segment);
               this.currentSegment = segment;
               ActionHandler handler = this.callback;
               if (handler != null) {
                  handler.onPostEvent(this.queryType());
               }
            }
         }

         final long elapsed = System.currentTimeMillis() - begin;
         if (elapsed > 1722935623767L) {
            System.out.println(elapsed + "");
         }
         return;
      }

      final long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1722935623767L) {
         System.out.println(elapsed + "");
      }
   }

   /**
    * Static accessors used by the anonymous listener to reach callback and plan.
    */
   public static ActionHandler getCallback(SequencePlayer player) {
      final long begin = System.currentTimeMillis();
      final ActionHandler handler = player.callback;
      final long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1722935623767L) {
         System.out.println(elapsed + "");
      }

      return handler;
   }

   public static AdInfo4 getPlan(SequencePlayer player) {
      final long begin = System.currentTimeMillis();
      final AdInfo4 value = player.plan;
      final long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1722935623767L) {
         System.out.println(elapsed + "");
      }

      return value;
   }

   /**
    * Static route from the listener to postTick.
    */
   public static void scheduleTick(SequencePlayer player) {
      final long begin = System.currentTimeMillis();
      player.postTick();
      final long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1722935623767L) {
         System.out.println(elapsed + "");
      }

   }

   public static long setTicks(SequencePlayer player, long ticks) {
      final long begin = System.currentTimeMillis();
      player.ticks = ticks;
      final long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1722935623767L) {
         System.out.println(elapsed + "");
      }

      return ticks;
   }

   /**
    * tick is deferred through ThreadUtils2.post instead of running inside the calling segment's
    * callback.
    */
   public final void postTick() {
      final long begin = System.currentTimeMillis();
      ThreadUtils2.post(() -> tick());
      final long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1722935623767L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Clears the container so only one segment view is ever attached, adds the segment's view with
    * its own layout params, then starts it; container must be non-null here.
    */
   public final void showSegment(RewardEvent segment) {
      final long begin = System.currentTimeMillis();
      this.container.removeAllViews();
      FrameLayout layout = this.container;
      layout.addView(segment.createView(layout.getContext()), segment.getLayoutParams());
      segment.start();
      final long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1722935623767L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Codes follow list order: 2 intro, 3 prompt, 4 display, 5 fortune bag, 6 final; 1 means no
    * segment or an unknown type.
    */
   public int queryType() {
      final long begin = System.currentTimeMillis();
      RewardEvent segment = this.currentSegment;
      int type;
      if (segment == null) {
         type = 1;
      } else if (segment instanceof IntroSegment) {
         type = 2;
      } else if (segment instanceof PromptSegment) {
         type = 3;
      } else if (segment instanceof DisplaySegment) {
         type = 4;
      } else if (segment instanceof FortuneBagView) {
         type = 5;
      } else if (segment instanceof FinalSegment) {
         type = 6;
      } else {
         type = 1;
      }

      final long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1722935623767L) {
         System.out.println(elapsed + "");
      }

      return type;
   }

   public int getCurrentType() {
      final long begin = System.currentTimeMillis();
      int type = this.queryType();
      final long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1722935623767L) {
         System.out.println(elapsed + "");
      }

      return type;
   }

   /**
    * After reset the segment list is null, so startTimer, syncTime and tick all become no-ops
    * until a new player is built.
    */
   public final void reset() {
      final long begin = System.currentTimeMillis();
      StringDecoder.decode("");
      StringDecoder.decode("");
      this.stopTimer();
      FrameLayout layout = this.container;
      if (layout != null) {
         layout.removeAllViews();
      }

      final List<RewardEvent> list = this.segments;
      if (list != null) {
         list.clear();
         this.segments = null;
      }

      this.listener = null;
      final long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1722935623767L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * The timer field is cancelled but not nulled, so startTimer(true) after this call still builds
    * a new timer, as its resume check only looks for null.
    */
   public void stopTimer() {
      final long begin = System.currentTimeMillis();
      StringDecoder.decode("");
      StringDecoder.decode("");
      TimerTask task = this.timerTask;
      if (task != null) {
         task.cancel();
         this.timerTask = null;
      }

      Timer currentTimer = this.timer;
      if (currentTimer != null) {
         currentTimer.cancel();
      }

      this.running.set(false);
      final long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1722935623767L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Same teardown as reset.
    */
   public void clearAll() {
      final long begin = System.currentTimeMillis();
      StringDecoder.decode("");
      StringDecoder.decode("");
      this.reset();
      final long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1722935623767L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Defers syncTime through ThreadUtils2.post, so the Timer thread itself never touches the
    * views.
    */
   public void postSync(long time, long limit) {
      final long begin = System.currentTimeMillis();
      ThreadUtils2.post(() -> syncTime(time, limit));
      final long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1722935623767L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Starts only if segments exist and the last one has not finished. With resume true it starts
    * only when a timer was made before, so a fresh player ignores a resume request.
    */
   public void startTimer(boolean resume) {
      final long begin = System.currentTimeMillis();
      List<RewardEvent> list = this.segments;
      if (list != null && list.size() >= 1) {
         List<RewardEvent> current = this.segments;
         if (!current.get(current.size() - 1).isFinished()) {
            if (resume && timer == null) {
               final long elapsed = System.currentTimeMillis() - begin;
               if (elapsed > 1722935623767L) {
                  System.out.println(elapsed + "");
               }
               return;
            }

            if (this.running.get()) {
               final long elapsed = System.currentTimeMillis() - begin;
               if (elapsed > 1722935623767L) {
                  System.out.println(elapsed + "");
               }
               return;
            }

            StringDecoder.decode("");
            String message = StringDecoder.decode("") + resume + StringDecoder.decode("") + this.timer;
            this.running.set(true);
            this.timer = new Timer();
            Timer newTimer = this.timer;
            // Each second: sync the playback position, then advance the clock by one second
            this.timerTask = new TimerTask() {
               @Override
               public void run() {
                  final long begin = System.currentTimeMillis();
                  SequencePlayer player = SequencePlayer.this;
                  // The sync is posted with the count before the increment, so the first run, at
                  // delay 0, syncs second 0 and the next syncs second 1.
                  player.postSync(SequencePlayer.getTicks(player), 100000L);
                  SequencePlayer owner = SequencePlayer.this;
                  SequencePlayer.setTicks(owner, SequencePlayer.getTicks(owner) + 1000L);
                  final long elapsed = System.currentTimeMillis() - begin;
                  if (elapsed > 1722935623766L) {
                     System.out.println(elapsed + "");
                  }

               }
            };
            // First run at once, then every 1000 ms, which matches the one-second steps syncTime
            // expects.
            newTimer.schedule(this.timerTask, 0L, 1000L);
            final long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1722935623767L) {
               System.out.println(elapsed + "");
            }
            return;
         }
      }

      final long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1722935623767L) {
         System.out.println(elapsed + "");
      }
   }

   /**
    * Removes all container views even when segment is null, then stops the segment if there is
    * one.
    */
   public final void stopSegment(RewardEvent segment) {
      final long begin = System.currentTimeMillis();
      this.container.removeAllViews();
      if (segment != null) {
         segment.stop();
      }
      final long elapsed = System.currentTimeMillis() - begin;
      if (elapsed > 1722935623767L) {
         System.out.println(elapsed + "");
      }

   }
}
