package com.pelbemex.loversGame.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import e1.a_2;

import q.c_2;

//图片加载引擎
public class GlideEngine implements a_2 {

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private GlideEngine() {
    }

    @Nullable
    private static GlideEngine instance;

    @Nullable
    public static GlideEngine getInstance() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance.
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
        Glide.with(context).q(uri).y0(c_2.h()).o0(imageView);
    }

    // 加载gif
    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        Glide.with(context)
                .l()
                .r0(uri)
                .y0(c_2.h())
                .o0(imageView);
    }

    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        Glide.with(context)
                .d()
                .r0(uri)
                .o0(imageView);
    }

    /**
     * The bitmap is requested at width by height, and any failure during loading is thrown on to
     * the caller.
     */
    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) throws Exception {
        return Glide.with(context)
                .d()
                .r0(uri)
                .x0(width, height)
                .get();
    }
}
