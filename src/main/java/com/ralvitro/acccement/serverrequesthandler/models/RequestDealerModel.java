package com.ralvitro.acccement.serverrequesthandler.models;

import java.util.List;

/**
 * Body of POST api: name is the server operation (addDealer or updateDealer), params the dealers
 * it applies to.
 */
public class RequestDealerModel {
    private String name;
    private List<FinalDealerModel> params;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FinalDealerModel> getParams() {
        return params;
    }

    public void setParams(List<FinalDealerModel> params) {
        this.params = params;
    }
}
