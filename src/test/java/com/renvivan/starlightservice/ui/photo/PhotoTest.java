package com.renvivan.starlightservice.ui.photo;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.renvivan.starlightservice.AppTest;
import com.bumptech.glide.Glide;
import com.renvivan.starlightservice.R;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

public class PhotoTest extends AppTest {

    private static Drawable shown(String url) {
        PhotoActivity photo = start(PhotoActivity.class, new Intent().putExtra("url", url));
        idleUntil(() -> photo.photo_view.getDrawable() != null);
        return photo.photo_view.getDrawable();
    }

    @Test
    public void pictureFromUrlElseCarPlaceholder() throws Exception {
        // Glide is a process-wide singleton: drop the one an earlier test made on its own application.
        Glide.tearDown();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        MockWebServer files = new MockWebServer();
        files.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray())));
        files.enqueue(new MockResponse().setResponseCode(404));
        files.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        try {
            Drawable.ConstantState car = org.robolectric.RuntimeEnvironment.getApplication()
                    .getDrawable(R.drawable.home_image_car).getConstantState();
            Drawable picture = shown(files.url("/snap/p0001.png").toString());
            assertEquals("/snap/p0001.png", files.takeRequest().getPath());
            assertNotNull(picture);
            assertNotEquals(car, picture.getConstantState());
            assertEquals(car, shown(files.url("/snap/missing.png").toString()).getConstantState());
        } finally {
            files.shutdown();
        }
    }
}
