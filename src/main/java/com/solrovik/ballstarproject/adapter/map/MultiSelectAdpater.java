/*
 * A RecyclerView adapter that shows one checkable row per AbouttheballEntity and keeps each row's
 * checked state in smap, keyed by the entity's type id. Rows reused for other positions redraw
 * from the map, not from the reused CheckBox. Each tap updates the map and swaps the row image. It
 * then rebuilds, from all of alist, the space-separated names (sb) and the comma-separated ids
 * (typie_sb) of the checked entries, and passes both to the PostedCallback. onItemClick must be
 * called before any row is tapped, because the listener calls onitemclick directly.
 */
package com.solrovik.ballstarproject.adapter.map;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiSelectAdpater extends RecyclerView.Adapter<MultiSelectAdpater.MultiSelectHodler> {

    private Context context;
    public List<AbouttheballEntity> alist;
    /**
     * Maps type id to checked. An id that has never been tapped has no entry and shows as
     * unchecked.
     */
    public Map<Integer, Boolean> smap = new HashMap<>();
    public  StringBuffer sb;
    public StringBuffer typie_sb;

    private List<CheckBox> checkBoxList = new ArrayList<>();
    private List<TextView> textList = new ArrayList<>();
    public PostedCallback onitemclick;
    public void onItemClick(PostedCallback onitemclick) {
        this.onitemclick = onitemclick;
    }

    public MultiSelectAdpater(Context context, List<AbouttheballEntity> list) {
        this.context = context;
        this.alist = list;
    }

    @Override
    public MultiSelectHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.multiselect_item, parent, false);
        return new MultiSelectHodler(view);

    }

    @Override
    public void onBindViewHolder(final MultiSelectHodler holder,final int position) {
        holder.checkBox.setText(alist.get(position).getType_name().toString().replace(" ",""));
        // The boxed type id serves as both the map key and the view tag. HashMap compares keys
        // with equals, so a new Integer instance still finds the existing entry.
        final Integer tag = new Integer(alist.get(position).getType_id());
        holder.checkBox.setTag(tag);
        // Both branches set the state explicitly, because a recycled holder would otherwise keep
        // the check from the row it showed before.
        if (smap.containsKey(tag)){
           holder.checkBox.setChecked(smap.get(tag));
        }else {
            holder.checkBox.setChecked(false);
        }
        holder.posted_image.setBackgroundResource(holder.checkBox.isChecked() ? R.mipmap.addrole_select : R.mipmap.addrole_noselect);
        // The click handler rebuilds its strings from alist and smap, so recycled boxes do not matter.
        if (!checkBoxList.contains(holder.checkBox)) {
            checkBoxList.add(holder.checkBox);
        }

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox toggles itself before the click listener runs, so isChecked already
                // holds the state the user just chose.
                if (holder.checkBox.isChecked()) {
                    smap.put( tag,true);
                    holder.posted_image.setBackgroundResource(R.mipmap.addrole_select);
                } else {
                    smap.put(tag,false);
                    holder.posted_image.setBackgroundResource(R.mipmap.addrole_noselect);
                }
                // Both strings start empty on every tap and follow alist order, not tap order. For
                // example, with ids 3, 5 and 7, names "A B", "C" and "D", and 3 and 7 checked, sb
                // becomes "AB D " and typie_sb becomes "3,7,".
                sb = new StringBuffer();
                typie_sb = new StringBuffer();
                for (AbouttheballEntity e : alist) {
                    Integer id = new Integer(e.getType_id());
                    // Boolean.TRUE.equals treats a missing entry (null) the same as false.
                    if (Boolean.TRUE.equals(smap.get(id))) {
                        sb.append(e.getType_name().toString().replace(" ","")+" ");
                        typie_sb.append(id+",");
                    }
                }
                // When nothing is checked, the callback still receives the empty strings and a
                // toast asks for at least one selection. The box the user just unchecked stays
                // unchecked.
                if(sb!=null&&"".equals(sb.toString())){
                    sb = new StringBuffer();
                    Log.i("--------------name",sb.toString()+"---");
                    onitemclick.OnItemClickListener(position,typie_sb.toString(),sb.toString(),"");
                    Toast.makeText(context,"请至少选择一个",Toast.LENGTH_SHORT).show();
                }else {
                    Log.i("--------------name",sb.toString()+"---");
                    String[] sp = typie_sb.toString().split(",");
                    int length = sp.length;

                    onitemclick.OnItemClickListener(position,typie_sb.toString(),sb.toString(),"");
                }
            }
        });
      }

    @Override
    public int getItemCount() {
        return alist.size();
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated binding class, so they must
     * stay non-private.
     */
    class MultiSelectHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.muliti_check)
        CheckBox checkBox;

        @BindView(R.id.muliti_image)
        ImageView posted_image;

        public MultiSelectHodler( View view) {
            super(view);
            ButterKnife.bind(this,view);

        }
    }
}
