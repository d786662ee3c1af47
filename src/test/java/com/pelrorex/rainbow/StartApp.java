/*
 * Prints the test server's address, starts the app from its launcher activity until Main shows,
 * lets time pass and then renders Main's decor view into a bitmap saved as PNG. NATIVE graphics
 * mode is what makes Robolectric draw real pixels into that bitmap.
 */
package com.pelrorex.rainbow;

import android.graphics.Bitmap;

import com.pelrorex.rainbow.activity.Main;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: the backend stand-in, then the app from its launcher activity under
 * Robolectric, on to Main; the screen shown is written to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in at " + server.baseUrl());
        Main main = startFromLauncher();
        // Two seconds of later() come before drawing, so content that arrives after start-up is in
        // the picture.
        later(2000);
        Bitmap bitmap = draw(main.getWindow().getDecorView());
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws FileNotFoundException.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + main.getClass().getName() + "; screen written to " + png.getPath());
    }
}
