/*
 * Reuses the article adapter for courses: the second line reads views and duration, so "12" and
 * "05:30" give "12次观看  05:30", and addData appends rows instead of replacing them.
 */
package com.wellano.AliExpress.adapter;

import android.content.Context;

import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class IndexClassAdapter extends IndexDynamicAdapter {
    public IndexClassAdapter(Context context, List<VideoInfoBean> list) {
        super(context, list);
    }

    public void addData(List<VideoInfoBean> data) {
        int start = list.size();
        list.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @Override
    protected String getInfo(VideoInfoBean bean) {
        return bean.getUpVote() + "次观看  " + bean.getDuration();
    }
}
