/*
 * Shows one fixed line of text built in code, with no layout file; nothing is read from the
 * starting intent.
 */
package com.wellano.AliExpress.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 开通会员: there is no purchase here.
 */
public class RechargeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("开通会员后可观看全部课程");
        setContentView(textView);
    }
}
