// Stand-in for com.felipecsl.gifimageview.library.GifImageView (felipecsl GifImageView, not served
// by the registry). An ImageView that plays the GIF given as bytes, drawn frame by frame with
// android.graphics.Movie; where the GIF can't be decoded as a movie it shows its first frame.
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    private Movie movie;
    private boolean animating;
    private long startTime;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBytes(byte[] bytes) {
        // setBytes always stops playback in this stub, so startAnimation must be called again
        // after it, while felipecsl's GifImageView keeps playing the new bytes when it was already
        // animating.
        animating = false;
        movie = null;
        try {
            movie = Movie.decodeByteArray(bytes, 0, bytes.length);
        } catch (RuntimeException | LinkageError e) {
            movie = null;
        }
        if (movie != null && movie.width() <= 0) {
            movie = null;
        }
        if (movie == null) {
            Bitmap first = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            setImageBitmap(first);
        } else {
            setImageDrawable(null);
        }
        requestLayout();
        invalidate();
    }

    public void startAnimation() {
        animating = movie != null;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec),
                resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            super.onDraw(canvas);
            return;
        }
        int duration = movie.duration();
        long elapsed = SystemClock.uptimeMillis() - startTime;
        movie.setTime(animating && duration > 0 ? (int) (elapsed % duration) : 0);
        float left = (getWidth() - movie.width()) / 2f;
        float top = (getHeight() - movie.height()) / 2f;
        movie.draw(canvas, Math.max(0, left), Math.max(0, top));
        if (animating) {
            postInvalidateOnAnimation();
        }
    }
}
