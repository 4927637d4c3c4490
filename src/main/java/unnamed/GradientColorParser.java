package unnamed;

import android.graphics.Color;

import androidx.annotation.IntRange;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.utils.MiscUtils;

public class GradientColorParser implements ValueParser<GradientColor> {

  public int numColors;

  public GradientColorParser(int numColors) {
    this.numColors = numColors;
  }

  /**
   * @param scale unused for gradients
   */
  @Override public GradientColor parse(JsonReader reader, float scale) throws IOException {
    List<Float> array = new ArrayList<>();
    // The array was started, but we don't know if it belongs to a wrapped list or "k" in an object
    // {"k": 2}
    // vs
    // {"k": [[0, 1], [1, 0]]}
    boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
    if (isArray) {
      reader.beginArray();
    }
    while (reader.hasNext()) {
      array.add((float) reader.nextDouble());
    }
    if (isArray) {
      reader.endArray();
    }

    // Sometimes the alpha values get added to the end of the color array. That can be detected by
    // looking at numColors. If there are more items in the array than 4 * numColors then the alpha
    // values were appended to the color array.
    // An unknown count (-1) is taken from the array size.
    if (numColors == -1) {
      numColors = array.size() / 4;
    }

    float[] positions = new float[numColors];
    int[] colors = new int[numColors];

    int r = 0;
    int g = 0;
    for (int i = 0; i < numColors * 4; i++) {
      int colorIndex = i / 4;
      double value = array.get(i);
      switch (i % 4) {
        case 0: // position
          positions[colorIndex] = (float) value;
          break;
        case 1: // r
          r = (int) (value * 255);
          break;
        case 2: // g
          g = (int) (value * 255);
          break;
        case 3: // b
          int b = (int) (value * 255);
          colors[colorIndex] = Color.argb(255, r, g, b);
          break;
      }
    }

    GradientColor Element2 = new GradientColor(positions, colors);
    addOpacityStopsToGradientIfNeeded(Element2, array);
    return Element2;
  }

  public final void addOpacityStopsToGradientIfNeeded(GradientColor Element2, List<Float> array) {
    int startIndex = numColors * 4;
    if (array.size() <= startIndex) {
      return;
    }

    // The alpha stops follow the color stops, starting at the index # of color stops * 4.
    // If it's an even index, it's an alpha stop position. If it's an odd index, it's the alpha value.
    int opacity = 0;
    double[] opacityPositions = new double[(array.size() - startIndex) / 2];
    double[] opacities = new double[opacityPositions.length];

    for (int i = startIndex; i < array.size(); i++) {
      if (i % 2 == 0) {
        opacityPositions[opacity] = array.get(i);
      } else {
        opacities[opacity] = array.get(i);
        opacity++;
      }
    }

    for (int i = 0; i < Element2.getSize(); i++) {
      int color = Element2.getColors()[i];
      int alpha = interpolateAlphaAtPosition(Element2.getPositions()[i], opacityPositions, opacities);
      color = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
      Element2.getColors()[i] = color;
    }
  }

  @IntRange(from = 0, to = 255) public final int interpolateAlphaAtPosition(
      double position, double[] positions, double[] alphas) {
    // Past the last alpha stop, the last alpha value is used.
    for (int i = 1; i < positions.length; i++) {
      double lastPosition = positions[i - 1];
      double thisPosition = positions[i];
      if (positions[i] >= position) {
        double progress = thisPosition == lastPosition ? 0
            : MiscUtils.clamp((position - lastPosition) / (thisPosition - lastPosition), 0, 1);
        return (int) (255 * MiscUtils.lerp(alphas[i - 1], alphas[i], progress));
      }
    }

    return (int) (255 * alphas[alphas.length - 1]);
  }
}
