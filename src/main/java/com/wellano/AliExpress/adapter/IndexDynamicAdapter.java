/*
 * Adapts a list of VideoInfoBean to RecyclerView rows, each inflated from one item layout with a
 * title and a second line. updateData swaps the whole contents and redraws every row, and a click
 * on a row reports its position to the listener, if one is set. getInfo gives the second line and
 * subclasses override it; here it is the duration, which for parsed articles holds the date.
 */
package com.wellano.AliExpress.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellano.AliExpress.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * 动态列表
 */
public class IndexDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    /**
     * Held, not copied: updateData and addData clear and fill this same list, so the list a caller
     * passed in changes with it.
     */
    protected List<VideoInfoBean> list;
    private OnItemClickListener onItemClickListener;

    public IndexDynamicAdapter(Context context, List<VideoInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    public void updateData(List<VideoInfoBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous ViewHolder is enough because binding looks up the views by id on
        // itemView each time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoInfoBean bean = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(bean.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.item_duration)).setText(getInfo(bean));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    protected String getInfo(VideoInfoBean bean) {
        return bean.getDuration();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
