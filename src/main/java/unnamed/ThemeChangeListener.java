/*
 * Extends the color picker listener with a callback that receives a color int and an isChanging
 * flag.
 */
package unnamed;

import androidx.annotation.ColorInt;
import com.skydoves.colorpickerview.listeners.ColorPickerViewListener;

public interface ThemeChangeListener extends ColorPickerViewListener{

    void onThemeChanged(@ColorInt int color, boolean isChanging);

}
