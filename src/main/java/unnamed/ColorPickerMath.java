/*
 * Geometry helpers that place a selector point on a ColorPickerView. findSelectorPoint either
 * clamps the point into the view's inscribed circle or bisects the segment between the point and
 * the view center through findBoundary. findBoundary relies on distance and midpoint.
 */
package unnamed;

import android.graphics.Point;

import com.skydoves.colorpickerview.ColorPickerView;

public class ColorPickerMath {

    public static int distance(Point a, Point b) {
        // Integer truncation applies: (0,0) to (3,4) gives 5, and (0,0) to (1,1) gives 1.
        return (int) Math.sqrt(Math.abs(b.x - a.x) * Math.abs(b.x - a.x) + Math.abs(b.y - a.y) * Math.abs(b.y - a.y));
    }

    public static Point midpoint(Point a, Point b) {
        return new Point((b.x + a.x) / 2, (b.y + a.y) / 2);
    }

    public static Point findBoundary(ColorPickerView view, Point inside, Point outside) {
        // Each recursive call halves the segment, so the search stops once the ends are within 3
        // pixels.
        if (ColorPickerMath.distance(inside, outside) <= 3) return outside;
        Point midpoint = ColorPickerMath.midpoint(inside, outside);
        // When 攟缎仒襍釾址袞缒槿 returns 0 at the midpoint, the midpoint becomes the new inside end;
        // otherwise it becomes the new outside end.
        if (view.攟缎仒襍釾址袞缒槿(midpoint.x, midpoint.y) == 0) return findBoundary(view, midpoint, outside);
        return findBoundary(view, inside, midpoint);
    }

    public static Point findSelectorPoint(ColorPickerView view, Point center) {
        Point origin = new Point(view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
        return view.挓毒椕钸() ? clampToCircle(view, center) : findBoundary(view, center, origin);
    }

    public static Point clampToCircle(ColorPickerView view, Point point) {
        final float halfWidth = view.getWidth() * .5f;
        final float halfHeight = view.getHeight() * .5f;
        float x = point.x - halfWidth;
        float y = point.y - halfHeight;
        float radius = Math.min(halfWidth, halfHeight);

        // Pythagorean theorem
        double distance = Math.sqrt((x * x + y * y));

        // For a 200x100 view the radius is 50. Point (250,50) gives x=150, y=0 and distance 150,
        // so the ratio is 1/3 and the result is (150,50).
        if (distance > radius) {
            double ratio = radius / distance;
            x *= ratio;
            y *= ratio;
        }

        // Translate back to center view position
        return new Point((int) (x + halfWidth), (int) (y + halfHeight));
    }
}
