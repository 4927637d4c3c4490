package unnamed;

import androidx.annotation.ColorInt;

public interface ThemeChangeListener extends ThemeListener{

    void onThemeChanged(@ColorInt int color, boolean isChanging);

}
