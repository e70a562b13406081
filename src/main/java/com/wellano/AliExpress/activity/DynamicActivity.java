/*
 * Lists the articles parsed from the news page in a one-column list. show sets up the list screen
 * shared with ClassListActivity: it sets the layout, the title and a grid with the given column
 * count, attaches the adapter and hands it back with its own type, so callers keep their adapter
 * class. onCreate then fetches the page and replaces the list with the parsed articles.
 */
package com.wellano.AliExpress.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellano.AliExpress.R;
import com.wellano.AliExpress.adapter.IndexDynamicAdapter;
import com.wellano.AliExpress.util.EmptyUtils;
import com.wellano.AliExpress.util.RequestArticleHtml;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 最新动态
 */
public class DynamicActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IndexDynamicAdapter dynamicAdapter = show(this, "最新动态", new IndexDynamicAdapter(this, new ArrayList<>()), 1);
        RequestArticleHtml.getData("https://www.cifnews.com/aliexpress", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // A null or empty body leaves the list empty.
                if (EmptyUtils.isNotEmpty(response)) {
                    dynamicAdapter.updateData(RequestArticleHtml.getArticleList(response));
                }
            }
        });
    }

    static <T extends RecyclerView.Adapter<?>> T show(Activity activity, String title, T adapter, int spanCount) {
        activity.setContentView(R.layout.activity_list);
        ((TextView) activity.findViewById(R.id.list_title)).setText(title);
        RecyclerView listView = activity.findViewById(R.id.list_view);
        // A span count of 1 gives a plain one-column list, and 2 gives a two-column grid.
        listView.setLayoutManager(new GridLayoutManager(activity, spanCount));
        listView.setAdapter(adapter);
        return adapter;
    }
}
