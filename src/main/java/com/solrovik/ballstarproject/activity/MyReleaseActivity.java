/*
 * Shows a screen with a fixed title and a three-column grid of nine publish categories, each an
 * icon with a text label. onCreate inflates the layout, binds the views, sets the title and then
 * builds the grid. MyReleaseAdpater draws one cell per label; a tap on a cell opens
 * ReleaseMyActivtiy with that cell's label as the extra rele_name. title_back closes the screen,
 * and onDestroy releases the bindings made in onCreate.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;

import java.util.ArrayList;
import java.util.List;

/*
*我发布的界面
*
*
* */
public class MyReleaseActivity extends BaseActivity {

    @BindView(R.id.wdfb_recy)
    RecyclerView wdfb_recy;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;

    /**
     * Kept so onDestroy can release the activity's view bindings.
     */
    public Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_release);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set. It must also come before initView and QueryWDFB, which use the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
        QueryWDFB();
    }

    public void initView(){

        addschedule_text.setText("我的发布");
    }
    @OnClick({R.id.title_back})
    public void onButtClick(View view){
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
        }
    }
    public void QueryWDFB(){
        // Icons and labels are paired by index: entry i of but_image goes with entry i of
        // but_text, so both arrays must keep the same order. yueq appears at both index 0 and
        // index 2.
        int[ ] but_image = new int[]{
                R.mipmap.yueq,R.mipmap.duiyuan,
                R.mipmap.yueq,
                R.mipmap.jiuh,R.mipmap.jiaolian,R.mipmap.caipan,
                R.mipmap.shexiang,
                R.mipmap.zanz,
               R.mipmap.forum,

                         };

        String[] but_text =new String[]{"约战","招募球员",
                "寻找球队",
                "救火","招募教练","找裁判","找摄像",
                "拉赞助","论坛",
                        };
        List<String> slist = new ArrayList<>();
        List<Integer> tlist = new ArrayList<>();
        // The loop runs over but_image's length, so but_text needs at least as many entries or
        // indexing it throws; with nine of each, both lists end up with nine items.
        for (int i = 0 ; i < but_image.length ; i++){
            slist.add(but_text[i]);
            tlist.add(but_image[i]);
        }
        // Three columns with vertical scrolling lay the nine items out as three rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        wdfb_recy.setLayoutManager(gridLayoutManager);
        MyReleaseAdpater adpater = new MyReleaseAdpater(this,slist,tlist);
        wdfb_recy.setAdapter(adpater);

    }

    /**
     * An inner class, so it can call the enclosing activity's startActivity directly. The two
     * lists are read by the same position and must be equally long, since getItemCount counts
     * slist alone.
     */
    class MyReleaseAdpater extends RecyclerView.Adapter<MyReleaseAdpater.MyReleaseHodler> {

        public List<String> slist;
        public List<Integer> tlist;
        public Context context;

        public MyReleaseAdpater(Context context, List<String> slist, List<Integer> tlist){
            this.context = context;
            this.slist = slist;
            this.tlist = tlist;
        }

        @Override
        public MyReleaseHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.release_item,null);
            return new MyReleaseHodler(view);
        }

        @Override
        public void onBindViewHolder(MyReleaseHodler holder, final int position) {
            // The icon is set as the image view's background, not its image content.
            holder.release_image.setBackgroundResource(tlist.get(position));
            holder.release_text.setText(slist.get(position));

            // Each bind sets a new listener on the row, replacing the one from the holder's
            // previous use, so a tap reports the label for the position given in this call.
            holder.release_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReleaseMyActivtiy.class);
                    intent.putExtra("rele_name",slist.get(position));
                    // Resolves to the enclosing MyReleaseActivity, which starts the next screen.
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return slist.size();
        }

        class MyReleaseHodler extends RecyclerView.ViewHolder{
            @BindView(R.id.release_text)
            public TextView release_text;
            @BindView(R.id.release_linear)
            LinearLayout release_linear;
            @BindView(R.id.release_image)
            public ImageView release_image;

            public MyReleaseHodler(View itemView) {
                super(itemView);
                // Fills the three annotated fields from this row's own item view.
                ButterKnife.bind(this , itemView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the fields bound in onCreate; a second unbind on the same Unbinder would throw.
        unbinder.unbind();
    }
}
