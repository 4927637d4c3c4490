/*
 * Searches an ad object's fields with ReflectiveFinder for a JSONObject. JsonObjectConverter's
 * rules decide both what counts as a match and which classes the search skips. A null object gives
 * null without a search.
 */
package unnamed;

import org.json.JSONObject;

/** Finds the JSON material of an SDK's ad object with ReflectiveFinder's search. */
public class ObjectHandlerTwo implements ObjectHandler {
    public final ReflectiveFinder finder = new ReflectiveFinder(8);

    @Override
    public Object handle(Object object) {
        if (object == null) {
            return null;
        }
        // Each handle call makes its own converter, and the anonymous Converter only passes calls
        // on to it.
        ObjectHandlerOne.JsonObjectConverter json = new ObjectHandlerOne.JsonObjectConverter();
        return finder.find(object, new Converter<Object>() {
            @Override
            public Object convert(Object value, Class<?> clazz) {
                return json.convert(value, clazz);
            }

            @Override
            public boolean shouldStop(Class<?> clazz) {
                // Stops at primitives, arrays and classes under java., android. and kotlin., so
                // the search stays in the SDK's own types.
                return json.shouldStop(clazz);
            }
        });
    }
}
