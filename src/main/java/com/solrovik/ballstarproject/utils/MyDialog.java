/*
 * Loading dialog that plays a GIF from raw resources. showDialog stores a new dialog in the static
 * field. Whenever a window gains focus, the views are looked up on that static dialog, which is
 * not necessarily this instance, and the GIF bytes are read and started. After removeDialog clears
 * the field, focus changes do nothing.
 */
package com.solrovik.ballstarproject.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solrovik.ballstarproject.R;
import com.felipecsl.gifimageview.library.GifImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MyDialog extends Dialog {



    /**
     * Holds only the most recent dialog from showDialog; each later call replaces it.
     */
    public static MyDialog dialog;

    public ImageView ivBackGround;//动画背景
    public GifImageView ivProgress;//动画

    public Context context;

    public MyDialog(Context context) {
        super(context);
        this.context = context.getApplicationContext();
    }

    public MyDialog(Context context, int theme) {
        super(context, theme);
        this.context = context.getApplicationContext();
    }

    public static MyDialog showDialog(Context context) {
        dialog = new MyDialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            return;
        }
        if (dialog == null) {
            return;
        }
        ivProgress = (GifImageView) dialog.findViewById(R.id.ivProgress);
        ivBackGround = (ImageView) dialog.findViewById(R.id.ivBackGround);
        ivProgress.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        gifImageView();
    }

    /**
     * 读取加载动画的gif资源并开始播放
     */
    public void gifImageView() {
        // Must run after ivProgress has been looked up. The resource is copied into memory in
        // 2048-byte chunks and handed to the view in one piece; an IOException leaves the
        // animation unstarted.
        try {
            InputStream is = context.getResources().openRawResource(R.raw.load_jz);
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int len = 0;
            while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                outStream.write(buffer, 0, len);
            }
            is.close();
            outStream.flush();

            ivProgress.setBytes(outStream.toByteArray());
            ivProgress.startAnimation();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void removeDialog() {
        dialog = null;
    }
}
