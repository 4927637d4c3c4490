package unnamed;

/** Starts a request chain with its method and URL. */
public interface RequestBuilderApi {

    RequestChain get(String url);

    RequestChain post(String url);
}
