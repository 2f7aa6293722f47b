package com.ralvitro.acccement.serverrequesthandler.models;

/**
 * The server's reply to a POST. No caller reads its content; a 2xx status is the success.
 */
public class ResponseModel {
}
