// Stand-in for the OkGo library's Response: holds the converted body of a finished request.
package com.lzy.okgo.model;

/**
 * Only the body is kept; OkGo's Response also gives the code, headers and any exception.
 */
public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
