package com.blizzard.tool.network.response;

/** The answer of a request: its data on success, an error code and message on failure. */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String message);
}
