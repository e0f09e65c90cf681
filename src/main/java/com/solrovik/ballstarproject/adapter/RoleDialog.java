/*
 * Shows a list of strings as tappable rows and reports the tapped text to a SelectTeamInTe
 * listener. Each RoleDialogHodler gets its TextView and LinearLayout through ButterKnife.
 * onBindViewHolder sets the row text from slist and attaches a click listener to the row layout.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;

import java.util.List;

public class RoleDialog extends RecyclerView.Adapter<RoleDialog.RoleDialogHodler> {
    Context context;
    List<String> slist;
    /**
     * Assigned by OnItemClick. Rows dereference it on every tap, so it must be set before the user
     * can click a row.
     */
    public SelectTeamInTe selectTeamInTe;
    public RoleDialog(Context context, List<String> slist){
        this.context=context;
        this.slist=slist;
    }
    public void OnItemClick(SelectTeamInTe selectTeamInTe){
        this.selectTeamInTe=selectTeamInTe;
    }
    @Override
    public RoleDialogHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.role_dialog_item,null);

        return new RoleDialogHodler(view);
    }

    @Override
    public void onBindViewHolder(final RoleDialogHodler holder, int i) {
        holder.role_dialog_text.setText(slist.get(i));
        holder.line_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is always 0, not the row position. The text is read back from
                // the TextView, which holds slist.get(i) from this binding.
                selectTeamInTe.OnItemClick(0,holder.role_dialog_text.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per string, with no header or footer slot.
        return slist.size();
    }

    class RoleDialogHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.role_dialog_text)
        TextView role_dialog_text;
        @BindView(R.id.line_dialog)
        LinearLayout line_dialog;
        public RoleDialogHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
