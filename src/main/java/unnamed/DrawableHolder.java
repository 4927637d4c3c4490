/*
 * Abstract base that holds a drawable with a float scale and an untyped tag; the drawable is
 * exposed through a getter but has no setter here.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableHolder {
    public float scale = 0;
    public Object tag = null;
    public Drawable drawable = null;

    public void setScale(float scale) {
        this.scale=scale;
    }

    public float getScale() {
        return this.scale;
    }

    public void setTag(Object tag) {
        this.tag=tag;
    }

    public Object getTag() {
        return this.tag;
    }

    public Drawable getDrawable() {
        return this.drawable;
    }
}
