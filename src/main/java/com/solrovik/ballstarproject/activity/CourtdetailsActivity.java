/*
 * Shows one court's name, price, opening hours, address, description and first photo, plus the
 * manager's name when that extra is passed. Views are looked up first and EventBus registration
 * comes last in onCreate. Registering delivers the most recent sticky Groundsman straight to
 * helloEventBus, which writes into those views on the main thread.
 */
package com.solrovik.ballstarproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.Groundsman;
import com.solrovik.ballstarproject.utils.GlideImgUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 球场详情: one court, handed over as a sticky Groundsman by CourtTypeActivity or StadiumActivity;
 * the manager's yhid (and yh_name, hybh) come as extras.
 */
public class CourtdetailsActivity extends BaseActivity {
    TextView courtdetails_name, courtdetails_price, courtdetails_time, courtdetails_address, courtdetails_profile, courtdetails_admin;
    ImageView courtdetails_image;
    /**
     * The manager's user id from the "yhid" extra; 0 when the extra is absent.
     */
    public int yhid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courtdetails);
        courtdetails_image = (ImageView) findViewById(R.id.courtdetails_image);
        courtdetails_name = (TextView) findViewById(R.id.courtdetails_name);
        courtdetails_price = (TextView) findViewById(R.id.courtdetails_price);
        courtdetails_time = (TextView) findViewById(R.id.courtdetails_time);
        courtdetails_address = (TextView) findViewById(R.id.courtdetails_address);
        courtdetails_profile = (TextView) findViewById(R.id.courtdetails_profile);
        courtdetails_admin = (TextView) findViewById(R.id.courtdetails_admin);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yhid = getIntent().getIntExtra("yhid", 0);
        String yh_name = getIntent().getStringExtra("yh_name");
        // Without the extra, the admin line keeps the text from the layout.
        if (yh_name != null) {
            courtdetails_admin.setText("场地管理员:\t" + yh_name);
        }
        // Must follow the findViewById calls, because a sticky Groundsman that was already posted
        // is handed to helloEventBus during this call.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void helloEventBus(Groundsman groundsman) {
        courtdetails_name.setText("" + groundsman.getField_name());
        // The price is shown with a suffix for a two-hour slot.
        courtdetails_price.setText("价格:\t" + groundsman.getField_price() + "/2小时");
        courtdetails_time.setText("开放时间:\t" + groundsman.getField_kaitime());
        courtdetails_address.setText("地址:\t" + groundsman.getField_address());
        courtdetails_profile.setText("" + groundsman.getField_profile());
        // Only the first image is shown. Its path is relative and gets the image host prepended; a
        // null or empty list leaves the layout's image as it is.
        if (groundsman.getField_image() != null && groundsman.getField_image().size() > 0) {
            GlideImgUtils.loadImage(this, "http://www.venue-host.example" + groundsman.getField_image().get(0), courtdetails_image);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later posts from reaching the views of a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
