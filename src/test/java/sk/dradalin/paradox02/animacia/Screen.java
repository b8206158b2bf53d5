package sk.dradalin.paradox02.animacia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.android.controller.ActivityController;

import java.util.function.DoubleSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Frames and taps for the tests, on the 1080×1920 screen that robolectric.properties sets. */
final class Screen {
    Bitmap bitmap;
    Canvas canvas;

    /** One frame, drawn as a hardware-accelerated window draws it: on a new canvas every time. */
    void frame(View view) {
        bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        view.draw(canvas);
    }

    /** Destroys the activity, after which its timer no longer moves the ball that ballY reads. */
    void destroyAndCheckTheTimerStops(ActivityController<?> controller, View view, DoubleSupplier ballY)
            throws InterruptedException {
        controller.destroy();
        waitForTicks();
        frame(view);
        double y = ballY.getAsDouble();
        waitForTicks();
        frame(view);
        assertEquals(y, ballY.getAsDouble(), 0);
    }

    int pixel(double x, double y) {
        return bitmap.getPixel((int) x, (int) y);
    }

    /** Lets an activity's 55 ms timer tick, and runs what it posted to the UI thread. */
    static void waitForTicks() throws InterruptedException {
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MotionEvent down(float x, float y) {
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
    }

    /** Holds a ball still at (x, y). */
    static void place(Gula ball, double x, double y) {
        ball.setX0(x);
        ball.setY0(y);
        ball.setxM(0);
        ball.setyM(0);
    }
}
