/*
 * Shows SignUpEntity records, one row each, with the entity's Bm_yhname and Bm_time in two text
 * views. The holder's fields are filled by ButterKnife.bind from its @BindView annotations, which
 * SignUpAdpater$SignUpHodler_ViewBinding implements for this holder. Rows have no click handling.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.SignUpEntity;

import java.util.List;

public class SignUpAdpater  extends RecyclerView.Adapter<SignUpAdpater.SignUpHodler>{
    Context context;
    List<SignUpEntity> signlist;
    public SignUpAdpater(Context context,List<SignUpEntity> signlist){
        this.context=context;
        this.signlist=signlist;
    }
    @Override
    public SignUpHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.signup_item_layout,null);
        return new SignUpHodler(view);
    }

    @Override
    public void onBindViewHolder(SignUpHodler hodler, int position) {
        // signlist is read at bind time, so changes to it appear only after the adapter is
        // notified and the rows are bound again.
        hodler.bmry_text.setText(signlist.get(position).getBm_yhname());
        hodler.bmsj_text.setText(signlist.get(position).getBm_time());
    }

    @Override
    public int getItemCount() {
        return signlist.size();
    }
    class SignUpHodler extends RecyclerView.ViewHolder{
        @BindView(R.id.bmry_text)
        TextView bmry_text;
        @BindView(R.id.bmsj_text)
        TextView bmsj_text;

        public SignUpHodler(View view) {
            super(view);
            // Must run in the constructor so the @BindView fields are set before onBindViewHolder
            // reads them.
            ButterKnife.bind(this,view);
        }
    }
}
