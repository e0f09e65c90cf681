/*
 * Shows a list of OptionBankEntity items as selectable bank rows in a RecyclerView. Each row is
 * inflated from optionbank_item and its holder fields are filled by ButterKnife. onBindViewHolder
 * loads the icon from a fixed host prefix plus the entity's icon path, and shows the type with the
 * bank_hsw value in brackets. A tap on the row ticks its check box, then passes the entity's
 * bank_dm, icon, type and bank_hsw to the callback set through OnItemClick, so that callback must
 * be set before the first tap.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.PostedCallback;
import com.solrovik.ballstarproject.entity.OptionBankEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import java.util.List;

public class OptionBankAdpater extends RecyclerView.Adapter<OptionBankAdpater.OptionBankHodler> {
    Context context;
    /**
     * The caller's list is held as given and read by position on every bind.
     */
    List<OptionBankEntity> option;
    PostedCallback select;

    public void OnItemClick(PostedCallback callback) {
        select = callback;
    }

    public OptionBankAdpater(Context context, List<OptionBankEntity> list) {
        this.context = context;
        option = list;
    }

    @Override
    public OptionBankHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.optionbank_item, null);
        return new OptionBankHodler(view);
    }

    @Override
    public void onBindViewHolder(final OptionBankHodler holder, final int position) {
        GlideImgUtils.loadCircleImage(context, "http://www.media-host.example" + option.get(position).getBank_icon(), holder.bankIcon);
        // For example, type "X" and bank_hsw "1234" give "X", a tab, then "(1234)".
        holder.bankType.setText(option.get(position).getBank_type() + "\t(" + option.get(position).getBank_hsw() + ")");
        holder.yh_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.select_bank_check.setChecked(true);
                select.OnItemClickListener(option.get(position).getBank_dm(), option.get(position).getBank_icon(),
                        option.get(position).getBank_type(), option.get(position).getBank_hsw());
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is one row per entity, so an empty list shows no rows.
        return option.size();
    }

    class OptionBankHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.bank_icon)
        ZQImageViewRoundOval bankIcon;
        @BindView(R.id.bank_type)
        TextView bankType;
        @BindView(R.id.select_bank_check)
        CheckBox select_bank_check;
        @BindView(R.id.yh_rela)
        RelativeLayout yh_rela;
        public OptionBankHodler(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView; this must happen before
            // onBindViewHolder touches them.
            ButterKnife.bind(this,itemView);
        }
    }
}
