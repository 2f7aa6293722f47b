/*
 * Declares no methods, so no PUT endpoint can be called through it.
 */
package com.ralvitro.acccement.serverrequesthandler;

public interface PutRequests {
}
