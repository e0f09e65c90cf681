/*
 * Lists CourtEntity records, showing each court's name and address, and routes two kinds of tap. A
 * tap on the row layout goes to StadiumCall, and a tap on the delete image goes to StadiumCalls.
 * Each receives the entity at the bound position. The two callbacks are registered through
 * onStadiumItemClick and onStadiumItemClicks.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.entity.CourtEntity;

import java.util.List;

public class StadiumAddAdpater extends RecyclerView.Adapter<StadiumAddAdpater.StadiumAddHodler> {
    public Context context;
    public List<CourtEntity> clist;
    /**
     * stadiumCalls receives delete taps and stadiumCall receives row taps. Both must be set before
     * any click, because neither is null-checked.
     */
    public StadiumCalls stadiumCalls;
    public StadiumCall stadiumCall;
    public StadiumAddAdpater(Context context,List<CourtEntity> clist){
        this.context=context;
        this.clist=clist;
    }

    public void onStadiumItemClick(StadiumCall stadiumCall){
        this.stadiumCall=stadiumCall;
    }
    public void onStadiumItemClicks(StadiumCalls stadiumCalls){
        this.stadiumCalls=stadiumCalls;
    }
    @Override
    public StadiumAddAdpater.StadiumAddHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; the RecyclerView attaches the row when the holder is laid
        // out.
        View view= LayoutInflater.from(context).inflate(R.layout.stadium_add_item,null);
        return new StadiumAddHodler(view);
    }

    @Override
    public void onBindViewHolder(StadiumAddHodler hodler, final int position) {
        hodler.stadium_tycdz.setText(clist.get(position).getQiuChangDZ());
        hodler.stadium_tycmc.setText(clist.get(position).getQiuChangMC());
        // Logs each bound court name under the tag "---tycg".
        Log.d("---tycg",clist.get(position).getQiuChangMC());
        // Listeners are set again on every bind, so a recycled holder reports the item it
        // currently shows.
        hodler.stadium_tyc_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stadiumCall.OnItemClick(clist.get(position));
            }
        });
        hodler.btn_tyc_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not remove the entry from clist itself. Any change to the list
                // is left to the callback, along with notifying the adapter.
                stadiumCalls.OnItemClicks(clist.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return clist.size();
    }
    /**
     * Receives the entity of a tapped row.
     */
    public interface StadiumCall{
        public void OnItemClick(CourtEntity courtEntity);
    }
    /**
     * Receives the entity whose delete image was tapped.
     */
    public interface StadiumCalls{
        public void OnItemClicks(CourtEntity courtEntity);
    }
    /**
     * Fields are filled by ButterKnife.bind through
     * StadiumAddAdpater$StadiumAddHodler_ViewBinding.
     */
    class StadiumAddHodler extends RecyclerView.ViewHolder{
        @BindView(R.id.stadium_tycmc)
        TextView stadium_tycmc;
        @BindView(R.id.stadium_tycdz)
        TextView stadium_tycdz;
        @BindView(R.id.btn_tyc_delete)
        ImageView btn_tyc_delete;
        @BindView(R.id.stadium_tyc_linear)
        LinearLayout stadium_tyc_linear;
        public StadiumAddHodler(View view) {
            super(view);
            // Must run in the constructor so the fields are set before onBindViewHolder uses them.
            ButterKnife.bind(this,view);
        }
    }
}
