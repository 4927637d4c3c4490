package unnamed;

import java.util.Map;

import org.json.JSONObject;

/** Finds the material an SDK's ad object keeps as a map in its fields, as JSON (ReflectiveFinder's search). */
public class ObjectHandlerThree implements ObjectHandler {
    public final ReflectiveFinder finder = new ReflectiveFinder(8);

    @Override
    public Object handle(Object object) {
        if (object == null) {
            return null;
        }
        ObjectHandlerOne.JsonObjectConverter json = new ObjectHandlerOne.JsonObjectConverter();
        return finder.find(object, new Converter<Object>() {
            @Override
            public Object convert(Object value, Class<?> clazz) {
                return value instanceof Map ? new JSONObject((Map<?, ?>) value) : null;
            }

            @Override
            public boolean shouldStop(Class<?> clazz) {
                return !Map.class.isAssignableFrom(clazz) && json.shouldStop(clazz);
            }
        });
    }
}
