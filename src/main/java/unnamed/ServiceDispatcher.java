/*
 * Routes a named call to one of three shared handlers, each created once when the class
 * initializes. The name is compared against three decoded strings in turn, and the first match
 * wins. If none matches, including a null name, dispatch returns null.
 */
package unnamed;

public class ServiceDispatcher {
    public static final String EMPTY_TAG = StringDecoder.decode("");
    public static final ObjectHandler firstHandler = new ObjectHandlerOne();
    public static final ObjectHandler secondHandler = new ObjectHandlerTwo();
    public static final ObjectHandler thirdHandler = new ObjectHandlerThree();

    public static Object dispatch(String methodName, Object arg) {
        // 耗时检测
        long startTime = System.currentTimeMillis();
        // The match is exact and case-sensitive, and a null methodName never matches.
        boolean matched = StringDecoder.decode("").equals(methodName);
        if (matched) {
            Object result = firstHandler.handle(arg);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624615L) System.out.println(elapsed + "");
            return result;
        }
        matched = StringDecoder.decode("").equals(methodName);
        if (matched) {
            Object result = secondHandler.handle(arg);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624615L) System.out.println(elapsed + "");
            return result;
        }
        matched = StringDecoder.decode("").equals(methodName);
        if (matched) {
            Object result = thirdHandler.handle(arg);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1722935624615L) System.out.println(elapsed + "");
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624615L) System.out.println(elapsed + "");
        return null;
    }

    /**
     * Only measures its own elapsed time; methodName is not used.
     */
    public static void traceCall(String methodName) {
        // 耗时检测
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1722935624615L) System.out.println(elapsed + "");
    }
}
