/*
 * Shows one checkable row per string in list, with the arrow icon hidden, and reports the whole
 * selection on every tap. A tap toggles the row's CheckBox and stores the new state in smap by
 * position. It then builds sb and xq_sb from all checked positions and hands both to mListener,
 * together with the tapped position. smap carries the checked state across taps and rebinding.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckDialogTimeAdpater extends RecyclerView.Adapter<CheckDialogTimeAdpater.CheckDialogHodler> {
    public View view;
    public Context context;
    public List<String> list;
    /**
     * Both buffers are replaced on each tap and hold the checked positions, each followed by a
     * comma. They stay null until the first tap.
     */
    public StringBuffer sb;
    public StringBuffer xq_sb;
    private OnItemClickListener mListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    /**
     * Maps each row position to its checked state; a missing key reads as unchecked. Rows are
     * restored from this map when bound.
     */
    public Map<Integer, Boolean> smap = new HashMap<>();

    public interface OnItemClickListener {
        void onItemClick(int positon, StringBuffer sb,StringBuffer xq_sb);
    }
    private List<CheckBox> check_diaList = new ArrayList<>();
    public StringBuffer slist = new StringBuffer();
    public CheckDialogTimeAdpater(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }
    class CheckDialogHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.check_dia)
        CheckBox check_dia;
        @BindView(R.id.check_rela)
        RelativeLayout check_rela;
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
        // This row type has no slot choices to expand, so the arrow icon is hidden.
        holder.xl_image.setVisibility(View.GONE);
        holder.check_dia.setText(list.get(position));
        // The boxed position serves both as the view tag and as the smap key that the tap handler
        // writes.
        final Integer tag = new Integer(position);
        holder.check_dia.setTag(tag);
        if (smap.containsKey(tag)) {
            holder.check_dia.setChecked(smap.get(tag));
        } else {
            holder.check_dia.setChecked(false);
        }
        // Each recycled CheckBox is kept once; the lists built on click come from smap.
        if (!check_diaList.contains(holder.check_dia)) {
            check_diaList.add(holder.check_dia);
        }
        // Without mListener, rows are displayed but taps do nothing, because no click handler is
        // attached.
        if (mListener == null) {
            return;
        } else {
            // The handler captures position and tag from this bind and uses them until the holder
            // is bound again.
            holder.check_rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!holder.check_dia.isChecked()) {
                        holder.check_dia.setChecked(true);
                    } else {
                        holder.check_dia.setChecked(false);
                    }
                    // Records the new state before the rebuild, so the loop below includes this
                    // row.
                    if (holder.check_dia.isChecked()) {
                        smap.put(tag, true);
                    } else {
                        smap.put(tag, false);
                    }
                    sb = new StringBuffer();
                    xq_sb = new StringBuffer();
                    // sb collects zero-based positions, xq_sb the same entries one-based
                    for (int i = 0; i < list.size(); i++) {
                        // Boolean.TRUE.equals treats rows that were never tapped, which have no
                        // smap entry, as unchecked.
                        if (Boolean.TRUE.equals(smap.get(i))) {
                            sb.append(i+",");
                            // Positions are taken in order. With positions 0 and 2 checked,
                            // sb is "0,2," and xq_sb is "1,3,".
                            xq_sb.append((i+1) +",");
                        }
                    }
                    // An empty sb shows a toast, but both branches still report to mListener. So
                    // the listener receives empty buffers when nothing is checked.
                    if (sb != null && "".equals(sb.toString())) {
                        Toast.makeText(context, "请至少选择一个", Toast.LENGTH_SHORT).show();
                        mListener.onItemClick(position, sb,xq_sb);
                    } else {
                        mListener.onItemClick(position, sb,xq_sb);
                    }

                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // The row count follows list.size(), the same bound the tap handler loops over when
        // building sb.
        return list.size();
    }
}
