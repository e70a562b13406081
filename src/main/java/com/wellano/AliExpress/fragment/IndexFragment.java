/*
 * Builds the home-screen fragment: it inflates a layout, binds eight category tiles, a banner, a
 * promotion strip, a short article list and a two-column video grid, and routes every click
 * through one onClick. initView is the only setup path and is called from onCreateView. It starts
 * four asynchronous requests: an article HTML page, one page of videos and two config switches.
 * Their callbacks later fill the two adapters and set the visibility of views that initView has
 * already looked up. The article and video callbacks use adapters that are assigned further down
 * in initView, so they must be delivered after initView returns.
 */
package com.wellano.AliExpress.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.wellano.AliExpress.R;
import com.wellano.AliExpress.activity.ArticleDetailActivity;
import com.wellano.AliExpress.activity.ClassDetailActivity;
import com.wellano.AliExpress.activity.ClassListActivity;
import com.wellano.AliExpress.activity.DynamicActivity;
import com.wellano.AliExpress.activity.RechargeActivity;
import com.wellano.AliExpress.activity.WelfareActivity;
import com.wellano.AliExpress.adapter.ImageAdapter;
import com.wellano.AliExpress.adapter.IndexClassAdapter;
import com.wellano.AliExpress.adapter.IndexDynamicAdapter;
import com.wellano.AliExpress.base.system.StatusBarUtil;
import com.wellano.AliExpress.bean.DataBean;
import com.wellano.AliExpress.bean.ResponseUtils;
import com.wellano.AliExpress.config.InitAdConfig;
import com.wellano.AliExpress.util.EmptyUtils;
import com.wellano.AliExpress.util.RequestArticleHtml;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * Implements View.OnClickListener so that one onClick handles the eight tiles, the promotion close
 * and logo images, and the "more" link by switching on the view id.
 */
