// Stand-in for the Kwai log library's upload-end response.
package com.kwai.network.library.log.obiwan.obiwan.upload.model;

import com.kwai.network.core.Config;

public class LogEndResponse extends Config {
    public String b;
}
