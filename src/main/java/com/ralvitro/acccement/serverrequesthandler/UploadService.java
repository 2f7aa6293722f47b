/*
 * Declares no methods, so a proxy of it exposes no endpoints.
 */
package com.ralvitro.acccement.serverrequesthandler;

public interface UploadService {
}
