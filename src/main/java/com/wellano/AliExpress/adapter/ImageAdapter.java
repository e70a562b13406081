/*
 * Feeds the banner carousel: for each slide the image view shows the drawable resource held in
 * that DataBean, so every slide is a local image.
 */
package com.wellano.AliExpress.adapter;

import com.wellano.AliExpress.bean.DataBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class ImageAdapter extends BannerImageAdapter<DataBean> {
    public ImageAdapter(List<DataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
        holder.imageView.setImageResource(data.imageRes);
    }
}
