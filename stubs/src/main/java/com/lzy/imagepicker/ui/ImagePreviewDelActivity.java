// Stand-in for com.lzy.imagepicker.ui.ImagePreviewDelActivity (ImagePicker, not served by the
// registry). Shows the chosen images one at a time from EXTRA_SELECTED_IMAGE_POSITION (tap for the
// next), a delete button drops the one shown, and leaving returns the remaining ones under
// EXTRA_IMAGE_ITEMS with RESULT_CODE_BACK.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Taps step to the next image, wrapping from the last to the first; this stub cannot swipe between
 * images, unlike ImagePicker's preview, which pages through them with a ViewPager.
 */
public class ImagePreviewDelActivity extends Activity {
    private ArrayList<ImageItem> items;
    private int position;
    private ImageView image;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        items = extra instanceof ArrayList ? (ArrayList<ImageItem>) extra : new ArrayList<ImageItem>();
        position = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        image = new ImageView(this);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!items.isEmpty()) {
                    position = (position + 1) % items.size();
                    show();
                }
            }
        });
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!items.isEmpty()) {
                    // The shown image is dropped at once; this stub asks for no confirmation,
                    // while ImagePicker asks in a dialog before deleting.
                    items.remove(position);
                }
                if (items.isEmpty()) {
                    finish();
                } else {
                    position = Math.min(position, items.size() - 1);
                    show();
                }
            }
        });
        root.addView(delete);
        setContentView(root);
        show();
    }

    private void show() {
        if (items.isEmpty()) {
            image.setImageDrawable(null);
            return;
        }
        position = Math.max(0, Math.min(position, items.size() - 1));
        image.setImageBitmap(BitmapFactory.decodeFile(items.get(position).path));
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        super.finish();
    }
}
