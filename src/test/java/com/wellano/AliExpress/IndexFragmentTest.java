/*
 * Robolectric tests that drive the home screen, and the screens it opens, against a local content
 * server. Each test starts a fresh server from the content file, builds MainActivity through its
 * whole start-up, clicks views and follows the started intent into the next activity, then
 * compares what is shown with the server's data. The server setup runs requests on the calling
 * thread, so tests read lists right after start() without waiting. tearDown stops the server and
 * resets the VIP flag.
 */
package com.wellano.AliExpress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.*;

import com.wellano.AliExpress.activity.*;
import com.wellano.AliExpress.bean.ResponseUtils;
import com.wellano.AliExpress.fragment.IndexFragment;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import contentserver.ContentServer;

import java.io.IOException;
import java.util.*;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
    private ContentServer contentServer;

    @Before
    public void setUp() throws IOException {
        contentServer = ContentServer.start();
    }

    @After
    public void tearDown() throws IOException {
        contentServer.server.shutdown();
        // The VIP flag is static, so a later test would still see a VIP user unless it is reset
        // here.
        ResponseUtils.setVipUser(false);
    }

    /**
     * setup() runs create, start, resume and visible, so the home screen has made its requests by
     * the time this returns.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Removes the next started intent from the activity's queue, checks its target class, and
     * builds that activity from the same intent so its extras are read.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Binds each row, and taps the row at tap. */
    private static List<String> titles(View list, int tap) {
        // Rows are bound by hand from the adapter, not read from laid-out children, so every row
        // counts even if the screen would not show it; a tap of -1 clicks nothing.
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) list, 0);
            adapter.bindViewHolder(holder, i);
            titles.add(text(holder.itemView.findViewById(R.id.item_title)));
            if (i == tap) {
                holder.itemView.performClick();
            }
        }
        return titles;
    }

    private static List<String> titles(List<Map<String, String>> rows) {
        return rows.stream().map(row -> row.get("title")).collect(java.util.stream.Collectors.toList());
    }

    private static String loadedUrl(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void startShowsHomeTab() {
        assertTrue(start().getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof IndexFragment);
    }

    @Test
    public void bannerShowsBuiltInItems() {
        Banner banner = start().findViewById(R.id.banner1);
        // Three slides, one for each built-in banner image.
        assertEquals(3, banner.getRealCount());
        assertTrue(banner.getIndicator() instanceof CircleIndicator);
    }

    @Test
    public void shortcutsOpenTheirCategoryLists() {
        MainActivity activity = start();
        int[] ids = {R.id.open_shop, R.id.platform_rules, R.id.pre_sale, R.id.selection,
                R.id.shop_design, R.id.logistics_delivery, R.id.price, R.id.extension};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            ClassListActivity list = follow(activity, ClassListActivity.class);
            // Shortcut i must open category 756 + i, so the third, pre_sale, opens "758", and the
            // list title must match the text of the shortcut's first child.
            String formType = String.valueOf(756 + i);
            assertEquals(formType, list.getIntent().getStringExtra("formType"));
            assertEquals(text(((ViewGroup) activity.findViewById(ids[i])).getChildAt(0)), text(list.findViewById(R.id.list_title)));
            assertEquals(titles(contentServer.classes.get(formType)), titles(list.findViewById(R.id.list_view), -1));
        }
    }

    @Test
    public void classGridShowsFirstPageOf764OrNoMoreData() throws InterruptedException {
        RecyclerView grid = start().findViewById(R.id.index_class_view);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(titles(contentServer.classes.get("764")), titles(grid, -1));
        RecordedRequest request;
        // Other requests reach the server first, so requests are taken until the /video one.
        do {
            request = contentServer.server.takeRequest();
        } while (!request.getPath().equals("/video"));
        // The pattern needs categoryId, pageSize and pageIndex side by side, in that order, in the
        // body.
        assertTrue(request.getBody().readUtf8().matches(".*\"categoryId\":\"764\",\"pageSize\":\"10\",\"pageIndex\":\"1\".*"));

        // With no rows for 764 the server answers code "1", and the home screen must then show the
        // no-more-data dialog.
        contentServer.classes.remove("764");
        start();
        assertEquals("没有更多数据...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void articlesShowItemsOneToThreeAndOpenOnTap() {
        MainActivity activity = start();
        List<Map<String, String>> articles = contentServer.articles;
        // The home list shows articles 1 to 3 and skips the first, and tapping row 0 must open
        // article 1.
        assertEquals(titles(articles.subList(1, 4)), titles(activity.findViewById(R.id.index_dynamic_view), 0));
        ArticleDetailActivity detail = follow(activity, ArticleDetailActivity.class);
        assertEquals(articles.get(1).get("title"), text(detail.findViewById(R.id.web_title)));
        assertEquals(articles.get(1).get("link"), loadedUrl(detail));
    }

    @Test
    public void moreListsEveryArticle() {
        MainActivity activity = start();
        activity.findViewById(R.id.index_dynamic_more).performClick();
        DynamicActivity dynamic = follow(activity, DynamicActivity.class);
        assertEquals(titles(contentServer.articles), titles(dynamic.findViewById(R.id.list_view), -1));
    }

    @Test
    public void classTapOpensRechargeUnlessVip() {
        MainActivity activity = start();
        View grid = activity.findViewById(R.id.index_class_view);
        // Tapping row 1 as a non-VIP user must open the recharge screen instead of the course.
        titles(grid, 1);
        follow(activity, RechargeActivity.class);

        ResponseUtils.setVipUser(true);
        titles(grid, 1);
        ClassDetailActivity detail = follow(activity, ClassDetailActivity.class);
        Map<String, String> row = contentServer.classes.get("764").get(1);
        assertEquals(row.get("upVote") + "次观看  " + row.get("duration"), text(detail.findViewById(R.id.web_title)));
        assertEquals(row.get("link"), loadedUrl(detail));
        // The detail intent must also carry the course's videoId as sourceId.
        assertEquals(row.get("videoId"), detail.getIntent().getStringExtra("sourceId"));
    }

    @Test
    public void promotionClosesAndItsLogoOpensWelfare() {
        MainActivity activity = start();
        activity.findViewById(R.id.promotion_logo_img).performClick();
        WelfareActivity welfare = follow(activity, WelfareActivity.class);
        // The welfare screen shows the sourceTitle extra, which must be 活动 here.
        assertEquals("活动", text(((ViewGroup) welfare.findViewById(android.R.id.content)).getChildAt(0)));
        activity.findViewById(R.id.close_img).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.promotion_item).getVisibility());
    }

    @Test
    public void configSwitchesShowOrHideTheirSections() throws IOException {
        // Sections show when the switches are unset, hide when both are "1", and show again when
        // the server is down and no config can be read.
        assertSections(View.VISIBLE);
        contentServer.config.put("app.activity.switch", "1");
        contentServer.config.put("app.dynamic.switch", "1");
        assertSections(View.GONE);
        contentServer.server.shutdown();
        assertSections(View.VISIBLE);
    }

    /**
     * Each call starts a new MainActivity, so it sees the server's config as it is at that moment.
     */
    private static void assertSections(int visibility) {
        MainActivity activity = start();
        assertEquals(visibility, activity.findViewById(R.id.promotion_item).getVisibility());
        assertEquals(visibility, activity.findViewById(R.id.index_new_dynamic).getVisibility());
    }

    @Test
    public void onlyNonEmptyJsonObjectsAreParsed() {
        assertTrue(ResponseUtils.isSuccess("{\"code\":\"0\"}"));
        // An empty object, non-JSON text and null all count as failure.
        assertFalse(ResponseUtils.isSuccess("{}") || ResponseUtils.isSuccess("<html>") || ResponseUtils.isSuccess(null));
    }
}
