/*
 * Each create, including one after a rotation, puts a new IndexFragment in the content view and
 * replaces any fragment restored there.
 */
package com.wellano.AliExpress.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.wellano.AliExpress.fragment.IndexFragment;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new IndexFragment()).commit();
    }
}
