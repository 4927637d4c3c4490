/*
 * Fetches device advertising IDs through the shuzilm Main SDK and reports one outcome to a
 * ResultCallback. start arms a 3-second main-thread timeout, configures the SDK, then after 200 ms
 * resets both ID fields and requests the standard ID, plus the HMS ID when DeviceInfoUtils matches
 * the manufacturer. Each SDK listener stores its value and runs finishResult, which treats a field
 * equal to emptyString as pending, waits for every requested ID, cancels the timeout and reports
 * the HMS ID if usable, else the standard one. onTimeout reports status 500 and drops the callback
 * so a later result is not delivered.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OaidLoader {
   /**
    * Receiver of the outcome; onTimeout sets it to null, and finishResult checks for null before
    * reporting.
    */
   public ResultCallback callback;
   /**
    * True when an HMS ID was requested, which makes finishResult also wait for hmsOaid.
    */
   public boolean hmsEnabled = false;
   /**
    * Main-thread handler holding the pending timeoutTask; finishResult clears both once it
    * decides, so the timeout can no longer fire.
    */
   public Handler handler;
   public Runnable timeoutTask;
   /**
    * Compared against oaid and hmsOaid in finishResult; a field equal to it counts as not yet
    * delivered.
    */
   public static final String emptyString = StringDecoder.decode("");
   public String oaid = StringDecoder.decode("");
   public String hmsOaid = StringDecoder.decode("");

   public OaidLoader(ResultCallback callback) {
      this.callback = callback;
   }

   private void onTimeout() {
      long startTime = System.currentTimeMillis();
      if (this.callback == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1722935624628L) {
            System.out.println(elapsed + "");
         }
      } else {
         // Status 500 marks the timeout; clearing callback afterwards keeps any later finishResult
         // from reporting a second outcome.
         this.callback.onStatus(500);
         StringDecoder.decode("");
         this.callback = null;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1722935624628L) {
            System.out.println(elapsed + "");
         }
      }
   }

   /**
    * Called from each SDK listener; finishResult returns early until all needed IDs are in, so
    * only the last arriving one leads to a report.
    */
   public static void completeLoad(OaidLoader loader) {
      long startTime = System.currentTimeMillis();
      loader.finishResult();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1722935624628L) {
         System.out.println(elapsed + "");
      }
   }

   /**
    * This and the two static setters below only assign a field and return the value; none of them
    * runs finishResult.
    */
   public static String setHmsOaid(OaidLoader loader, String value) {
      long startTime = System.currentTimeMillis();
      loader.hmsOaid = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1722935624628L) {
         System.out.println(elapsed + "");
      }
      return value;
   }

   public static String setOaid(OaidLoader loader, String value) {
      long startTime = System.currentTimeMillis();
      loader.oaid = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1722935624628L) {
         System.out.println(elapsed + "");
      }
      return value;
   }

   public static boolean setHmsEnabled(OaidLoader loader, boolean enabled) {
      long startTime = System.currentTimeMillis();
      loader.hmsEnabled = enabled;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1722935624628L) {
         System.out.println(elapsed + "");
      }
      return enabled;
   }

   public final boolean isInvalid(String value) {
      long startTime = System.currentTimeMillis();
      // Null or empty text, or a match with any of three decoded strings, counts as unusable.
      boolean invalid = TextUtils.isEmpty(value) || StringDecoder.decode("").equals(value) || StringDecoder.decode("").equals(value) || StringDecoder.decode("").equals(value);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1722935624628L) {
         System.out.println(elapsed + "");
      }
      return invalid;
   }

   // Waits for every requested ID, then prefers the HMS one when it is usable.
   public final void finishResult() {
      long startTime = System.currentTimeMillis();
      // Standard ID still pending: return without reporting, leaving the decision to a later
      // listener call or the timeout.
      if (emptyString.equals(this.oaid)) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1722935624628L) {
            System.out.println(elapsed + "");
         }
      } else if (this.hmsEnabled && emptyString.equals(this.hmsOaid)) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1722935624628L) {
            System.out.println(elapsed + "");
         }
      } else {
         String result;
         choose: {
            // A delivered, valid hmsOaid wins; if it is still pending, was never requested, or
            // isInvalid rejects it, the standard oaid is used.
            result = this.hmsOaid;
            if (!emptyString.equals(result)) {
               result = this.hmsOaid;
               if (!this.isInvalid(result)) {
                  break choose;
               }
            }

            result = this.oaid;
         }

         // Cancelling the timeout before reporting keeps onTimeout from sending 500 after a
         // result; the null check lets repeat calls skip this.
         if (this.handler != null) {
            this.handler.removeCallbacks(this.timeoutTask);
            this.handler = null;
            this.timeoutTask = null;
         }

         // The chosen ID is checked again because the fallback oaid may itself be unusable; that
         // case reports -1 instead of a result.
         if (this.isInvalid(result)) {
            String message = StringDecoder.decode("") + result;
            if (this.callback != null) {
               this.callback.onStatus(-1);
            }
         } else {
            String message = StringDecoder.decode("") + result;
            if (this.callback != null) {
               this.callback.onResult(result);
            }
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1722935624628L) {
            System.out.println(elapsed + "");
         }
      }
   }

   public void start(Context context, String mviString) {
      long startTime = System.currentTimeMillis();
      // The handler is bound to the main looper, so onTimeout runs on the main thread 3000 ms
      // after start unless finishResult removes it first.
      this.handler = new Handler(Looper.getMainLooper());
      this.handler.postDelayed(this.timeoutTask = () -> {
         this.onTimeout();
      }, 3000L);
      Main.init(context, mviString);
      Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
      Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
      // The ID requests are issued 200 ms later through ThreadUtils2, after the SDK has been
      // initialised and configured.
      ThreadUtils2.postDelayed(new Runnable() {
         @Override
         public void run() {
            long runStart = System.currentTimeMillis();
            // Both fields are reset before any request is made, so finishResult sees them as
            // pending until the listeners overwrite them.
            OaidLoader.this.oaid = StringDecoder.decode("");
            OaidLoader.this.hmsOaid = StringDecoder.decode("");
            if (DeviceInfoUtils.isManufacturerMatchC()) {
               // hmsEnabled is set before either request so finishResult knows whether to wait for
               // hmsOaid.
               OaidLoader.this.hmsEnabled = true;
               Main.getHMSOpenAnmsID(context, new Listener() {
                  @Override
                  public void handler(String value) {
                     long handlerStart = System.currentTimeMillis();
                     OaidLoader.this.hmsOaid = value;
                     OaidLoader.completeLoad(OaidLoader.this);
                     long elapsed = System.currentTimeMillis() - handlerStart;
                     if (elapsed > 1722935624628L) {
                        System.out.println(elapsed + "");
                     }
                  }
               });
            } else {
               OaidLoader.this.hmsEnabled = false;
            }

            // The standard ID is requested whether or not the HMS one was.
            Main.getOpenAnmsID(context, new Listener() {
               @Override
               public void handler(String value) {
                  long handlerStart = System.currentTimeMillis();
                  OaidLoader.this.oaid = value;
                  OaidLoader.completeLoad(OaidLoader.this);
                  long elapsed = System.currentTimeMillis() - handlerStart;
                  if (elapsed > 1722935624628L) {
                     System.out.println(elapsed + "");
                  }
               }
            });
            long elapsed = System.currentTimeMillis() - runStart;
            if (elapsed > 1722935624628L) {
               System.out.println(elapsed + "");
            }
         }
      }, 200L);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1722935624628L) {
         System.out.println(elapsed + "");
      }
   }

   /**
    * Receives onStatus with -1 for an unusable ID or 500 for a timeout, or onResult with the
    * chosen ID.
    */
   public interface ResultCallback {
      void onStatus(int code);

      void onResult(@NonNull String result);
   }
}
