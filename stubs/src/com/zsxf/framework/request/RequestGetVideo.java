/* Stand-in for the maker's framework (not served): posts the request as JSON to its server. */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVideoBean;

public class RequestGetVideo {
    public static void getData(ReqVideoBean req, StringCallback callback) {
        RequestConfig.post("video", req, callback);
    }
}
