package com.ralvitro.acccement.serverrequesthandler.models;

/**
 * Body of the loginMe declaration in PostRequests, which nothing in the app calls.
 */
public class LoginModel {
}
