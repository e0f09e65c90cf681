/*
 * Shows a list of entries as checkable rows, each with a type name on the check box, a phone text
 * and a select/unselect image. Checked state lives in smap, keyed by the entry's type id, so a
 * recycled row gets its state back on bind. Each click resets four public buffers and fills three
 * of them from every check box and text view bound so far. It then passes the names, the
 * comma-joined type ids and the selected texts to the PostedCallback set through onItemClick,
 * which must be set before any click.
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

public class InvitationHYJRAdpater extends RecyclerView.Adapter<InvitationHYJRAdpater.InvitationHYJRHodler> {
    public PostedCallback onitemclick;
    /**
     * Stays null until the first click; after that it holds the checked names, each followed by a
     * space.
     */
    public StringBuffer sb;
    /**
     * Holds the checked type ids in checkBoxList order, each followed by a comma; for example,
     * tags 3 and 7 checked give "3,7,".
     */
    public StringBuffer typie_sb;
    /**
     * Holds the trimmed texts of the selected invitation_text views, each followed by a space.
     */
    public StringBuffer rs_sb;
    public StringBuffer typeid_sb;
    /**
     * Holds the checked state per type id, and an id never clicked binds as unchecked. Entries
     * that share a type id share one state.
     */
    public Map<Integer, Boolean> smap = new HashMap<Integer, Boolean>();
    private List<CheckBox> checkBoxList = new ArrayList<>();
    private List<TextView> textList = new ArrayList<>();

    public void onItemClick(PostedCallback onitemclick) {
        this.onitemclick = onitemclick;
    }

    private Context context;
    public List<AbouttheballEntity> alist;

    public InvitationHYJRAdpater(Context context, List<AbouttheballEntity> alist) {
        this.context = context;
        this.alist = alist;
    }

    @Override
    public InvitationHYJRHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.invitation_adpater, parent, false);
        return new InvitationHYJRHodler(view);
    }

    @Override
    public void onBindViewHolder(final InvitationHYJRHodler holder, final int position) {
        // Spaces are removed from both texts; a null name or phone would throw on toString.
        holder.checkBox.setText(alist.get(position).getType_name().toString().replace(" ", ""));
        holder.invitation_text.setText(alist.get(position).getPhone().toString().replace(" ", ""));
        // The type id, not the position, keys the saved state and the check box tag that typie_sb
        // collects.
        final Integer tag = new Integer(alist.get(position).getType_id());
        holder.checkBox.setTag(tag);
        if (smap.containsKey(tag)) {
            holder.checkBox.setChecked(smap.get(tag));
        } else {
            holder.checkBox.setChecked(false);
        }
        // The text selection and the image both follow the restored check state, so a recycled row
        // drops the previous entry's look.
        holder.invitation_text.setSelected(holder.checkBox.isChecked());
        holder.posted_image.setBackgroundResource(holder.checkBox.isChecked() ? R.mipmap.addrole_select : R.mipmap.addrole_noselect);
        // Each holder's views are kept once, and the click loops read each view's current checked
        // or selected state.
        if (!checkBoxList.contains(holder.checkBox)) {
            checkBoxList.add(holder.checkBox);
            textList.add(holder.invitation_text);
        }
        // Each bind sets a new listener that replaces the old one, so holder, tag and position are
        // those of the latest bind.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check box has already toggled when onClick runs, so isChecked gives the new
                // state.
                if (holder.checkBox.isChecked()) {
                    smap.put(tag, true);
                    holder.invitation_text.setSelected(true);
                    holder.posted_image.setBackgroundResource(R.mipmap.addrole_select);
                } else {
                    smap.put(tag, false);
                    holder.invitation_text.setSelected(false);
                    holder.posted_image.setBackgroundResource(R.mipmap.addrole_noselect);
                }
                // The buffers are rebuilt from scratch on each click by scanning every check box
                // ever bound, which includes holders that are off screen but still hold their last
                // state.
                sb = new StringBuffer();
                typie_sb = new StringBuffer();
                rs_sb = new StringBuffer();
                typeid_sb = new StringBuffer();
                for (CheckBox cb : checkBoxList) {
                    if (cb.isChecked()) {
                        sb.append(cb.getText().toString() + " ");
                        typie_sb.append(cb.getTag() + ",");

                    }
                }
                // Selection is read from the text views, which were appended alongside their check
                // boxes and so match them one to one.
                for (TextView tv : textList) {
                    if (tv.isSelected()) {
                        rs_sb.append(tv.getText().toString().trim() + " ");
                    }
                }

                // When nothing is checked, the callback still fires with an empty name and text,
                // and a toast asks for at least one choice. typie_sb is also empty in that case,
                // because only checked boxes add to it.
                if (sb != null && "".equals(sb.toString())) {
                    sb = new StringBuffer();
                    rs_sb = new StringBuffer();
                    Log.i("--------------name", sb.toString() + "---" + rs_sb.toString());
                    onitemclick.OnItemClickListener(position, typie_sb.toString(), sb.toString(), rs_sb.toString());
                    Toast.makeText(context, "请至少选择一个", Toast.LENGTH_SHORT).show();
                } else {
                    Log.i("--------------name", sb.toString() + "---" + rs_sb.toString());
                    onitemclick.OnItemClickListener(position, typie_sb.toString(), sb.toString(), rs_sb.toString());

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return alist.size();
    }

    /**
     * This holder's three fields are filled by ButterKnife.bind through
     * InvitationHYJRAdpater$InvitationHYJRHodler_ViewBinding.
     */
    class InvitationHYJRHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.invit_check)
        CheckBox checkBox;
        @BindView(R.id.invitation_image)
        ImageView posted_image;
        @BindView(R.id.invitation_text)
        TextView invitation_text;

        public InvitationHYJRHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
