/*
 * Fetches a web page as text and turns its article list into VideoInfoBean rows. getData sends a
 * plain GET through OkHttpUtils and hands the body to the callback. getArticleList parses that
 * body with Jsoup, takes each normal article box directly inside the list container and reads its
 * link, title and date.
 */
package com.wellano.AliExpress.util;

import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RequestArticleHtml {
    private static String TAG = "RequestArticleHtml";

    public static void getData(String url, StringCallback callback) {
        OkHttpUtils.execute(new Request.Builder().url(url).build(), callback);
    }

    /**
     * 解析文章列表, in page order.
     */
    public static List<VideoInfoBean> getArticleList(String response) {
        List<VideoInfoBean> arrayList = new ArrayList<>();
        Document doc = Jsoup.parse(response);
        // The [class='...'] selectors match the exact attribute value. An element
        // whose class list has an extra class, or the same classes in another
        // order, is not matched.
        Elements articles = doc.select("div[class='cif-articlebox__cont']>div[class='cif-article cif-article--normal']");
        for (Element element : articles) {
            VideoInfoBean bean = new VideoInfoBean();
            Log.d(TAG, "文章内容");
            // Only the first link inside the info div is read, and its href is taken as written,
            // so a relative link stays relative.
            Element titleEl = element.select("div[class='cif-article__info']>a").first();

            //跳转地址
            String href = titleEl.attr("href");
            Log.d(TAG, "文章内容=详情地址" + href);
            //标题
            String title = titleEl.text();
            Log.d(TAG, "文章内容=标题" + title);
            //日期
            String releaseDate = element.select("span[class='usertime']").first().text();
            Log.d(TAG, "文章内容=日期" + releaseDate);
            Log.d(TAG, "===============");
            // The link goes into both link and sourceLink, and the date goes into duration, the
            // field the list adapter shows as its second line.
            bean.setTitle(title);
            bean.setLink(href);
            bean.setSourceLink(href);
            bean.setDuration(releaseDate);
            arrayList.add(bean);
        }
        return arrayList;
    }
}
