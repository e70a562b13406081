/*
 * Renders the home screen to target/home.png: it starts the content server, builds MainActivity on
 * a 900dp-high screen with native graphics so drawing produces real pixels, draws the window's
 * decor view into a bitmap of its laid-out size and writes it as PNG.
 */
package com.wellano.AliExpress;

import android.graphics.*;
import android.view.View;

import com.wellano.AliExpress.activity.MainActivity;

import contentserver.ContentServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

/** The start (README), left out of the test run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h900dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        ContentServer.start();
        View view = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/home.png"));
        System.out.println("Home screen written to target/home.png");
    }
}
