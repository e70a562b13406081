/*
 * Opens a course on the shared web screen: the title joins the sourceViews and sourceDuration
 * extras, so "12" and "05:30" give "12次观看  05:30", and the page loads sourceUrl.
 */
package com.wellano.AliExpress.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 课程详情
 */
public class ClassDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArticleDetailActivity.show(this, intent.getStringExtra("sourceViews") + "次观看  "
                + intent.getStringExtra("sourceDuration"), intent.getStringExtra("sourceUrl"));
    }
}
