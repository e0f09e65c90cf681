/*
 * Shows each ability as a row with an aligned name, a score, a SeekBar that cannot be dragged and,
 * for typeid 1, an evaluation count. All three lists are read at the same position, so
 * ability_number and ability_zongHePF must be at least as long as ability_name, which sets the row
 * count. The constructor computes the longest name length once into id_size, and every row formats
 * its name against that width.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.utils.TextAlignmentUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyEvaluateAdapter extends RecyclerView.Adapter<MyEvaluateAdapter.MyEvaluateHodler> {


    Context context;
    List<String> ability_name;
    List<Integer> ability_number;
    List<Double> ability_zongHePF;
    public int typeid;
    int id_size = 0;

    public MyEvaluateAdapter(Context context, List<String> ability_name,
                             List<Integer> ability_number,
                             List<Double> ability_zongHePF,
                             int typeid
    ) {
        this.context = context;
        this.ability_name = ability_name;
        this.ability_number = ability_number;
        this.ability_zongHePF = ability_zongHePF;
        this.typeid = typeid;

//取出字体对齐的最大字符串长度
        List<String> width = new ArrayList<String>();
        for (int i = 0; i < ability_name.size(); i++) {
            width.add(ability_name.get(i).toString().length() + "");
        }
        String maxWidth = Collections.max(width, new Comparator<String>() {
            @Override
            public int compare(String left, String right) {
                return Integer.parseInt(left) - Integer.parseInt(right);
            }
        });
        Log.i("--------collec", maxWidth);
        id_size = Integer.parseInt(maxWidth);
        width.clear();
    }

    @Override
    public MyEvaluateHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.seekbar_evaluate, null);
        return new MyEvaluateHodler(view);
    }


    @Override
    public void onBindViewHolder(MyEvaluateHodler hodler, int position) {

        // Passes the same id_size for every row so that all names are formatted against one shared
        // width.
        hodler.seekbarName.setText(TextAlignmentUtils.justifyString(ability_name.get(position), id_size));
        // String.valueOf prints the double as is, so 8.5 becomes "8.5分".
        hodler.seekbarNumber.setText(String.valueOf(ability_zongHePF.get(position)) + "分");


        // A typeid other than 1 or 2 leaves the count view's visibility as a recycled row last had
        // it.
        if (typeid == 1) {
            hodler.zong_pj_number.setVisibility(View.VISIBLE);
            hodler.zong_pj_number.setText("评价次数:" + "\t\t" + String.valueOf(ability_number.get(position)));
        } else if (typeid == 2) {
            hodler.zong_pj_number.setVisibility(View.GONE);
        }


        // Scales the score by 10 and truncates it, so 8.56 gives progress 85; the progress is
        // capped by the SeekBar's max set in the layout.
        hodler.seekbar_timeline_two.setProgress((int) (ability_zongHePF.get(position) * 10));
        hodler.seekbar_timeline_two.setVisibility(View.VISIBLE);

        // 消费触摸事件，禁止拖动进度条
        hodler.seekbar_timeline_two.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows ability_name alone.
        return ability_name.size();
    }

    class MyEvaluateHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.seekbar_name)
        TextView seekbarName;
        @BindView(R.id.seekbar_number)
        TextView seekbarNumber;
        @BindView(R.id.zong_pj_number)
        TextView zong_pj_number;
        @BindView(R.id.seekbar_timeline_two)
        SeekBar seekbar_timeline_two;

        public MyEvaluateHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
