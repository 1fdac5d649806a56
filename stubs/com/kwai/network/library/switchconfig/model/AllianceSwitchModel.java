// Stand-in for the Kwai SDK's switch model.
package com.kwai.network.library.switchconfig.model;

import com.kwai.network.core.Config;

import java.util.ArrayList;
import java.util.List;

public class AllianceSwitchModel {
    public List<SwitchItemWrap> data = new ArrayList<>();

    public static class SwitchItemWrap {
        public String biz;
        public List<Object> values;
    }

    public static class SwitchItemModel extends Config {
        public String key;
        public int policy;
        public String version;
        public Object value;
    }
}
