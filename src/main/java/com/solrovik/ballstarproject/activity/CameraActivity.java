/*
 * Asks the system camera app for a clip of at most 15 seconds, copies what it returns into a
 * timestamped .mp4 in the app's movie folder (internal files when external storage is
 * unavailable), and tries to save the clip's first frame as a .jpg with the same base name.
 * onCreate launches the capture once, and onActivityResult turns the camera's answer into one of
 * the result codes. saveVideo does the copying and builds the result Intent. On success only the
 * path extra is certain; the image extra is added only when a frame could be read.
 */
package com.solrovik.ballstarproject.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.solrovik.ballstarproject.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records one video (at most 15 s) with the device's camera and hands it back as a file: result
 * code 102 with the extras "path" (the video) and "image" (its first frame as a JPEG), 103 when the
 * camera cannot record. Cancelling the recording returns RESULT_CANCELED.
 */
public class CameraActivity extends BaseActivity {

    /** Result codes read by VideoRecordActivity.onActivityResult. */
    public static final int RESULT_VIDEO = 102;
    public static final int RESULT_ERROR = 103;

    private static final int RECORD_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity, for example after rotation, is still waiting for the camera's
        // answer, so launching again would start a second recording.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        try {
            // If no installed app handles video capture, the caller gets RESULT_ERROR at once and
            // no recording starts.
            startActivityForResult(intent, RECORD_VIDEO);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_ERROR);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of any other request are ignored and do not finish the activity.
        if (requestCode != RECORD_VIDEO) {
            return;
        }
        // A cancelled or failed recording gives RESULT_CANCELED; an OK answer without a content
        // Uri gives RESULT_ERROR.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
        } else if (data == null || data.getData() == null) {
            setResult(RESULT_ERROR);
        } else {
            try {
                // An IOException while copying the video or writing the JPEG turns the whole
                // result into RESULT_ERROR, even when the .mp4 was already written.
                setResult(RESULT_VIDEO, saveVideo(data.getData()));
            } catch (IOException e) {
                setResult(RESULT_ERROR);
            }
        }
        finish();
    }

    /** Copies the recorded video into the app's movie folder and writes its first frame beside it. */
    private Intent saveVideo(Uri video) throws IOException {
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        // The name has second resolution and is shared by the .mp4 and the .jpg, so the clip and
        // its thumbnail can be matched by name.
        String name = "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        File videoFile = new File(dir, name + ".mp4");
        InputStream in = getContentResolver().openInputStream(video);
        // openInputStream can return null for a provider with no stream, and that case is treated
        // as a failed save.
        if (in == null) {
            throw new IOException("no data at " + video);
        }
        // Copies in 8 KB chunks; try-with-resources closes both streams even when a read or a
        // write fails.
        try (InputStream input = in; OutputStream out = new FileOutputStream(videoFile)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        Intent result = new Intent();
        result.putExtra("path", videoFile.getAbsolutePath());
        File imageFile = new File(dir, name + ".jpg");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile.getAbsolutePath());
            // Time 0 is in microseconds, and the retriever picks a frame at or near the start of
            // the clip.
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) {
                try (OutputStream out = new FileOutputStream(imageFile)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                result.putExtra("image", imageFile.getAbsolutePath());
            }
        } catch (RuntimeException e) {
            // No readable frame: the caller then shows no thumbnail.
        } finally {
            // Frees the retriever on every path, including when setDataSource throws.
            retriever.release();
        }
        return result;
    }
}
