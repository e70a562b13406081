/*
 * Shows the sourceTitle extra as the only view, built in code; a missing extra gives an empty text
 * view.
 */
package com.wellano.AliExpress.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 福利
 */
public class WelfareActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(getIntent().getStringExtra("sourceTitle"));
        setContentView(textView);
    }
}
