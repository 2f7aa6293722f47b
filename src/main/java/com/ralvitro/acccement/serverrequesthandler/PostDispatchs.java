/*
 * Declares the same three outcome callbacks as the GET listener, for POST results.
 */
package com.ralvitro.acccement.serverrequesthandler;

public interface PostDispatchs<T> {
    void error(String msg);
    void apiError(ErrorDto errorDto);
    void apiSuccess(T response, ResponseTypes responseTypes);
}
