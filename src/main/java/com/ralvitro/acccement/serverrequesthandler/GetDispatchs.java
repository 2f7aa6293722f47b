/*
 * Receives a GET call's outcome: a message error, a parsed error, or a tagged success.
 */
package com.ralvitro.acccement.serverrequesthandler;

public interface GetDispatchs<T> {
    void error(String msg);
    void apiError(ErrorDto errorDto);
    void apiSuccess(T response, ResponseTypes responseTypes);
}
