package com.garvalix.cobweb.asanquran_II;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in Robolectric, its host here: the launcher activity through create, start and
 * resume, its intro run out, what the screen shows printed and a screenshot in target/home.png.
 * Run it with mvn test -Dtest=AppLauncher; its name keeps it out of the plain mvn test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // visible() attaches the decor view so it is laid out and has a size to draw at.
        MainActivityHome home = Robolectric.buildActivity(MainActivityHome.class).create().start().resume().visible().get();
        // frames drawn as the intro runs: the fade in, after 4 s the fade out and the buttons' fade in
        Bitmap screen = draw(home);
        // a frame is drawn between the idles because drawing is what starts and advances the
        // views' animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        draw(home);
        // another 5 s lets the fade-ins run out before the frame that becomes the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen = draw(home);

        System.out.println("Screen: " + home.getClass().getSimpleName() + ", title \"" + home.getTitle() + "\"");
        for (int id : new int[]{R.id.indexButton, R.id.bookmarksButton, R.id.infoBtn}) {
            ImageButton button = (ImageButton)home.findViewById(id);
            System.out.println("Button: " + button.getContentDescription());
        }

        // relative to the working folder; this fails if target does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }

    private static Bitmap draw(MainActivityHome home) {
        View decor = home.getWindow().getDecorView();
        // the frame time that the views' animations read, as a frame of the host would set it
        ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }
}
