/*
 * Runs the app as a launcher would. It resolves the launch intent from the package manager and
 * opens that activity through Harness.open, so the activity is closed after the test. It then
 * walks the window's view tree, printing each shown TextView, and renders the decor view into a
 * PNG.
 */
package net.alsalor.tuyensinh;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the API stand-in is started, Robolectric creates MyApplication
 * from the manifest and the launcher activity is started with the launcher intent, as Android
 * does. Prints the text and hint of each visible view and writes target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends Harness {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("API stand-in: " + server.baseUrl());
        System.out.println("Launching " + intent.getComponent().getClassName());
        // The class comes from the intent's component name, so whichever activity the manifest
        // marks as launcher is the one started.
        android.app.Activity activity = open(
                Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent);
        View root = activity.getWindow().getDecorView();
        print(root);
        // The bitmap is sized to the laid-out decor view, and drawing into it captures the screen
        // as Robolectric's native graphics mode renders it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    private static void print(View view) {
        // isShown is false for any view under a hidden parent, so returning here skips the whole
        // hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Views without an id print an empty name instead of calling getResourceEntryName with
            // NO_ID.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(view.getClass().getSimpleName() + " " + id + ": text=\"" + tv.getText()
                    + "\" hint=\"" + (tv.getHint() == null ? "" : tv.getHint()) + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
