package unnamed;

import com.blizzard.tool.network.response.IResponse;

/**
 * A request being put together: its parameters, then sent; the answer's data reaches the response, parsed into the
 * type that the response is declared for.
 */
public interface RequestChain {

    RequestChain put(String key, Object value);

    <Z> RequestHandle execute(IResponse<Z> listener);

    <Z> RequestHandle execute(RequestMethod method, IResponse<Z> listener);

    default RequestChain addParam(String key, Object value) {
        return put(key, value);
    }

    default RequestChain putParam(String key, Object value) {
        return put(key, value);
    }

    default RequestChain param(String key, Object value) {
        return put(key, value);
    }

    default <Z> RequestHandle enqueue(IResponse<Z> listener) {
        return execute(listener);
    }

    default <Z> RequestHandle request(IResponse<Z> listener) {
        return execute(listener);
    }

    default <Z> RequestHandle send(IResponse<Z> listener) {
        return execute(listener);
    }

    default <Z> RequestHandle send(RequestMethod method, IResponse<Z> listener) {
        return execute(method, listener);
    }
}
