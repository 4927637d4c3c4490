package unnamed;

/** The foreground state of {@link ForegroundChecker}, under the name the lifecycle hub sets it by. */
public class SessionChecker extends ForegroundChecker {
}
