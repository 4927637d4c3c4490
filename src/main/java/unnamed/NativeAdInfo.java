/*
 * Holds the state of one native ad on top of AdConfig4: the view group it is rendered into, the
 * factory that draws it, its title and label, a count, an id array, an extra JSON payload and
 * several flags. Every field is public, so callers may read and write fields directly as well as
 * through the accessors, which only read or write the field. Several fields, such as title, label,
 * count, ids, enabled, closed and attached, have only getters here, so they are assigned by direct
 * field access. Only closed and attached are initialised explicitly, to false. The others start at
 * Java defaults (null, 0 or false) until set.
 */
package unnamed;

import android.view.ViewGroup;

import com.cyridor.yun.component.views.style.INativeAdRenderFactory;

import org.json.JSONObject;

public class NativeAdInfo extends AdConfig4 {
   public boolean clickable;
   /**
    * Parent view for the ad. It stays null until setContainer or a direct assignment sets it, so
    * getContainer callers must handle null.
    */
   public ViewGroup container;
   /**
    * Factory used to build the ad's view. It stays null until setRenderFactory or a direct
    * assignment sets it.
    */
   public INativeAdRenderFactory renderFactory;
   public String label;
   public String title;
   public int count;
   public boolean enabled;
   /**
    * getIds returns this array reference itself rather than a copy, so changes a caller makes to
    * the elements show up in this object.
    */
   public int[] ids;
   public boolean loaded;
   /**
    * Optional extra payload. clearExtra resets it to null, so callers of getExtra must handle
    * null.
    */
   public JSONObject extra;
   public boolean closed = false;
   public boolean attached = false;

   public void setLoaded(boolean loaded) {
      long j = System.currentTimeMillis();
      this.loaded = loaded;
      j = System.currentTimeMillis() - j;
      if (j > 1722935624598L) {
         System.out.println(j + "ms)");
      }
   }

   public void setContainer(ViewGroup container) {
      long j = System.currentTimeMillis();
      this.container = container;
      j = System.currentTimeMillis() - j;
      if (j > 1722935624598L) {
         System.out.println(j + "ms)");
      }
   }

   /**
    * Drops only this object's reference. The JSONObject itself is left unchanged, so any other
    * holder of it keeps its contents.
    */
   public void clearExtra() {
      long j = System.currentTimeMillis();
      this.extra = null;
      j = System.currentTimeMillis() - j;
      if (j > 1722935624598L) {
         System.out.println(j + "ms)");
      }
   }

   public boolean isEnabled() {
      long j = System.currentTimeMillis();
      boolean bool = this.enabled;
      j = System.currentTimeMillis() - j;
      if (j > 1722935624598L) {
         System.out.println(j + "ms)");
      }
      return bool;
   }

   public int[] getIds() {
      long j = System.currentTimeMillis();
      int[] temp = this.ids;
      j = System.currentTimeMillis() - j;
      if (j > 1722935624598L) {
         System.out.println(j + "ms)");
      }
      return temp;
   }

   public String getLabel() {
      long j = System.currentTimeMillis();
      String temp = this.label;
      j = System.currentTimeMillis() - j;
      if (j > 1722935624598L) {
         System.out.println(j + "ms)");
      }
      return temp;
   }

   public boolean isClosed() {
      long j = System.currentTimeMillis();
      boolean bool = this.closed;
      j = System.currentTimeMillis() - j;
      if (j > 1722935624598L) {
         System.out.println(j + "ms)");
      }
      return bool;
   }

   public JSONObject getExtra() {
      long j = System.currentTimeMillis();
      JSONObject temp = this.extra;
      j = System.currentTimeMillis() - j;
      if (j > 1722935624598L) {
         System.out.println(j + "ms)");
      }
      return temp;
   }

   public ViewGroup getContainer() {
      long j = System.currentTimeMillis();
      ViewGroup temp = this.container;
      j = System.currentTimeMillis() - j;
      if (j > 1722935624598L) {
         System.out.println(j + "ms)");
      }
      return temp;
   }

   public boolean isAttached() {
      long j = System.currentTimeMillis();
      boolean bool = this.attached;
      j = System.currentTimeMillis() - j;
      if (j > 1722935624598L) {
         System.out.println(j + "ms)");
      }
      return bool;
   }

   public void setClickable(boolean clickable) {
      long j = System.currentTimeMillis();
      this.clickable = clickable;
      j = System.currentTimeMillis() - j;
      if (j > 1722935624598L) {
         System.out.println(j + "ms)");
      }
   }

   public String getTitle() {
      long j = System.currentTimeMillis();
      String temp = this.title;
      j = System.currentTimeMillis() - j;
      if (j > 1722935624598L) {
         System.out.println(j + "ms)");
      }
      return temp;
   }

   public INativeAdRenderFactory getRenderFactory() {
      long j = System.currentTimeMillis();
      INativeAdRenderFactory temp = this.renderFactory;
      j = System.currentTimeMillis() - j;
      if (j > 1722935624598L) {
         System.out.println(j + "ms)");
      }
      return temp;
   }

   public void setRenderFactory(INativeAdRenderFactory renderFactory) {
      long j = System.currentTimeMillis();
      this.renderFactory = renderFactory;
      j = System.currentTimeMillis() - j;
      if (j > 1722935624598L) {
         System.out.println(j + "ms)");
      }
   }

   public int getCount() {
      long j = System.currentTimeMillis();
      int count = this.count;
      j = System.currentTimeMillis() - j;
      if (j > 1722935624598L) {
         System.out.println(j + "ms)");
      }
      return count;
   }
}
