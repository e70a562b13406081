/*
 * Window helpers for the system bars: a white navigation bar, a status bar tinted with a colour
 * resource, and a view whose height is set to the status bar's height.
 */
package com.wellano.AliExpress.base.system;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

public class StatusBarUtil {
    public static void setNavbarColor(Activity activity) {
        activity.getWindow().setNavigationBarColor(Color.WHITE);
    }

    public static void setStatusBar(Activity activity, int colorId) {
        Window window = activity.getWindow();
        // The layout flags let content draw under the status bar, and the light flag asks for dark
        // status icons.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    public static void setMyBarHeight(View view, Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the platform has no status_bar_height dimen, the id is 0 and the view gets height
        // 0.
        view.getLayoutParams().height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        view.requestLayout();
    }
}
