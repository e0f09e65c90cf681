/*
 * Holds one row view without ButterKnife: it keeps the row as convertView and resolves children
 * through getView, which caches each id lookup in a SparseArray.
 */
package com.solrovik.ballstarproject.viewhodle;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

public class DetailsEditHodeler extends RecyclerView.ViewHolder {
    public View convertView;//新建一个convertView
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * These three fields are not assigned in this class; they stay null until other code sets
     * them.
     */
    public LinearLayout editdata_linear;
    public ZQImageViewRoundOval lableRoleImage;
    public TextView lableRoleName;

    //创建一个ViewHolder的构造函数
    public DetailsEditHodeler(View itemView) {
        super(itemView);
        convertView = itemView;
    }

    //按id查找View并缓存
    public <T extends View> T getView(int resId) {
        View view = views.get(resId);
        if (view == null) {
            view = convertView.findViewById(resId);
            views.put(resId, view);
        }
        return (T) view;
    }
}
