/*
 * Stand-in for the framework's server and the article site: serves stubs/data/content.json, or what
 * a test sets, on this machine. start() points the app's requests here, sent on the calling thread.
 */
package contentserver;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import static java.util.Collections.*;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.*;

public class ContentServer extends Dispatcher {
    public final transient MockWebServer server = new MockWebServer();
    public Map<String, String> config;
    public Map<String, List<Map<String, String>>> classes;
    public List<Map<String, String>> articles;

    public static ContentServer start() throws IOException {
        ContentServer contentServer;
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/data/content.json"))) {
            contentServer = new Gson().fromJson(reader, ContentServer.class);
        }
        contentServer.server.setDispatcher(contentServer);
        HttpUrl here = contentServer.server.url("/");
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .dispatcher(new okhttp3.Dispatcher(MoreExecutors.newDirectExecutorService()))
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url()
                        .newBuilder().scheme("http").host(here.host()).port(here.port()).build()).build()))
                .build());
        return contentServer;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (request.getPath().equals("/aliexpress")) {
            String html = "";
            for (Map<String, String> article : articles) {
                html += "<div class='cif-article cif-article--normal'><div class='cif-article__info'><a href='"
                        + article.get("link") + "'>" + article.get("title") + "</a><span class='usertime'>"
                        + article.get("date") + "</span></div></div>";
            }
            return new MockResponse().setBody("<div class='cif-articlebox__cont'>" + html + "</div>");
        }
        JsonObject req = new Gson().fromJson(request.getBody().clone().readUtf8(), JsonObject.class);
        Map<String, Object> answer = new HashMap<>();
        if (request.getPath().equals("/config")) {
            String value = config.get(req.get("keyword").getAsString());
            answer.put("data", value == null ? emptyList()
                    : singletonList(singletonMap("configValue", value)));
        } else {
            List<Map<String, String>> rows = classes.getOrDefault(req.get("categoryId").getAsString(),
                    emptyList());
            int pageSize = req.get("pageSize").getAsInt();
            int from = Math.min(rows.size(), (req.get("pageIndex").getAsInt() - 1) * pageSize);
            List<Map<String, String>> page = rows.subList(from, Math.min(rows.size(), from + pageSize));
            answer.put("code", page.isEmpty() ? "1" : "0");
            answer.put("total", String.valueOf(rows.size()));
            answer.put("rows", page);
        }
        return new MockResponse().setBody(new Gson().toJson(answer));
    }
}
