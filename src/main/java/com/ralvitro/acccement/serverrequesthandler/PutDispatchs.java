/*
 * Declares the same three outcome callbacks as the GET and POST listeners.
 */
package com.ralvitro.acccement.serverrequesthandler;

public interface PutDispatchs<T> {
    void error(String msg);
    void apiError(ErrorDto errorDto);
    void apiSuccess(T response, ResponseTypes responseTypes);
}
