/*
 * Holds one public, mutable image string with no accessors or default.
 */
package com.ralvitro.acccement.serverrequesthandler.models;

public class MultiPartRequestModel {
    public String image;

}
