package com.kwai.network.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request for the network service; a url starting with "/" goes to the server NetIdcManager
 * names.
 */
public class HttpRequest implements NetworkService.CallbackKey {
    public String url;
    /**
     * When the caller sets no method, the request is sent as POST.
     */
    public String method = "POST";
    public String body;
    public String name;
    public final Map<String, Object> params = new HashMap<>();
    public final Map<String, String> headers = new HashMap<>();

    public String getName() {
        return name;
    }

    public String buildBody() {
        // A null body is sent as an empty string, never as null.
        return body == null ? "" : body;
    }

    public List<String> getExcludedKeys() {
        return null;
    }
}
