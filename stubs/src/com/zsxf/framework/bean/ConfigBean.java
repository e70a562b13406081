/* Stand-in for the maker's framework (not served). */
package com.zsxf.framework.bean;

import java.util.List;

public class ConfigBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public static class DataBean {
        private String configValue;

        public String getConfigValue() { return configValue; }
    }
}
