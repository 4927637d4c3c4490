/*
 * Abstract, empty class that joins BaseLoader's behaviour with the LoaderListener interface.
 */
package unnamed;

public abstract class AbstractBaseSource extends BaseLoader implements LoaderListener {
}