public class IndexFragment extends Fragment implements View.OnClickListener {
    private String TAG = "IndexFragment";
    /**
     * Set every time initView runs to this fragment's context and activity.
     */
    private Context context;
    private Activity activity;
    /**
     * Each of these eight tiles opens ClassListActivity with its own fixed title and formType
     * extra; the values are listed in onClick.
     */
    private LinearLayout open_shop, platform_rules, pre_sale, selection, shop_design, logistics_delivery, price, extension;
    private Banner mBanner1;
    private ImageView close_img;
    private RelativeLayout promotion_item;
    private ImageView promotion_logo_img;
    private LinearLayout index_new_dynamic;
    private TextView index_dynamic_more;
    private IndexDynamicAdapter dynamicAdapter;
    private IndexClassAdapter classAdapter;
    private RecyclerView dynamicListView, classRecView;
    private PromptDialog promptDialog;
    private FrameLayout mExpressContainer;
    /**
     * Paging state for getVideoList: pageIndex is 1-based and is sent as a string together with
     * pageSize. total and totalPage are computed only from a page-1 response.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int total = 0;
    private int totalPage = 1;
    /**
     * Set back to true on every successful video response with code "0".
     */
    private boolean loadFlag = true;
    private String categoryId = "";
    private boolean showMore = true;
    /**
     * Backs the article click handler, which reads an item from this list by adapter position.
     */
    private List<VideoInfoBean> dynamicList = new ArrayList<>();
    /**
     * Kept in step with classAdapter's data so that a clicked position maps to the same
     * VideoInfoBean. Page 1 replaces this reference with the response rows, and later pages append
     * to it.
     */
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_index, null);
        // Sets the navigation bar color and a transparent status bar on the host activity before
        // initView sizes the top bar.
        StatusBarUtil.setNavbarColor(getActivity());
        StatusBarUtil.setStatusBar(getActivity(), R.color.color_00000000);
        initView(view);
        return view;
    }

    /**
     * Wires every view and listener, then fires the requests. The promptDialog and the view fields
     * must exist before any callback runs, because the callbacks dereference them without null
     * checks.
     */
    private void initView(View view) {
        context = getContext();
        activity = getActivity();
        promptDialog = new PromptDialog(getActivity());
        StatusBarUtil.setMyBarHeight(view.findViewById(R.id.my_topbar), getContext());
        open_shop = view.findViewById(R.id.open_shop);
        open_shop.setOnClickListener(this);

        platform_rules = view.findViewById(R.id.platform_rules);
        platform_rules.setOnClickListener(this);

        pre_sale = view.findViewById(R.id.pre_sale);
        pre_sale.setOnClickListener(this);

        selection = view.findViewById(R.id.selection);
        selection.setOnClickListener(this);

        shop_design = view.findViewById(R.id.shop_design);
        shop_design.setOnClickListener(this);

        logistics_delivery = view.findViewById(R.id.logistics_delivery);
        logistics_delivery.setOnClickListener(this);

        price = view.findViewById(R.id.price);
        price.setOnClickListener(this);

        extension = view.findViewById(R.id.extension);
        extension.setOnClickListener(this);

        index_dynamic_more = view.findViewById(R.id.index_dynamic_more);
        index_dynamic_more.setOnClickListener(this);

        mBanner1 = view.findViewById(R.id.banner1);
        // The banner shows the static data from DataBean.getTestData2 through ImageAdapter and a
        // circle indicator. The gallery effect gives it 10-unit side margins.
        mBanner1.setAdapter(new ImageAdapter(DataBean.getTestData2()));
        mBanner1.setIndicator(new CircleIndicator(getContext()));
        mBanner1.setBannerGalleryEffect(10, 10);
        mBanner1.setOnBannerListener((data, position) -> {

        });
        // Started before dynamicAdapter is created below; the response callback calls
        // dynamicAdapter.updateData, so it relies on being delivered after this method finishes.
        getArticleList();
        //动态数据
        dynamicListView = view.findViewById(R.id.index_dynamic_view);
        // A GridLayoutManager with a span count of 1 lays the articles out as a single column.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        dynamicAdapter = new IndexDynamicAdapter(getActivity(), dynamicList);
        dynamicListView.setLayoutManager(manager);
        dynamicListView.setAdapter(dynamicAdapter);
        // Not focusable and with nested scrolling turned off, so the list neither takes focus nor
        // scrolls on its own.
        dynamicListView.setFocusable(false);
        dynamicListView.setNestedScrollingEnabled(false);
        // Opens ArticleDetailActivity with the clicked item's sourceLink and title. Any exception,
        // such as an index out of range, is caught and printed, and nothing opens.
        dynamicAdapter.setOnItemClickListener(position -> {
            try {
                VideoInfoBean bean = dynamicList.get(position);
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("sourceLink", bean.getSourceLink());
                intent.putExtra("title", bean.getTitle());
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        classRecView = view.findViewById(R.id.index_class_view);
        // Requests page pageIndex of a fixed category before classAdapter is assigned. The
        // callback calls classAdapter.updateData, so it depends on running after initView returns.
        getVideoList("764");
        try {
            GridLayoutManager managerVideo = new GridLayoutManager(getContext(), 2);
            classAdapter = new IndexClassAdapter(getActivity(), videoInfoList);
            classRecView.setLayoutManager(managerVideo);
            classRecView.setAdapter(classAdapter);
            classRecView.setFocusable(false);
            classRecView.setNestedScrollingEnabled(false);

            classAdapter.setOnItemClickListener(position -> {
                try {
                    // Pay gate: when the pay flag is on and the user is not a VIP, the click opens
                    // RechargeActivity instead of the video.
                    if (InitAdConfig.isOpenPayFlag() && !ResponseUtils.isVipUser()) {
                        startActivity(new Intent(getActivity(), RechargeActivity.class));
                        return;
                    }
                    // The bounds check ignores positions that videoInfoList does not cover, so a
                    // click never reads past the list.
                    if (position >= 0 && position < videoInfoList.size()) {
                        VideoInfoBean bean = videoInfoList.get(position);
                        Intent intent = new Intent(getActivity(), ClassDetailActivity.class);
                        intent.putExtra("sourceUrl", bean.getLink());
                        intent.putExtra("sourceId", bean.getVideoId());
                        intent.putExtra("coverImage", bean.getCoverImage());
                        // The extra names differ from the bean getters: the up-vote count travels
                        // as sourceViews and the category id as sourceItemId.
                        intent.putExtra("sourceViews", bean.getUpVote());
                        intent.putExtra("sourceDuration", bean.getDuration());
                        intent.putExtra("sourceItemId", bean.getCategoryId());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        close_img = view.findViewById(R.id.close_img);
        promotion_logo_img = view.findViewById(R.id.promotion_logo_img);
        promotion_item = view.findViewById(R.id.promotion_item);
        close_img.setOnClickListener(this);
        promotion_logo_img.setOnClickListener(this);
        // The logo is always shown. Only promotion_item's visibility depends on the config switch
        // requested next.
        promotion_logo_img.setVisibility(View.VISIBLE);
        // Its response decides whether promotion_item is shown.
        getConfigData("app.activity.switch");

        index_new_dynamic = view.findViewById(R.id.index_new_dynamic);
        // Its response decides whether the index_new_dynamic section is shown.
        getDynamicConfig("app.dynamic.switch");
    }


    @Override
    public void onClick(View v) {
        // Each tile case builds a ClassListActivity intent with a display title and a numeric
        // formType string. Ids that match no case do nothing.
        switch (v.getId()) {
            case R.id.open_shop:
                Intent intent = new Intent(getActivity(), ClassListActivity.class);
                intent.putExtra("title", "开店基础");
                intent.putExtra("formType", "756");
                startActivity(intent);
                break;

            case R.id.platform_rules:
                Intent intent1 = new Intent(getActivity(), ClassListActivity.class);
                intent1.putExtra("title", "平台规则");
                intent1.putExtra("formType", "757");
                startActivity(intent1);
                break;

            case R.id.pre_sale:
                Intent intent2 = new Intent(getActivity(), ClassListActivity.class);
                intent2.putExtra("title", "售前分析");
                intent2.putExtra("formType", "758");
                startActivity(intent2);
                break;

            case R.id.selection:
                Intent intent3 = new Intent(getActivity(), ClassListActivity.class);
                intent3.putExtra("title", "选品分析");
                intent3.putExtra("formType", "759");
                startActivity(intent3);
                break;

            case R.id.shop_design:
                Intent intent4 = new Intent(getActivity(), ClassListActivity.class);
                intent4.putExtra("title", "店铺设计");
                intent4.putExtra("formType", "760");
                startActivity(intent4);
                break;
            case R.id.logistics_delivery:
                Intent intent5 = new Intent(getActivity(), ClassListActivity.class);
                intent5.putExtra("title", "物流发货");
                intent5.putExtra("formType", "761");
                startActivity(intent5);
                break;
            case R.id.price:
                Intent intent6 = new Intent(getActivity(), ClassListActivity.class);
                intent6.putExtra("title", "定价技巧");
                intent6.putExtra("formType", "762");
                startActivity(intent6);
                break;
            case R.id.extension:
                Intent intent7 = new Intent(getActivity(), ClassListActivity.class);
                intent7.putExtra("title", "流量推广");
                intent7.putExtra("formType", "763");
                startActivity(intent7);
                break;
            // Hides the promotion item only for the life of this view. If the config response
            // arrives after this click with value "0", it makes the item visible again.
            case R.id.close_img:
                promotion_item.setVisibility(View.GONE);
                break;
            case R.id.promotion_logo_img:
                Intent intent8 = new Intent(getContext(), WelfareActivity.class);
                intent8.putExtra("sourceTitle", "活动");
                startActivity(intent8);
                break;
            // Opens DynamicActivity with no extras.
            case R.id.index_dynamic_more:
                startActivity(new Intent(getActivity(), DynamicActivity.class));
                break;
        }
    }

    /**
     * Sends a ReqConfig made of the app id, the channel, the app code and the given keyword. On a
     * successful response whose data list is non-empty, a first entry with configValue "0" shows
     * index_new_dynamic and any other value, including null, hides it. Errors, failed responses
     * and an empty data list leave the visibility as the layout set it.
     */
    private void getDynamicConfig(String keyword) {
        try {
            ReqConfig req = new ReqConfig();
            req.setAppId("AliExpress");
            // The channel is read from the shared preference "app_channel_no", with a fixed
            // default when the key is absent.
            req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            req.setAppCode("1.0.8");
            req.setKeyword(keyword);
            RequestConfig.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String s, int id) {
                    String response = ResponseBaseUtils.getRealResponse(s);
                    if (ResponseUtils.isSuccess(response)) {
                        ConfigBean bean = new Gson().fromJson(response, ConfigBean.class);
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            if ("0".equals(bean.getData().get(0).getConfigValue())) {
                                index_new_dynamic.setVisibility(View.VISIBLE);
                            } else {
                                index_new_dynamic.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same request and decision rule as getDynamicConfig, but the result toggles promotion_item.
     * For example, a first configValue of "1" hides the strip, and "0" shows it.
     */
    private void getConfigData(String keyword) {
        try {
            ReqConfig req = new ReqConfig();
            req.setAppId("AliExpress");
            req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            req.setAppCode("1.0.8");
            req.setKeyword(keyword);
            RequestConfig.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String s, int id) {
                    String response = ResponseBaseUtils.getRealResponse(s);
                    if (ResponseUtils.isSuccess(response)) {
                        ConfigBean bean = new Gson().fromJson(response, ConfigBean.class);
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            if ("0".equals(bean.getData().get(0).getConfigValue())) {
                                promotion_item.setVisibility(View.VISIBLE);
                            } else {
                                promotion_item.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取文章列表
     */
    private void getArticleList() {
        try {
            RequestArticleHtml.getData("https://www.cifnews.com/aliexpress", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a network error the dialog is dismissed and the message is logged, and
                    // the article list keeps its earlier contents.
                    promptDialog.dismiss();
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // An empty response body is skipped, so the adapter keeps what it had.
                    if (EmptyUtils.isNotEmpty(response)) {
                        List<VideoInfoBean> arrayList = RequestArticleHtml.getArticleList(response);
                        List<VideoInfoBean> list = new ArrayList<>();
                        if (arrayList.size() > 0) {
                            for (int i = 1; i < 4 && i < arrayList.size(); i++) {
                                list.add(arrayList.get(i));
                            }
                            dynamicAdapter.updateData(list);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one page of videos for categoryId, ordered by "1", using the pageIndex and pageSize
     * fields. The response either replaces or extends both videoInfoList and classAdapter,
     * depending on pageIndex.
     */
    public void getVideoList(String categoryId) {
        //加载视频列表
        try {
            ReqVideoBean req = new ReqVideoBean();
            req.setCategoryId(categoryId);
            req.setPageSize(String.valueOf(pageSize));
            req.setPageIndex(String.valueOf(pageIndex));
            req.setOrderBy("1");
            req.setAppId("AliExpress");
            RequestGetVideo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String s, int id) {
                    String response = ResponseBaseUtils.getRealResponse(s);
                    promptDialog.dismiss();
                    Log.d(TAG, "返回:" + response);
                    if (ResponseUtils.isSuccess(response)) {
                        RespVideoBean bean = new Gson().fromJson(response, RespVideoBean.class);
                        if (bean != null && "0".equals(bean.getCode())) {
                            // total is parsed only from a page-1 response that has a non-empty
                            // total. totalPage rounds up: a total of 25 with a pageSize of 10
                            // gives 25 / 10 = 2, plus 1 for the remainder of 5, so 3 pages. A
                            // total of 20 gives exactly 2 pages.
                            if (EmptyUtils.isNotEmpty(bean.getTotal()) && pageIndex == 1) {
                                total = Integer.valueOf(bean.getTotal());
                                totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                                Log.d(TAG, "返回 -total :" + total);
                                Log.d(TAG, "返回 -totalPage :" + totalPage);
                            }
                            loadFlag = true;
                            // A response with null rows changes neither list.
                            if (bean.getRows() != null) {
                                // Page 1 replaces both the backing list and the adapter data.
                                // Later pages append the same rows to both, so a position in the
                                // grid still indexes videoInfoList.
                                if (pageIndex == 1) {
                                    videoInfoList = bean.getRows();
                                    classAdapter.updateData(bean.getRows());
                                } else {
                                    videoInfoList.addAll(bean.getRows());
                                    classAdapter.addData(bean.getRows());
                                }
                            }
                        } else {
                            // A parsed response that is null or has a code other than "0" shows an
                            // info prompt instead of changing the grid.
                            promptDialog.showInfo("没有更多数据...");
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.dismiss();
        }
    }
}
