package com.ralvitro.acccement.serverrequesthandler.models;

/**
 * Item of the getHistory declaration in GetRequests, which nothing in the app calls.
 */
public class DealerProfileModel {
}
