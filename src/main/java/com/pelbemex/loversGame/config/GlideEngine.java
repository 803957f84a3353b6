/*
 * Loads images for the photo picker library through Glide, reached through one shared instance
 * returned by getInstance. Three methods load into an ImageView on their own, with crossfade for
 * photos and animated GIFs, and as a still bitmap for a GIF. getCacheBitmap instead blocks until a
 * bitmap of the requested size is ready.
 */
package com.pelbemex.loversGame.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

//图片加载引擎
public class GlideEngine implements ImageEngine {

    /**
     * Private, so getInstance is the only way to get an engine.
     */
    private GlideEngine() {
    }

    @Nullable
    private static GlideEngine instance;

    @Nullable
    public static GlideEngine getInstance() {
        // Double-checked locking: the first check skips the lock once an instance exists, and the
        // second, under the lock, stops two threads from each creating one.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    // 加载图片
    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        Glide.with(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    // 加载gif
    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        // asBitmap decodes a GIF as a single still image instead of an animation.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) throws Exception {
        // get blocks the calling thread until the load ends, and Glide forbids this on the main
        // thread; load failures are thrown to the caller.
        return Glide.with(context)
                .asBitmap()
                .load(uri)
                .submit(width, height)
                .get();
    }
}
