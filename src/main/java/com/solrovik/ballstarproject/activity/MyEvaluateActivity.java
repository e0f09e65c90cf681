/*
 * Shows the "我的评价" screen: a star rating bar whose changes are echoed in a toast, plus two grid
 * RecyclerViews. onCreate binds the views, then initView sets up the rating listener, the title
 * and a two-column grid for ability_recy. After that initRecycle fills js_recycle with a
 * three-column grid of keyword strings.
 */
package com.solrovik.ballstarproject.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.KeyWordAdapter;
import com.hedgehog.ratingbar.RatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价
 */
public class MyEvaluateActivity extends BaseActivity {


    @BindView(R.id.ratingbar)
    RatingBar mRatingBar;
    @BindView(R.id.js_recycle)
    RecyclerView js_recycle;
    @BindView(R.id.ability_recy)
    RecyclerView ability_recy;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluate);
        unbinder = ButterKnife.bind(this);
        initView();
        initRecycle();
    }

    /**
     * The back button in the title bar closes the screen.
     */
    @OnClick(R.id.title_back)
    public void TitleBack() {
        finish();
    }
    public void initView() {
        // Every rating change pops a long toast showing the new star count as a float.
        mRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
               Toast.makeText(MyEvaluateActivity.this,"the fill star is"+ratingCount,Toast.LENGTH_LONG).show();
            }
        });

        addschedule_text.setText("我的评价");

        String[] abilityName = new String[]{"速度","力量","防守","盘带","传球","射门","体能","斗志","意识","拼抢"};
        int[] abilityScore = new int[]{10,10,10,10,10,10,10,10,10,10};
        int col = 2;
        // ability_recy gets a vertical two-column grid layout manager.
        GridLayoutManager gridLayoutmanager = new GridLayoutManager(this,col);
        gridLayoutmanager.setOrientation(GridLayoutManager.VERTICAL);
        ability_recy.setLayoutManager(gridLayoutmanager);

    }

    /**
     * Loads the mlist_technology string array into a list in resource order and shows it through
     * KeyWordAdapter in a vertical three-column grid, so each row holds up to three keywords.
     */
    public void initRecycle(){

        int col = 3;
        GridLayoutManager gridLayoutmanager = new GridLayoutManager(this,col);
        gridLayoutmanager.setOrientation(GridLayoutManager.VERTICAL);
        js_recycle.setLayoutManager(gridLayoutmanager);
        String[]  s = getResources().getStringArray(R.array.mlist_technology);
        List<String> mlist = new ArrayList<>();
        // Copies each string so the adapter receives a List rather than the resource array.
        for (int m=0;m<s.length;m++){
            mlist.add(s[m]);
        }
        KeyWordAdapter keyWordAdapter = new KeyWordAdapter(this,mlist, 2);
        js_recycle.setAdapter(keyWordAdapter);
    }


}
