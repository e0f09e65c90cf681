// Part of the stand-in for PictureSelector (com.luck.picture.lib, not served by the registry):
// the chooser. It lists the files of the wanted kind found in the app's external files folder
// "picker" (getExternalFilesDir("picker"), which the device stand-in can fill), lets the user tick
// them (one, or up to the maximum), and on OK returns them as LocalMedia under
// PictureConfig.EXTRA_RESULT_SELECTION, read back by PictureSelector.obtainMultipleResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_CHOOSE_MODE = "picker_choose_mode";
    static final String EXTRA_SINGLE = "picker_single";
    static final String EXTRA_MAX = "picker_max";
    static final String EXTRA_MIN = "picker_min";
    static final String EXTRA_COMPRESS = "picker_compress";
    static final String EXTRA_CROP = "picker_crop";
    static final String EXTRA_CHOSEN = "picker_chosen";
    /** The folder, under the app's external files dir, whose files are offered. */
    public static final String FOLDER = "picker";

    private final List<File> files = new ArrayList<>();
    private ListView list;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent in = getIntent();
        int chooseMode = in.getIntExtra(EXTRA_CHOOSE_MODE, PictureMimeType.ofAll());
        boolean single = in.getBooleanExtra(EXTRA_SINGLE, false);
        max = single ? 1 : Math.max(1, in.getIntExtra(EXTRA_MAX, 9));
        final int min = in.getIntExtra(EXTRA_MIN, 0);

        File dir = getExternalFilesDir(FOLDER);
        File[] found = dir == null ? null : dir.listFiles();
        if (found != null) {
            Arrays.sort(found);
            for (File file : found) {
                String type = mimeType(file.getName());
                if (file.isFile() && type != null
                        && (chooseMode == PictureMimeType.ofAll() || PictureMimeType.pictureToVideo(type) == chooseMode)) {
                    files.add(file);
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView hint = new TextView(this);
        hint.setText(files.isEmpty() ? "没有可选的文件" : "最多选择" + max + "个");
        root.addView(hint);
        list = new ListView(this);
        list.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        ArrayList<String> chosen = in.getStringArrayListExtra(EXTRA_CHOSEN);
        for (int i = 0; chosen != null && i < files.size(); i++) {
            if (chosen.contains(files.get(i).getAbsolutePath()) && checkedCount() < max) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE && checkedCount() > max) {
                    list.setItemChecked(position, false);
                    Toast.makeText(PictureSelectorActivity.this, "你最多可以选择" + max + "个", Toast.LENGTH_SHORT).show();
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = checkedCount();
                if (count == 0 || count < min) {
                    Toast.makeText(PictureSelectorActivity.this, "最少选择" + Math.max(1, min) + "个", Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean compress = in.getBooleanExtra(EXTRA_COMPRESS, false);
                boolean crop = in.getBooleanExtra(EXTRA_CROP, false);
                ArrayList<LocalMedia> result = new ArrayList<>();
                SparseBooleanArray checked = list.getCheckedItemPositions();
                for (int i = 0; i < files.size(); i++) {
                    if (checked.get(i)) {
                        String path = files.get(i).getAbsolutePath();
                        String type = mimeType(path);
                        boolean image = PictureMimeType.pictureToVideo(type) == PictureConfig.TYPE_IMAGE;
                        // compressPath and cutPath are just the original file's path, or null,
                        // whereas the library writes compressed and cropped copies and points to
                        // those.
                        result.add(new LocalMedia(path, compress ? path : null, crop && image ? path : null, type));
                    }
                }
                Intent data = new Intent();
                data.putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(ok);
        setContentView(root);
    }

    private int checkedCount() {
        SparseBooleanArray checked = list.getCheckedItemPositions();
        int count = 0;
        for (int i = 0; checked != null && i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                count++;
            }
        }
        return count;
    }

    /** The MIME type of a file from its extension (e.g. "image/jpeg"); null when not a media file. */
    static String mimeType(String name) {
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
            case "bmp":
                return "image/" + ext;
            case "mp4":
            case "3gp":
            case "webm":
            case "mkv":
                return "video/" + ext;
            case "mp3":
                return "audio/mpeg";
            case "amr":
            case "aac":
            case "wav":
            case "m4a":
            case "ogg":
                return "audio/" + ext;
            default:
                return null;
        }
    }
}
