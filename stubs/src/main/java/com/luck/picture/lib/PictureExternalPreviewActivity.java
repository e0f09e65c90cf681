// Part of the stand-in for PictureSelector (com.luck.picture.lib, not served by the registry):
// the preview. Shows the picked image at the given position (tap to go to the next one), or plays
// a picked video or audio file.
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.ArrayList;

public class PictureExternalPreviewActivity extends Activity {
    static final String EXTRA_PATHS = "preview_paths";
    static final String EXTRA_POSITION = "preview_position";

    private ArrayList<String> paths;
    private int position;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        if (paths == null || paths.isEmpty()) {
            finish();
            return;
        }
        position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), paths.size() - 1));
        String path = paths.get(position);
        String type = PictureSelectorActivity.mimeType(new File(path).getName());
        // Audio is played here in the same VideoView as video, whereas the library's audio preview
        // shows its own player dialog.
        if (type != null && PictureMimeType.pictureToVideo(type) != PictureConfig.TYPE_IMAGE) {
            VideoView video = new VideoView(this);
            video.setMediaController(new MediaController(this));
            video.setVideoURI(Uri.fromFile(new File(path)));
            setContentView(video);
            video.start();
            return;
        }
        image = new ImageView(this);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = (position + 1) % paths.size();
                showImage();
            }
        });
        setContentView(image);
        showImage();
    }

    private void showImage() {
        image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
    }
}
