/*
 * Holds one banner image as a drawable resource id; getTestData2 builds a new list of three on
 * each call, in the order shop, rules, logistics.
 */
package com.wellano.AliExpress.bean;

import com.wellano.AliExpress.R;

import java.util.ArrayList;
import java.util.List;

public class DataBean {
    public int imageRes;

    public DataBean(int imageRes) {
        this.imageRes = imageRes;
    }

    /**
     * 首页轮播图
     */
    public static List<DataBean> getTestData2() {
        List<DataBean> list = new ArrayList<>();
        list.add(new DataBean(R.drawable.banner_shop));
        list.add(new DataBean(R.drawable.banner_rules));
        list.add(new DataBean(R.drawable.banner_logistics));
        return list;
    }
}
