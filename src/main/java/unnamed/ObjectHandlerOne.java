package unnamed;

import org.json.JSONObject;

/** Finds the JSON material an SDK's ad object holds somewhere in its fields (ObjectSerializer's search). */
public class ObjectHandlerOne implements ObjectHandler {
    public final ObjectSerializer serializer = new ObjectSerializer(8);

    @Override
    public Object handle(Object object) {
        if (object == null) {
            return null;
        }
        return serializer.convertObject(object, new JsonObjectConverter());
    }

    /** Takes a JSONObject as it is; does not look into the platform's own classes. */
    public static class JsonObjectConverter implements Converter<JSONObject> {
        @Override
        public JSONObject convert(Object object, Class<?> clazz) {
            return object instanceof JSONObject ? (JSONObject) object : null;
        }

        @Override
        public boolean shouldStop(Class<?> clazz) {
            if (clazz == null) {
                return true;
            }
            String name = clazz.getName();
            return clazz.isPrimitive() || clazz.isArray() || name.startsWith("java.") || name.startsWith("android.")
                    || name.startsWith("kotlin.");
        }
    }
}
