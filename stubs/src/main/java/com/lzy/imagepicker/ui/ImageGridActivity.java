// Stand-in for com.lzy.imagepicker.ui.ImageGridActivity (ImagePicker, not served by the registry).
// Lists the images in the app's external files folder "picker" (which the device stand-in can
// fill); the user ticks up to ImagePicker's select limit (one when opened with "TAKE", as there is
// no camera), and OK returns them as ImageItems under EXTRA_RESULT_ITEMS with RESULT_CODE_ITEMS.
package com.lzy.imagepicker.ui;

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
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ImageGridActivity extends Activity {
    private final List<File> files = new ArrayList<>();
    private ListView list;
    private int limit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With "TAKE" the library opens the device camera, while this stub lets one image be
        // ticked from the folder.
        limit = getIntent().getBooleanExtra("TAKE", false) ? 1 : Math.max(1, ImagePicker.getInstance().getSelectLimit());
        File dir = getExternalFilesDir("picker");
        File[] found = dir == null ? null : dir.listFiles();
        if (found != null) {
            Arrays.sort(found);
            for (File file : found) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (file.isFile() && name.matches(".*\\.(jpg|jpeg|png|gif|webp|bmp)")) {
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
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (checked().size() > limit) {
                    list.setItemChecked(position, false);
                    Toast.makeText(ImageGridActivity.this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button ok = new Button(this);
        ok.setText("完成");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ImageItem> items = checked();
                if (items.isEmpty()) {
                    setResult(RESULT_CANCELED);
                } else {
                    Intent data = new Intent();
                    data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
                    setResult(ImagePicker.RESULT_CODE_ITEMS, data);
                }
                finish();
            }
        });
        root.addView(ok);
        setContentView(root);
    }

    private ArrayList<ImageItem> checked() {
        ArrayList<ImageItem> items = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) {
            if (checked != null && checked.get(i)) {
                ImageItem item = new ImageItem();
                item.name = files.get(i).getName();
                item.path = files.get(i).getAbsolutePath();
                items.add(item);
            }
        }
        return items;
    }
}
