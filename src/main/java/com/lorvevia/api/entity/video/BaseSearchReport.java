/*
 * Holds three search-tracking strings (search_id, request_id and ops_request_misc) as public
 * fields with matching accessors for subclasses such as Album; direct field writes bypass the
 * setters.
 */
package com.lorvevia.api.entity.video;

public class BaseSearchReport {
    public String search_id;
    public String request_id;
    public String ops_request_misc;

    public String getOps_request_misc() {
        return ops_request_misc;
    }

    public void setOps_request_misc(String ops_request_misc) {
        this.ops_request_misc = ops_request_misc;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getSearch_id() {
        return search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }
}
