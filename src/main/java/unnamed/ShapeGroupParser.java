/*
 * Builds a ShapeGroup from one JSON object by reading keys in a loop and matching each against
 * NAMES. Known keys are handed to AnimatableParser, TransformParser or direct reader calls, and
 * the collected values go into the ShapeGroup constructor.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeGroupParser {

    /**
     * The switch cases rely on this order: 0 is "nm", 1 is "c", 2 is "o", 3 is "tr" and 4 is "hd".
     */
    public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

    public static ShapeGroup parse(JsonReader reader, Event event) throws IOException {
        // A key that never appears leaves its value null, or false for hasKeyableValues.
        String name = null;
        AnimatableShape pointsAnimatable = null;
        AnimatableShape animatablePathValue = null;
        Transform transform = null;
        boolean hasKeyableValues = false;

        while (reader.橄閿鼬禒礒祖賘匀碉瘞()) {
            // If a key repeats, the later value overwrites the earlier one.
            switch (reader.噖饉暃吉俩嵐妿婌絕饶(NAMES)) {
                case 0:
                    name = reader.寯瓉變忸耥賲();
                    break;
                case 1:
                    // Both "c" and "o" are parsed the same way, with false as the third argument.
                    pointsAnimatable = AnimatableParser.parse(reader, event, false);
                    break;
                case 2:
                    animatablePathValue = AnimatableParser.parse(reader, event, false);
                    break;
                case 3:
                    transform = TransformParser.parse(reader, event);
                    break;
                case 4:
                    hasKeyableValues = reader.攟缎仒襍釾址袞缒槿();
                    break;
                default:
                    // Any index outside 0 to 4 goes to 技踣().
                    reader.技踣();
            }
        }

        return new ShapeGroup(name, pointsAnimatable, animatablePathValue, transform, hasKeyableValues);
    }
}
