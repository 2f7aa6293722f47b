package com.ralvitro.acccement.serverrequesthandler;

/**
 * What a reply with an error status carries: the status code and the server's message.
 */
public class ErrorDto {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
