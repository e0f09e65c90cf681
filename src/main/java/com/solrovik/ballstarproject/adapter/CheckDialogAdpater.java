/*
 * Shows one checkable row per string in list, and lets each checked row pick one of three time
 * slots from a radio group. Tapping a row toggles its CheckBox and shows or hides the group. It
 * also stores the new state in smap by position, rebuilds sb from the labels of all checked rows
 * and passes sb to mListener. Slot choices live in seven string fields, one per position 0 to 6.
 * After every tap or radio change they are copied into sjd_sz and sent to xqlinsten. smap, the
 * slot fields and sjd_sz are shared by all rows and kept across rebinding.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckDialogAdpater extends RecyclerView.Adapter<CheckDialogAdpater.CheckDialogHodler> {
    public View view;
    public Context context;
    public List<String> list;
    public StringBuffer sb;
    /**
     * Row-tap and radio handlers are attached only if this listener is set before a row is bound.
     */
    private OnItemClickListener mListener;
    /**
     * Row taps and radio changes both call this without a null check, so it must be set whenever
     * mListener is set.
     */
    private OnXQItemClickListener xqlinsten;
    /**
     * Holds the slot text chosen for the row at position 0; xq_two to xq_seven hold positions 1 to
     * 6. An empty string means no slot is chosen.
     */
    public String xq_one = "";
    public String xq_two = "";
    public String xq_switch = "";
    public String xq_for = "";
    public String xq_five = "";
    public String xq_six = "";
    public String xq_seven = "";
    /**
     * Holds the seven slots in position order, refreshed from the xq fields just before each
     * xqlinsten call. The same array instance is passed every time, so a listener that keeps it
     * sees later changes.
     */
    public String[] sjd_sz = {"","","","","","",""};
    /**
     * Maps each row position to its checked state; a missing key reads as unchecked. Binding
     * restores each row from this map, so recycled views show the right state.
     */
    public Map<Integer, Boolean> smap = new HashMap<>();

    public interface OnItemClickListener {
        void onItemClick(int positon, StringBuffer sb,int flag);
    }
    public interface OnXQItemClickListener {
        void onItemClick(String[] searlist,int positon);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    public void setXQOnItemClickListener(OnXQItemClickListener listener) {
        xqlinsten = listener;
    }
    /**
     * Every CheckBox bound is appended here once, and the text in sb is built from the rows
     * marked checked in smap at click time.
     */
    private List<CheckBox> check_diaList = new ArrayList<>();

    public StringBuffer slist = new StringBuffer();

    public CheckDialogAdpater(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Holds the row views bound by id; rlist holds the three slot buttons in their listed order.
     */
    class CheckDialogHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.check_dia)
        CheckBox check_dia;
        @BindView(R.id.check_rela)
        RelativeLayout check_rela;
        @BindView(R.id.qytime_group)
        RadioGroup qytime_group;
        @BindViews({R.id.radio_sw, R.id.radio_xw, R.id.radio_ws})
        List<RadioButton> rlist;
        @BindView(R.id.check_view)
        View check_view;
        @BindView(R.id.xl_image)
        ImageView xl_image;

        public CheckDialogHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public CheckDialogHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_check, null);
        return new CheckDialogHodler(view);
    }

    @Override
    public void onBindViewHolder(final CheckDialogHodler holder, final int position) {
        holder.check_dia.setText(list.get(position));
        // The boxed position serves both as the view tag and as the smap key that the click
        // handler writes.
        final Integer tag = new Integer(position);
        holder.check_dia.setTag(tag);
        if (smap.containsKey(tag)) {
            holder.check_dia.setChecked(smap.get(tag));
        } else {
            holder.check_dia.setChecked(false);
        }
        // The group, the divider view and the arrow icon follow the restored check state, so a
        // collapsed row hides its slot choices.
        boolean checked = holder.check_dia.isChecked();
        holder.qytime_group.setVisibility(checked ? View.VISIBLE : View.GONE);
        holder.check_view.setVisibility(checked ? View.VISIBLE : View.GONE);
        holder.xl_image.setBackgroundResource(checked ? R.mipmap.personal_top_menu : R.mipmap.personal_bottom_menu);
        if (!check_diaList.contains(holder.check_dia)) {
            check_diaList.add(holder.check_dia);
        }
        // Without mListener, the row is shown but taps and radio changes do nothing, because
        // neither handler is attached.
        if (mListener == null) {
            return;
        } else {
            // The handler captures position and tag from this bind and keeps using them until the
            // holder is bound again.
            holder.check_rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!holder.check_dia.isChecked()) {
                        holder.check_dia.setChecked(true);
                        holder.qytime_group.setVisibility(View.VISIBLE);
                        holder.check_view.setVisibility(View.VISIBLE);
                        holder.xl_image.setBackgroundResource(R.mipmap.personal_top_menu);
                        // Selecting the first button fires the group listener when the selection
                        // changes. So the slot for this position takes that button's text, and
                        // xqlinsten is called, before the code below runs.
                        holder.rlist.get(0).setChecked(true);

                    } else {
                        // Moving the selection to the second button also fires the group listener.
                        // The slot for this position takes the second button's text, and xqlinsten
                        // is called, before the row is unmarked below.
                        holder.rlist.get(1).setChecked(true);
                        holder.xl_image.setBackgroundResource(R.mipmap.personal_bottom_menu);
                        holder.check_dia.setChecked(false);
                        holder.qytime_group.setVisibility(View.GONE);
                        holder.check_view.setVisibility(View.GONE);
                    }
                    // Records the new state so that rebinding and the sb rebuild below both see
                    // it.
                    if (holder.check_dia.isChecked()) {
                        smap.put(tag, true);
                    } else {
                        smap.put(tag, false);
                    }
                    // sb is rebuilt from scratch on each tap, from smap in list order, with each
                    // checked label followed by a space. With labels A, B, C and rows 0 and 2
                    // checked, it becomes "A C ".
                    sb = new StringBuffer();
                    for (int i = 0; i < list.size(); i++) {
                        if (Boolean.TRUE.equals(smap.get(i))) {
                            sb.append(list.get(i) + " ");
                        }
                    }
                    // Clear the time slot of every weekday that is no longer checked
                    if(!sb.toString().contains("星期一")){
                        xq_one = "";
                    }
                    if(!sb.toString().contains("星期二")){
                        xq_two = "";
                    }
                    if(!sb.toString().contains("星期三")){
                        xq_switch = "";
                    }
                    if(!sb.toString().contains("星期四")){
                        xq_for = "";
                    }
                    if(!sb.toString().contains("星期五")){
                        xq_five = "";
                    }
                    if(!sb.toString().contains("星期六")){
                        xq_six = "";
                    }
                    if(!sb.toString().contains("星期日")){
                        xq_seven = "";
                    }
                    // The copy comes after the clearing, so xqlinsten never receives a slot for a
                    // day dropped from sb. The clearing above matches by label text, while the
                    // radio handler stores by position. The two agree only when list holds the
                    // weekdays in order, with Monday at position 0.
                    sjd_sz[0] = xq_one;
                    sjd_sz[1] = xq_two;
                    sjd_sz[2] = xq_switch;
                    sjd_sz[3] = xq_for;
                    sjd_sz[4] = xq_five;
                    sjd_sz[5] = xq_six;
                    sjd_sz[6] = xq_seven;
                    // sb was just created, so it is not null here. Both branches report the same
                    // position, sb and flag 1 to mListener, and the slots to xqlinsten. An empty
                    // sb only adds a toast; otherwise the text is logged.
                    if (sb != null && "".equals(sb.toString())) {
                        Toast.makeText(context, "请至少选择一个", Toast.LENGTH_SHORT).show();
                        mListener.onItemClick(position, sb,1);
                        xqlinsten.onItemClick(sjd_sz,position);
                    } else {
                        Log.i("---", "" + sb.toString());
                        mListener.onItemClick(position, sb,1);
                        xqlinsten.onItemClick(sjd_sz,position);
                    }
                }
            });
            // Runs on any selection change in this row's group, including changes made by the tap
            // handler above. checkedId is -1 when the group is cleared, which falls through to the
            // branches that empty the slot.
            holder.qytime_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    // The bind-time position picks which xq field to set. Positions above 6 leave
                    // every slot unchanged but still trigger xqlinsten below.
                    if(position == 0){
                        if (checkedId == R.id.radio_sw) {
                            // The slot stores the button's visible text, not its id, so changing
                            // the button labels changes what listeners receive.
                            xq_one = holder.rlist.get(0).getText().toString();
                        } else if (checkedId == R.id.radio_xw) {
                            xq_one = holder.rlist.get(1).getText().toString();
                        } else if (checkedId == R.id.radio_ws) {
                            xq_one = holder.rlist.get(2).getText().toString();
                        } else {
                            xq_one = "";
                        }
                    }else if(position == 1){
                        if (checkedId == R.id.radio_sw) {
                            xq_two = holder.rlist.get(0).getText().toString();
                        } else if (checkedId == R.id.radio_xw) {
                            xq_two = holder.rlist.get(1).getText().toString();
                        } else if (checkedId == R.id.radio_ws) {
                            xq_two = holder.rlist.get(2).getText().toString();
                        } else {
                            xq_two = "";
                        }
                    }else if(position == 2){
                        if (checkedId == R.id.radio_sw) {
                            xq_switch = holder.rlist.get(0).getText().toString();
                        } else if (checkedId == R.id.radio_xw) {
                            xq_switch = holder.rlist.get(1).getText().toString();
                        } else if (checkedId == R.id.radio_ws) {
                            xq_switch = holder.rlist.get(2).getText().toString();
                        } else {
                            xq_switch = "";
                        }
                    }else if(position == 3){
                        if (checkedId == R.id.radio_sw) {
                            xq_for = holder.rlist.get(0).getText().toString();
                        } else if (checkedId == R.id.radio_xw) {
                            xq_for = holder.rlist.get(1).getText().toString();
                        } else if (checkedId == R.id.radio_ws) {
                            xq_for = holder.rlist.get(2).getText().toString();
                        } else {
                            xq_for = "";
                        }
                    }else if(position == 4){
                        if (checkedId == R.id.radio_sw) {
                            xq_five = holder.rlist.get(0).getText().toString();
                        } else if (checkedId == R.id.radio_xw) {
                            xq_five = holder.rlist.get(1).getText().toString();
                        } else if (checkedId == R.id.radio_ws) {
                            xq_five = holder.rlist.get(2).getText().toString();
                        } else {
                            xq_five = "";
                        }
                    }else if(position == 5){
                        if (checkedId == R.id.radio_sw) {
                            xq_six = holder.rlist.get(0).getText().toString();
                        } else if (checkedId == R.id.radio_xw) {
                            xq_six = holder.rlist.get(1).getText().toString();
                        } else if (checkedId == R.id.radio_ws) {
                            xq_six = holder.rlist.get(2).getText().toString();
                        } else {
                            xq_six = "";
                        }
                    }else if (position == 6){
                        if (checkedId == R.id.radio_sw) {
                            xq_seven = holder.rlist.get(0).getText().toString();
                        } else if (checkedId == R.id.radio_xw) {
                            xq_seven = holder.rlist.get(1).getText().toString();
                        } else if (checkedId == R.id.radio_ws) {
                            xq_seven = holder.rlist.get(2).getText().toString();
                        } else {
                            xq_seven = "";
                        }
                    }


                    // Refreshes the whole array, so xqlinsten sees all seven slots and not only
                    // the one just changed.
                    sjd_sz[0] = xq_one;
                    sjd_sz[1] = xq_two;
                    sjd_sz[2] = xq_switch;
                    sjd_sz[3] = xq_for;
                    sjd_sz[4] = xq_five;
                    sjd_sz[5] = xq_six;
                    sjd_sz[6] = xq_seven;
                    xqlinsten.onItemClick(sjd_sz,position);

                }


            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns one row per list entry. list is read live, so changes to it appear only after
        // the adapter is notified.
        return list.size();
    }
}
