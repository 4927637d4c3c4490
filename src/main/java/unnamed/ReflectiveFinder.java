/*
 * Finds a value reachable from a root object by walking its fields with reflection, and remembers
 * the route for each root class. find first replays a cached route through findCached and
 * replayPath. If that yields nothing, scanAndCache runs a depth-first searchFields over field
 * values and superclasses, asking the Converter at each step for a non-null result. The route is a
 * list of PathSegment entries that searchFields adds and removes as it goes, and it is stored in
 * the shared cache only when a result is found. A failed replay evicts the route so the next call
 * rescans.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReflectiveFinder implements Lookup<Object>
{
	/**
	 * Depth limit for searchFields. The root starts at depth 1 and any call at depth >= maxDepth
	 * returns null, so with maxDepth 3 only the root, its direct field values and its first
	 * superclass are examined.
	 */
	public final int maxDepth;
	/**
	 * Maps a root's exact runtime class to the route that last produced a non-null result;
	 * scanAndCache fills it and findCached evicts entries one key at a time.
	 */
	public final Map<Class<?>, List<PathSegment>> cache;

	public ReflectiveFinder(int maxDepth)
	{
		this.maxDepth = maxDepth;
		cache = new HashMap<>();
	}

	/**
	 * A null from findCached covers a missing route, a replay that threw and a null conversion
	 * alike, and each of these leads to a full rescan.
	 */
	@Override
	public Object find(Object root, Converter<Object> converter)
	{
		long tag4 = System.currentTimeMillis();

		Object result = findCached(root, converter);
		if (result == null)
			result = scanAndCache(root, converter);


		long elapsed = System.currentTimeMillis() - tag4;
		if (elapsed > 1722935624617L) {
			System.out.println((elapsed + ""));
		}
		return result;
	}

	public final Object findCached(Object root, Converter<Object> converter)
	{
		long tag1 = System.currentTimeMillis();
		Object instance = root;
		Class<?> rootClass = instance.getClass();

		// Lookup uses the exact runtime class, so an instance of a subclass never reuses its
		// parent's route.
		List<PathSegment> path = cache.get(rootClass);
		if (path != null)
		{
			log(StringDecoder.decode("") + root.getClass().getCanonicalName() + StringDecoder.decode(""));
			Object result;
			try
			{
				result = replayPath(instance, converter, path);

				long elapsed = System.currentTimeMillis() - tag1;
				if (elapsed > 1722935624617L) {
					System.out.println((elapsed + ""));
				}
				return result;
			}
			catch (Exception e)
			{
				// A field that is no longer declared (NoSuchFieldException) or a failing read
				// during replay lands here, then falls through to eviction and returns null.
				e.printStackTrace();
			}
		}


		// Reached when there was no route, the replay threw or the replay gave null; removing a
		// key that is absent does nothing.
		cache.remove(rootClass);
		log(StringDecoder.decode("") + root.getClass().getCanonicalName() + StringDecoder.decode(""));

		long elapsed = System.currentTimeMillis() - tag1;
		if (elapsed > 1722935624617L) {
			System.out.println((elapsed + ""));
		}
		return null;
	}

	public final Object replayPath(Object instance, Converter<Object> converter, List<PathSegment> path) throws Exception
	{
		long tag6 = System.currentTimeMillis();
		Object current = instance;
		Class<?> currentClass = instance.getClass();
		// Segments are applied in recorded order. The root entry is skipped, and a superclass
		// entry moves the class one step up without changing the object. A field entry reads that
		// field as declared on the current class and then switches to the value's runtime class.
		for (PathSegment segment : path)
		{
			switch (segment.kind)
			{
				case 0: // root
					continue;

				case 1: // superclass
					currentClass = currentClass != null ? currentClass.getSuperclass() : null;
					continue;

				default: // field
					// This break leaves only the switch, so once the value is null the remaining
					// field entries are skipped rather than read.
					if (current == null)
						break;

					Field field = currentClass.getDeclaredField(segment.name);
					field.setAccessible(true);
					current = field.get(current);
					currentClass = current.getClass();
					break;
			}

		}

		if (current == null)
		{

			long elapsed = System.currentTimeMillis() - tag6;
			if (elapsed > 1722935624617L) {
				System.out.println((elapsed + ""));
			}
			return null;
		}

		// The converter receives the class reached by the route, which after trailing superclass
		// steps can differ from current.getClass().
		Object result = converter.convert(current, currentClass);
		if (result != null)
		{
			log(StringDecoder.decode("") + currentClass.getCanonicalName() + StringDecoder.decode(""));

			long elapsed = System.currentTimeMillis() - tag6;
			if (elapsed > 1722935624617L) {
				System.out.println((elapsed + ""));
			}
			return result;
		}

		long elapsed = System.currentTimeMillis() - tag6;
		if (elapsed > 1722935624617L) {
			System.out.println((elapsed + ""));
		}
		return null;
	}

	public final Object scanAndCache(Object root, Converter<Object> converter)
	{
		long tag8 = System.currentTimeMillis();
		List<PathSegment> path = new ArrayList<>();
		Object result = null;

		try
		{
			Class<?> rootClass = root.getClass();
			Class<?> startClass = rootClass;

			// The root is recorded as kind 0 with an empty name, at depth 1.
			result = searchFields(root, startClass, "", 0, 1, converter, path);

			// Cache path only on successful resolutions
			if (result != null)
			{
				// Stored only after a result is found, so a failed scan leaves no entry and the
				// next find scans again.
				cache.put(rootClass, path);
				dumpPath(path); // Debug trace
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		long elapsed = System.currentTimeMillis() - tag8;
		if (elapsed > 1722935624617L) {
			System.out.println((elapsed + ""));
		}
		return result;
	}

	public final Object searchFields(Object obj, Class<?> cls, String name, int kind, int depth, Converter<Object> converter, List<PathSegment> path)
			throws Exception
	{
		long tag9 = System.currentTimeMillis();
		// Guard: depth limit
		if (depth >= maxDepth)
		{
			log(StringDecoder.decode("") + depth);

			long elapsed = System.currentTimeMillis() - tag9;
			if (elapsed > 1722935624617L) {
				System.out.println((elapsed + ""));
			}
			return null;
		}

		// Guard: null class
		if (cls == null)
		{

			long elapsed = System.currentTimeMillis() - tag9;
			if (elapsed > 1722935624617L) {
				System.out.println((elapsed + ""));
			}
			return null;
		}

		// Guard: shouldStop hook
		if (converter.shouldStop(cls))
		{
			log(StringDecoder.decode("") + cls.getCanonicalName() + StringDecoder.decode("") + name);

			long elapsed = System.currentTimeMillis() - tag9;
			if (elapsed > 1722935624617L) {
				System.out.println((elapsed + ""));
			}
			return null;
		}

		// Trace entry
		log(StringDecoder.decode("") + depth + StringDecoder.decode("") + cls.getCanonicalName());
		// Added before conversion and recursion so that nested calls append after it.
		path.add(new PathSegment(cls.getCanonicalName(), name, kind));

		// Check if current object converts successfully
		Object result = converter.convert(obj, cls);
		if (result != null)
		{
			log(StringDecoder.decode("") + cls.getCanonicalName() + StringDecoder.decode(""));

			long elapsed = System.currentTimeMillis() - tag9;
			if (elapsed > 1722935624617L) {
				System.out.println((elapsed + ""));
			}
			return result;
		}

		// Recurse into non-null field values
		int nextDepth = depth + 1;
		// Only fields declared on cls are read here. Inherited fields are reached through the
		// superclass step below, which uses the same object.
		Field[] fields = cls.getDeclaredFields();
		if (fields != null && fields.length > 0)
		{
			for (Field field : fields)
			{
				field.setAccessible(true);
				Object value = field.get(obj);
				if (value == null) continue;

				Class<?> fieldClass = value.getClass();
				// Skipping a value of exactly the same class stops direct chains such as a node
				// pointing to another node. A cycle through other classes is bounded only by
				// maxDepth.
				if (fieldClass == cls) continue; // skip values of the same class

				// Field steps are recorded as kind 2 under the field's name, one level deeper.
				Object found = searchFields(value, fieldClass, field.getName(), 2, nextDepth, converter, path);
				if (found != null)
				{
					long elapsed = System.currentTimeMillis() - tag9;
					if (elapsed > 1722935624617L) {
						System.out.println((elapsed + ""));
					}
					return found;
				}
			}
		}

		// Recurse into the superclass
		Class<?> superCls = cls.getSuperclass();
		// The superclass step keeps the same object and is recorded as kind 1. The chain ends when
		// getSuperclass yields null, which the null guard rejects before adding a segment.
		if (superCls != cls)
		{
			log(StringDecoder.decode("") + superCls);
			Object found = searchFields(obj, superCls, name, 1, nextDepth, converter, path);
			// rollback only if not found
			if (found == null)
				path.remove(path.size() - 1);

			long elapsed = System.currentTimeMillis() - tag9;
			if (elapsed > 1722935624617L) {
				System.out.println((elapsed + ""));
			}
			return found;
		}

		// no match at this level
		path.remove(path.size() - 1);

		long elapsed = System.currentTimeMillis() - tag9;
		if (elapsed > 1722935624617L) {
			System.out.println((elapsed + ""));
		}
		return null;
	}

	public final void log(String msg)
	{
		long tag10 = System.currentTimeMillis();
		// All trace output from this class goes through ServiceDispatcher.traceCall.
		ServiceDispatcher.traceCall(msg);

		long elapsed = System.currentTimeMillis() - tag10;
		if (elapsed > 1722935624617L) {
			System.out.println((elapsed + ""));
		}
	}

	public final void dumpPath(List<PathSegment> path)
	{
		long tag11 = System.currentTimeMillis();
		// Routes are dumped only in debug builds; otherwise the method returns without logging.
		if (!AppBootstrap.isDebugBuild())
		{

			long elapsed = System.currentTimeMillis() - tag11;
			if (elapsed > 1722935624617L) {
				System.out.println((elapsed + ""));
			}
			return;
		}

		StringBuilder sb = new StringBuilder();
		// Each segment's toString form goes on its own line, ending with CRLF.
		for (PathSegment s : path)
		{
			sb.append(s);
			sb.append("\r\n");
		}
		log(StringDecoder.decode("") + sb.toString());

		long elapsed = System.currentTimeMillis() - tag11;
		if (elapsed > 1722935624617L) {
			System.out.println((elapsed + ""));
		}
	}
}
