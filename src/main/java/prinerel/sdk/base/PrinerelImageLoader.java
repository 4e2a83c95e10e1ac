/*
 * Loads an image URL into one or more image views. load downloads and decodes on one of two pool
 * threads, rounds the corners there when asked, and posts the result to the main thread, where
 * views may be changed. The icon and cover methods differ only in how many views get the same
 * bitmap. A failed download is logged and dropped, and the views keep whatever they showed.
 */
package prinerel.sdk.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads native ad images off the main thread and sets them on the main thread, with rounded
 * corners when asked.
 */
public class PrinerelImageLoader {
    private static PrinerelImageLoader instance;
    /**
     * Two threads, so at most two downloads run at once and further requests wait in the queue.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(2);
    /**
     * Bound to the main looper, so the posted runnable runs where views may be changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized PrinerelImageLoader getInstance() {
        if (instance == null)
            instance = new PrinerelImageLoader();
        return instance;
    }

    public void loadAdIcon(String url, boolean rounded, ImageView icon) {
        load(url, rounded, icon);
    }

    public void loadAdCover(String url, boolean rounded, ImageView back, ImageView main) {
        load(url, rounded, back, main);
    }

    private void load(final String url, final boolean rounded, final ImageView... views) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    PrineRelLog.log("Image not loaded: " + url + " " + e);
                    return;
                }
                // decodeStream gives null for data it cannot decode, and that case is dropped
                // without a log.
                if (bitmap == null)
                    return;
                // Rounding happens on the worker thread, so the main thread only sets the finished
                // bitmap.
                final Bitmap shown = rounded ? round(bitmap) : bitmap;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (ImageView view : views) {
                            // A null view is skipped, so a cover caller may pass only one of back
                            // and main.
                            if (view != null)
                                view.setImageBitmap(shown);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap round(Bitmap source) {
        // ARGB_8888 keeps an alpha channel, so the corners outside the rounded rectangle stay
        // transparent.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source pixels through the rounded shape; since the rectangle
        // matches the source size exactly, CLAMP never has to extend the edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The corner radius is one eighth of the shorter side: a 200 by 120 image gets a radius of
        // 15.
        float radius = Math.min(source.getWidth(), source.getHeight()) / 8f;
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }
}
