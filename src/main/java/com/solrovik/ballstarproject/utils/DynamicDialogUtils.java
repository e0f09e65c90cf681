/*
 * Loading dialog that plays a GIF from a raw resource. showDialog builds an instance with a fixed
 * style and layout, stores it in a static field and returns it for the caller to show. Each time
 * that dialog's window gains focus, its views are looked up on the static instance, the stored
 * title text is applied, and the GIF is read fully into memory and started. removeDialog clears
 * the static reference, after which focus changes do nothing.
 */
package com.solrovik.ballstarproject.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;
import com.felipecsl.gifimageview.library.GifImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 带gif加载动画的自定义dialog
 */

public class DynamicDialogUtils extends Dialog {

    /**
     * Shared by all instances; focus handling reads views from this field, not from this, so it
     * always refers to the dialog most recently built by showDialog.
     */
    private static DynamicDialogUtils dialog;
    private ImageView ivBackGround;
    private GifImageView ivProgress;
    public TextView tvText;
    private Context context;
    /**
     * An empty value leaves the layout's own text in tvText.
     */
    String name="";

    public DynamicDialogUtils(Context context) {
        super(context);
        this.context = context.getApplicationContext();
    }

    public DynamicDialogUtils(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context.getApplicationContext();
    }

    /**
     * Because it takes a String, this overload is chosen over Dialog.setTitle(CharSequence) for
     * String arguments, so the text only goes to tvText on the next focus gain and the window
     * title is left alone.
     */
    public void setTitle(String name){
        this.name=name;
    }

    /*
     * 显示等待动画
     */
    public static DynamicDialogUtils showDialog(Context context) {
        // Every call replaces the static reference, so an earlier dialog now points its focus
        // handling at the new one.
        dialog = new DynamicDialogUtils(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dynamic_dialog);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            if (dialog == null) {
                return;
            }
            // The lookups and the GIF load run on every focus gain, so the animation is reloaded
            // from the start each time.
            tvText = (TextView) dialog.findViewById(R.id.tvText);

            if(!name.equals("")){
                tvText.setText(""+name);
            }

            ivProgress = (GifImageView) dialog.findViewById(R.id.ivProgress);
            ivBackGround = (ImageView) dialog.findViewById(R.id.ivBackGround);

            ivProgress.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            gifImageView();

        }
    }

    // 使用 GifImageView 播放加载动画
    private void gifImageView() {
    /* gif资源导入 */
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(R.raw.load_jz);//获取资源流
             ByteArrayOutputStream bos = new ByteArrayOutputStream();
             int ch = 0;
             byte[] buffer = new byte[1024 * 2];
             // Reads in 2 KB chunks until read returns -1, building up the whole GIF in memory
             // before it is handed to the view.
             while ((ch = is.read(buffer, 0, buffer.length)) != -1) {
            //输出到字符数组输出流中
                 bos.write(buffer, 0, ch);
             }
             bos.flush();
            ivProgress.setBytes(bos.toByteArray());
            ivProgress.startAnimation();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The raw resource stream is closed even when reading fails; the byte array stream
            // holds no system resource and needs no closing.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*
     * 移除
     */
    public void removeDialog() {
        dialog = null;
    }

}
