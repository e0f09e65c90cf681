/*
 * Shows a list of appraisal items, each as a name padded to the width of the longest name and a
 * rating bar. All rows share five score fields and five id fields. Rows 0–4 write their rating and
 * id into their own slot, and rows 5–9 write a fixed score of 2 into slots 0–4. After each rating
 * change, all ten values go to the PpraiseCallback. The constructor works out the padding width
 * before any row is bound, and the callback must be set before the user first rates a row.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.AddRoleActivity;
import com.solrovik.ballstarproject.callback.PpraiseCallback;
import com.solrovik.ballstarproject.entity.AppraiseItem;
import com.solrovik.ballstarproject.utils.TextAlignmentUtils;
import com.hedgehog.ratingbar.RatingBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamAppraiseAdpater extends RecyclerView.Adapter<TeamAppraiseAdpater.TeamAppraiseHodler> {


    private AddRoleActivity.OnItemClickListener mListener;
    public List<AppraiseItem> applist;

    public int typeid;


    /**
     * This overload sets the PpraiseCallback that every rating listener calls.
     */
    public void setOnItemClickListener(PpraiseCallback ppraiseCallback) {

        this.ppraiseCallback = ppraiseCallback;

    }

    public PpraiseCallback ppraiseCallback;

    public void setOnItemClickListener(AddRoleActivity.OnItemClickListener listener) {

        this.mListener = listener;

    }

    public   Context context;

    public TeamAppraiseAdpater(Context context, List<AppraiseItem> applist,int typeid) {
        this.context = context;
        this.applist = applist;
        this.typeid=typeid;
        // longest item name, used to justify all names to the same width
        List<Integer> nameLengths=new ArrayList<>();
        // Records each name's length, taken from toString() of the name. For example, names "ab"
        // and "abcd" give the lengths 2 and 4.
        for (int i = 0; i <applist.size() ; i++) {
            nameLengths.add(applist.get(i).getAscen_name().toString().length());
        }


        // An empty list gives a width of 0 here, because Collections.max would throw
        // NoSuchElementException on an empty collection.
        int maxNameLength= nameLengths.isEmpty() ? 0 : Collections.max(nameLengths);
        Log.i("--------collec",maxNameLength+"");
        id_size=maxNameLength;
    }

    /**
     * Field initializers run before the constructor body, so the constructor's value replaces this
     * 0.
     */
    int id_size =0;
    @Override
    public TeamAppraiseHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View view = LayoutInflater.from(context).inflate(R.layout.ascendancy_item,null);

        // 实例化viewholder
        return new TeamAppraiseHodler(view);
    }

    private List<CheckBox> checkBoxList = new ArrayList<>();

    @Override
    public void onBindViewHolder(final TeamAppraiseHodler hodler, final int position) {

        // Pads the name to id_size, the longest name length, so that every row's name takes the
        // same width.
        hodler.zynlzs_text.setText(TextAlignmentUtils.justifyString(applist.get(position).getAscen_name(),id_size));

        // Each bind sets a new listener on the bar, which may be a reused one, and the listener
        // captures the position of this bind.
        hodler.ratingbar_personal.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {

            @Override
            public void onRatingChange(float ratingCount) {
                // Rows 0–4 store their own rating, with the float cut to an int (3.5 becomes 3),
                // and their own id. Rows 5–9 ignore the rating and store 2 in slots 0–4, with the
                // ids of rows 0–4. Row 10 and later change nothing, but they still fire the
                // callback.
                if (position==0){
                    x_one=((int)ratingCount)*1;
                    x_one_name= applist.get(position).getAscen_id();
                }else if (position==1){
                    x_two=((int)ratingCount)*1;
                    x_two_name=applist.get(position).getAscen_id();

                }else if (position==2){
                    x_switch=((int)ratingCount)*1;
                    x_switch_name=applist.get(position).getAscen_id();

                } else if (position==3){
                    x_for=((int)ratingCount)*1;
                    x_for_name=applist.get(position).getAscen_id();

                }else if (position==4){
                    x_fwit=((int)ratingCount)*1;
                    x_fwit_name=applist.get(position).getAscen_id();

                }else if (position==5){
                    // For example, rating row 7 sets x_switch to 2 and x_switch_name to row 2's
                    // id.
                    x_one=2;
                    x_one_name=applist.get(0).getAscen_id();

                }else if (position==6){
                    x_two=2;
                    x_two_name=applist.get(1).getAscen_id();

                }else if (position==7){
                    x_switch=2;
                    x_switch_name=applist.get(2).getAscen_id();

                }else if (position==8){
                    x_for=2;x_for_name=applist.get(3).getAscen_id();

                }else if (position==9){
                    x_fwit=2;
                    x_fwit_name=applist.get(4).getAscen_id();

                }



                // Sends all five pairs, including those set earlier from other rows, not just the
                // one that changed.
                ppraiseCallback.PpraiseItemClick(x_one, x_two, x_switch, x_for,x_fwit,
                        x_one_name,  x_two_name,  x_switch_name,  x_for_name,  x_fwit_name );

            }



        });




    }

    /**
     * Score slots for rows 0–4. They stay 0 until their row, or the matching row 5–9, is rated.
     */
    public int x_one=0;
    public int x_two=0;
    public int x_switch=0;
    public int x_for=0;

    public int x_fwit=0;

    /**
     * The ids that go with each score slot. They are 0 until that slot is written.
     */
    public int x_one_name=0;
    public int x_two_name=0;
    public int x_switch_name=0;
    public int x_for_name=0;
    public int x_fwit_name=0;


    public  Map<Integer, Boolean>  smap=new HashMap<>();


    public StringBuffer sb;

    @Override
    public int getItemCount() {
        // One row per item, with no extra header or footer rows.
        return applist.size();
    }

    /**
     * ButterKnife.bind fills the three annotated fields through the generated binding class, by
     * the same ids.
     */
    class TeamAppraiseHodler extends  RecyclerView.ViewHolder {
        @BindView(R.id.zynlzs_text)
        TextView zynlzs_text;

        @BindView(R.id.ratingbar_personal)
        RatingBar ratingbar_personal;

        @BindView(R.id.pf_zb_Text)
        TextView pf_zb_Text;
        public TeamAppraiseHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
