/*
 * Lists the courses of one category in a two-column grid. It builds the list screen through
 * DynamicActivity.show with an empty adapter, then asks for the first page of videos of the
 * formType category and fills the adapter when the answer comes back. The grid stays empty on a
 * failed request, on an answer that is not a non-empty JSON object, on a code other than "0" and
 * on null rows.
 */
package com.wellano.AliExpress.activity;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.wellano.AliExpress.adapter.IndexClassAdapter;
import com.wellano.AliExpress.bean.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 分类课程列表
 */
public class ClassListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IndexClassAdapter classAdapter = DynamicActivity.show(this, getIntent().getStringExtra("title"),
                new IndexClassAdapter(this, new ArrayList<>()), 2);
        // Only page 1 with size 10 is asked for, so a category with more than ten courses shows
        // its first ten.
        ReqVideoBean req = new ReqVideoBean();
        req.setCategoryId(getIntent().getStringExtra("formType"));
        req.setPageSize("10");
        req.setPageIndex("1");
        req.setOrderBy("1");
        req.setAppId("AliExpress");
        RequestGetVideo.getData(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String s, int id) {
                String response = ResponseBaseUtils.getRealResponse(s);
                if (ResponseUtils.isSuccess(response)) {
                    RespVideoBean bean = new Gson().fromJson(response, RespVideoBean.class);
                    if ("0".equals(bean.getCode()) && bean.getRows() != null) {
                        classAdapter.updateData(bean.getRows());
                    }
                }
            }
        });
    }
}
