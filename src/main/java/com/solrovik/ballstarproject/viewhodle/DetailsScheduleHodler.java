/*
 * Holds the views of one schedule row. ButterKnife assigns the twelve annotated fields when the
 * holder is built, covering texts, two ZQImageViewRoundOval views, a LinearLayout and a Button.
 * getView serves any other child by id and keeps each found view in a SparseArray, so rebinding a
 * recycled row does not search the tree again.
 */
package com.solrovik.ballstarproject.viewhodle;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class DetailsScheduleHodler extends RecyclerView.ViewHolder {

    @BindView(R.id.schedule_April)
    public TextView scheduleApril;
    @BindView(R.id.schedule_time)
    public TextView scheduleTime;
    @BindView(R.id.schedule_Nature)
    public TextView scheduleNature;
    @BindView(R.id.schedule_Several)
    public TextView scheduleSeveral;
    @BindView(R.id.schedule_bookdh)
    public ZQImageViewRoundOval scheduleBookdh;
    @BindView(R.id.schedule_bookteam)
    public TextView scheduleBookteam;
    @BindView(R.id.schedule_field)
    public TextView scheduleField;
    @BindView(R.id.schedule_vsbookdh)
    public ZQImageViewRoundOval scheduleVsbookdh;
    @BindView(R.id.schedule_vsbookteam)
    public TextView scheduleVsbookteam;
    @BindView(R.id.shedule_linear)
    public LinearLayout shedule_linear;
    @BindView(R.id.schedule_vs)
    public TextView schedule_vs;
    @BindView(R.id.qdrcyq_btn)
    public Button qdrcyq_btn;

    public View convertView;//新建一个convertView
    private final SparseArray<View> views;

    //创建一个ViewHolder的构造函数
    public DetailsScheduleHodler(View itemView) {
        super(itemView);
        // Throws if any of the twelve ids is missing from itemView or holds a view of another
        // type, so the layout must contain all of them.
        ButterKnife.bind(this, itemView);
        views = new SparseArray<>();
        convertView = itemView;
    }

    //按id查找View并缓存
    public <T extends View> T getView(int resId) {
        // Cached hits return at once; only ids not yet seen reach findViewById.
        View view = views.get(resId);
        if (view == null) {
            view = convertView.findViewById(resId);
            views.put(resId, view);
        }
        return (T) view;
    }
}
