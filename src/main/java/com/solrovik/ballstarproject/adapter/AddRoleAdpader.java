/*
 * Shows role labels as checkbox rows in a RecyclerView and reports the selection to an
 * AddRoleActivity listener. Each bind restores the row's checked state from smap. It then reads
 * role flags from the "ryjs" shared preferences and marks rows for roles already held: checked,
 * tagged and highlighted. A click on an untagged row stores its state in smap, picks a typeid,
 * rebuilds sb from the tracked checkboxes and smap, and calls the listener, then resets sb and
 * typeid. Clicks on tagged rows only show a toast.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AddRoleActivity;
import com.solrovik.ballstarproject.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddRoleAdpader extends RecyclerView.Adapter<AddRoleAdpader.AddRoleHodle>{

    public Context context;
    public List<String> addstring;
    /**
     * Must be set before rows bind; binds made while it is null attach no click handler.
     */
    private AddRoleActivity.OnItemClickListener mListener;
    /**
     * Grows by one on every bind, recycled holders included, so one CheckBox can appear several
     * times and holds whichever row it last showed.
     */
    private List<CheckBox> checkBoxList=new ArrayList<>();
    /**
     * Checked state keyed by row position, written only by clicks on untagged rows.
     */
    public Map<Integer,Boolean> smap=new HashMap<>();
    /**
     * Space-separated labels collected during one click; after each listener call it is replaced
     * by a new buffer, so the listener's reference keeps that click's text.
     */
    public StringBuffer sb;
    /**
     * Holds only the label of the last clicked row, and only when sb was non-empty.
     */
    public StringBuffer stringBuffer;
    /**
     * Role type id picked during a click; 0 means none, and it is set back to 0 after every
     * listener call.
     */
    int typeid=0;

    public void setOnItemClickListener(AddRoleActivity.OnItemClickListener listener) {
        mListener = listener;
    }

    public AddRoleAdpader(Context context, List<String> addstring) {
        this.context = context;
        this.addstring = addstring;
        sb=new StringBuffer();
        stringBuffer=new StringBuffer();
    }

    @Override
    public AddRoleHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout's own width and height attributes do not become
        // the row's layout params.
        View view= LayoutInflater.from(context).inflate(R.layout.addrole_item,null);
        return new AddRoleHodle(view);
    }

    @Override
    public void onBindViewHolder(final AddRoleHodle holder, final int position) {
        holder.additem_check.setText(addstring.get(position).toString());
        // Boxed position used both as the checkbox tag and as the smap key.
        final Integer tag=new Integer(position);

        holder.additem_check.setTag(tag);

        // Both branches set the state because a recycled holder still carries the previous row's
        // check.
        if (smap.containsKey(tag)){
            holder.additem_check.setChecked(smap.get(tag));
        }else {
            holder.additem_check.setChecked(false);
        }
        checkBoxList.add(holder.additem_check);

        // Roles the current user already has
        SharedPreferences sharedPreferences = context.getSharedPreferences("ryjs", Context.MODE_PRIVATE);
        // Only a positive count lets the role flags below mark any row.
        int ryjsSize = sharedPreferences.getInt("renYuanJSDM",0);
        boolean shiFouQY = sharedPreferences.getBoolean("shiFouQY", false);
        boolean shiFouJL = sharedPreferences.getBoolean("shiFouJL", false);
        boolean shiFouCP = sharedPreferences.getBoolean("shiFouCP", false);
        boolean shiFouQCGLY = sharedPreferences.getBoolean("shiFouQCGLY", false);
        boolean shiFouZZS = sharedPreferences.getBoolean("shiFouZZS", false);
        boolean shiFouLLDY = sharedPreferences.getBoolean("shiFouLLDY", false);
        boolean shiFouSYS = sharedPreferences.getBoolean("shiFouSYS", false);
        boolean shiFouYDKFS = sharedPreferences.getBoolean("shiFouYDKFS", false);
        Log.i("----ryjs_size",shiFouQY+"---"+position);
        // Clear the tag and highlight first so a recycled holder loses the previous row's marking;
        // the click handler treats a non-null tag as a role already held.
        holder.select_check.setTag(null);
        holder.select_check.setBackgroundDrawable(holder.defaultBackground);
        // Flag-to-row mapping: 0 shiFouLLDY, 1 shiFouQY, 2 shiFouCP, 3 shiFouJL, 4 shiFouQCGLY, 5
        // shiFouSYS, 6 shiFouZZS, 7 shiFouYDKFS. For example, with shiFouCP true, row 2 binds
        // checked, tagged 2 and highlighted, overriding smap.
        if(ryjsSize>0){
            if(shiFouLLDY){
                if(position == 0){
                    holder.select_check.setTag(0);
                    holder.additem_check.setChecked(true);
                    holder.select_check.setBackgroundResource(R.mipmap.addrole_select_hs);
                }
            }
            if(shiFouQY){
                if(position == 1){
                    holder.select_check.setTag(1);
                    holder.additem_check.setChecked(true);
                    holder.select_check.setBackgroundResource(R.mipmap.addrole_select_hs);
                }
            }
            if(shiFouCP){
                if(position == 2){
                    holder.select_check.setTag(2);
                    holder.additem_check.setChecked(true);
                    holder.select_check.setBackgroundResource(R.mipmap.addrole_select_hs);
                }
            }
            if(shiFouJL){
                if(position == 3){
                    holder.select_check.setTag(3);
                    holder.additem_check.setChecked(true);
                    holder.select_check.setBackgroundResource(R.mipmap.addrole_select_hs);
                }
            }
            if(shiFouQCGLY){
                if(position == 4){
                    holder.select_check.setTag(4);
                    holder.additem_check.setChecked(true);
                    holder.select_check.setBackgroundResource(R.mipmap.addrole_select_hs);
                }
            }
            if(shiFouSYS){
                if(position == 5){
                    holder.select_check.setTag(5);
                    holder.additem_check.setChecked(true);
                    holder.select_check.setBackgroundResource(R.mipmap.addrole_select_hs);
                }
            }
            if(shiFouZZS){
                if(position == 6){
                    holder.select_check.setTag(6);
                    holder.additem_check.setChecked(true);
                    holder.select_check.setBackgroundResource(R.mipmap.addrole_select_hs);
                }
            }
            if(shiFouYDKFS){
                if(position == 7){
                    holder.select_check.setTag(7);
                    holder.additem_check.setChecked(true);
                    holder.select_check.setBackgroundResource(R.mipmap.addrole_select_hs);
                }
            }
        }

        if (mListener==null){
            return;
        }
        holder.additem_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tagged rows are held roles and take the else branch.
                if (holder.select_check.getTag()==null){
                    // select_check mirrors the state additem_check has after the click.
                    if (holder.additem_check.isChecked()) {
                        holder.select_check.setChecked(true);
                    }else {
                        holder.select_check.setChecked(false);
                    }
                    if (holder.additem_check.isChecked()) {
                        smap.put(tag,true);
                    }else {
                        smap.put(tag,false);
                    }
                    Log.i("-----------sb",holder.additem_check.getText().toString());

                    // Only the first matching branch runs. Each row tests the flag the bind above
                    // maps to it and gives that role's type id. Example: clicking position 2 with
                    // shiFouCP false gives typeid 2.
                    if (!shiFouQY && position == 1){
                        typeid=1;
                    }else if(!shiFouCP && position == 2){
                        if (typeid < 0 || typeid ==0){
                            typeid=2;
                        }
                    }else if(!shiFouJL && position == 3){
                        if (typeid < 0 || typeid ==0){
                            typeid=3;
                        }
                    }else if(!shiFouQCGLY && position == 4){
                        if (typeid < 0 || typeid ==0){
                            typeid=4;
                        }
                    }else if(!shiFouSYS && position == 5){
                        if (typeid < 0 || typeid ==0){
                            typeid=5;
                        }
                    }else if(!shiFouZZS && position == 6){
                        if (typeid < 0 || typeid ==0){
                            typeid=6;
                        }
                    }else if(!shiFouLLDY && position == 0){
                        if (typeid < 0 || typeid ==0){
                            typeid=7;
                        }
                    }else if(!shiFouYDKFS && position == 7){
                        if (typeid < 0 || typeid ==0){
                            typeid=8;
                        }
                    }

                    // Rebuilds sb from every checked box and every row checked in smap, adding each
                    // label once with a trailing space. The check is a substring match, so a label
                    // contained in one already appended is skipped.
                    for (CheckBox checkBox:checkBoxList) {
                        if (checkBox.isChecked()&&!sb.toString().contains(checkBox.getText().toString())){
                            sb.append(checkBox.getText().toString()+" ");
                        }
                        Log.i("-----------sb",sb.toString()+"---"+checkBox.getText().toString());
                    }
                    for (Map.Entry<Integer,Boolean> entry:smap.entrySet()) {
                        String label=addstring.get(entry.getKey()).toString();
                        if (entry.getValue()&&!sb.toString().contains(label)){
                            sb.append(label+" ");
                        }
                    }
                    // Empty when no tracked box is checked and no smap entry is true, e.g. after
                    // unchecking the only checked row. Example: unchecking row 2 with shiFouCP
                    // false still passes typeid 2, with an empty sb and a null label.
                    if (sb==null || "".equals(sb.toString())){
                        Toast.makeText(context,"请至少选择一个",Toast.LENGTH_SHORT).show();
                        mListener.onItemClick(typeid,sb,null);
                        // Fresh buffer so the next click rebuilds the selection from scratch.
                        sb=new StringBuffer();
                        typeid=0;
                    }else {
                        Log.i("---------sb111",""+sb.toString());
                        // New buffer so it holds only the clicked label, not earlier clicks.
                        stringBuffer=new StringBuffer("");
                        stringBuffer.append(holder.additem_check.getText().toString());

                        mListener.onItemClick(typeid,sb,stringBuffer);
                        sb=new StringBuffer();
                        typeid=0;
                    }

                }else {
                    // This branch leaves smap untouched and never calls the listener.
                    ToastUtils.showShort(context,"此角色已添加,请在角色页底部进行删除操作");
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return addstring.size();
    }

    /**
     * Captures the select_check background before any highlight so binds can restore it.
     */
    class AddRoleHodle extends RecyclerView.ViewHolder{
        @BindView(R.id.additem_check)
        CheckBox additem_check;
        @BindView(R.id.select_check)
        CheckBox select_check;
        Drawable defaultBackground;
        public AddRoleHodle(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // The layout's original background, reapplied when a recycled row is not a held role.
            defaultBackground=select_check.getBackground();
        }
    }
}
