/* Stand-in for the maker's framework (not served): posts the request as JSON to its server. */
package com.zsxf.framework.request;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqConfig;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestConfig {
    public static void getData(ReqConfig req, StringCallback callback) {
        post("config", req, callback);
    }

    static void post(String path, Object req, StringCallback callback) {
        OkHttpUtils.execute(new Request.Builder().url("https://framework.invalid/" + path)
                .post(RequestBody.create(MediaType.get("application/json"), new Gson().toJson(req))).build(), callback);
    }
}
