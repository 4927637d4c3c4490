package unnamed;

/** Opens a module's page by the route a web page names. */
public interface PageLaunchService {
    boolean doLaunch(String router);

    boolean checkLaunchARouterShellActivity(String router);

    void launchARouterShellActivity(String router);
}
