package unnamed;

import android.graphics.Path;
import com.airbnb.lottie.animation.content.Content;

/** Supplies a {@link Path}. */
public interface PathProvider extends Content {
  Path getPath();
}
