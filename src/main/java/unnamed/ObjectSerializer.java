/*
 * Turns an object into a JSONObject by searching its fields and superclasses with reflection until
 * the converter accepts some reachable value. The first search for a runtime class records each
 * step as a PathEntry, and the path is cached per class when the search succeeds. Later calls
 * replay the cached path instead of searching. If replay throws or yields null, the entry is
 * dropped and a full search runs again.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ObjectSerializer implements Lookup {

    public final Map<Class<?>, List<PathEntry>> cache;
    /**
     * Searches start at depth 1 and stop when the depth reaches this value, so a limit of 3 allows
     * the root plus one level of fields or superclasses.
     */
    public final int maxDepth;

    public ObjectSerializer(int maxDepth) {
        this.maxDepth = maxDepth;
        cache = new HashMap<>();
    }

    /**
     * Searches depth first and pushes one PathEntry for the class being visited. It returns the
     * first non-null conversion and pops its own entry on failure, so the path keeps only the
     * successful chain. fieldType is 0 for the root, 2 for a field value and 1 for a superclass.
     */
    public final JSONObject searchFields(
            Object object,
            Class<?> clazz,
            String fieldName,
            int fieldType,
            int currDepth,
            Converter<JSONObject> converter,
            List<PathEntry> path) throws Exception {
        // The depth and exclusion exits return before pushing, so the caller has nothing to pop.
        if (currDepth >= maxDepth) {
            log(StringDecoder.decode("") + currDepth);
            return null;
        }
        if (converter.isExcluded(clazz)) {
            log(StringDecoder.decode("") + clazz.getCanonicalName());
            return null;
        }
        log(StringDecoder.decode("") + currDepth + StringDecoder.decode("") + clazz.getCanonicalName());
        path.add(new PathEntry(clazz.getCanonicalName(), fieldName, fieldType));
        JSONObject result = converter.convert(object, clazz);
        if (result != null) {
            log(StringDecoder.decode("") + clazz.getCanonicalName() + StringDecoder.decode(""));
            return result;
        }
        fieldType = 2;
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            Object fieldValue = field.get(object);
            if (fieldValue != null) {
                Class fieldClazz = fieldValue.getClass();
                // Values of exactly the current class are skipped, so a link to another object of
                // the same class is not followed.
                if (fieldClazz != clazz) {
                    result = searchFields(
                            fieldValue,
                            fieldClazz,
                            field.getName(),
                            fieldType,
                            currDepth + 1,
                            converter,
                            path);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }

        // The superclass is searched on the same object after this class's own fields. This entry
        // stays on the path on success and is popped here only when that step fails.
        Class superClazz = clazz.getSuperclass();
        if (superClazz != null) {
            fieldType = 1;
            log(StringDecoder.decode("") + superClazz);
            result = searchFields(
                    object, superClazz, fieldName, fieldType, currDepth + 1, converter, path);
            if (result == null) {
                path.remove(path.size() - 1);
            }
            return result;
        }

        // nothing found here, drop this entry from the path
        path.remove(path.size() - 1);
        return null;
    }

    /**
     * Reflection exceptions are printed and give a null result, and the path is cached only when
     * the search succeeds.
     */
    public final JSONObject searchAndCache(Object object, Converter<JSONObject> converter) {
        List<PathEntry> path = new ArrayList<>();
        JSONObject result = null;
        try {
            Class clazz = object.getClass();
            result = searchFields(object, clazz, "", 0, 1, converter, path);
            if (result != null) {
                // found path
                cache.put(clazz, path);
                logPath(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public final void logPath(List<PathEntry> path) {
        if (!DebugConfig.isDebug()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (PathEntry entry : path) {
            builder.append(entry).append("\r\n");
        }
        log(StringDecoder.decode("") + builder.toString());
    }

    public JSONObject convertObject(Object object, Converter<JSONObject> converter) {
        JSONObject result = serializeCached(object, converter);
        if (result == null) {
            result = searchAndCache(object, converter);
        }
        return result;
    }

    /**
     * A cache miss, an exception during replay or a null replay result all lead to removal, so the
     * next call searches the class again.
     */
    public final JSONObject serializeCached(Object object, Converter<JSONObject> converter) {
        Class<?> clazz = object.getClass();
        List<PathEntry> path = cache.get(clazz);
        if (path != null) {
            log(StringDecoder.decode("") + object.getClass().getCanonicalName()
                    + StringDecoder.decode(""));
            try {
                return replayPath(object, converter, path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // no usable cached path, drop it
        cache.remove(clazz);
        log(StringDecoder.decode("") + object.getClass().getCanonicalName()
                + StringDecoder.decode(""));
        return null;
    }

    /**
     * Type 0 entries are skipped, type 1 moves the reflective class up one level while staying on
     * the same object, and any other type reads the named declared field and switches to that
     * value's runtime class. A path Outer(0), Base(1), inner(2) reads Base.inner from the object
     * and converts that value.
     */
    public final JSONObject replayPath(
            Object object, Converter<JSONObject> converter, List<PathEntry> path) throws Exception {
        Class clazz = object.getClass();
        Object currObject = object;
        for (PathEntry entry : path) {
            if (entry.type == 0) {
                // skip root layer
                continue;
            } else if (entry.type == 1) {
                // step up to the superclass
                if (clazz != null) {
                    clazz = clazz.getSuperclass();
                }
                continue;
            }
            if (currObject == null) {
                break;
            }
            Field field = clazz.getDeclaredField(entry.fieldName);
            field.setAccessible(true);
            currObject = field.get(currObject);
            clazz = currObject.getClass();
        }
        if (currObject != null) {
            JSONObject result = converter.convert(currObject, clazz);
            if (result != null) {
                log(StringDecoder.decode("")
                        + clazz.getCanonicalName()
                        + StringDecoder.decode(""));
                return result;
            }
        }
        return null;
    }

    public final void log(String msg) {
        ServiceDispatcher.traceCall(msg);
    }

    @Override
    public Object serialize(Object object, Converter converter) {
        return convertObject(object, converter);
    }
}
