/*
 * Shows one web page under a title: onCreate reads the title and sourceLink extras, and show,
 * which ClassDetailActivity also uses, sets the shared web layout, puts the text in its title view
 * and loads the URL.
 */
package com.wellano.AliExpress.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.wellano.AliExpress.R;

/**
 * 文章详情
 */
public class ArticleDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(this, getIntent().getStringExtra("title"), getIntent().getStringExtra("sourceLink"));
    }

    static void show(Activity activity, String text, String url) {
        activity.setContentView(R.layout.activity_web);
        ((TextView) activity.findViewById(R.id.web_title)).setText(text);
        ((WebView) activity.findViewById(R.id.web_view)).loadUrl(url);
    }
}
