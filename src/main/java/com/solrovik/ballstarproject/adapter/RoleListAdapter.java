/*
 * Displays a list of strings with one row marked as chosen, through the selected state of its text
 * and the selected image. Until setCurrentItem gives a non-negative index, rows whose text equals
 * role_text_player are marked; after that, only the row at currentItem is marked. Taps pass the
 * row index and text to the RoleActivity.onItemClick listener, which must first be set through
 * onItemClick.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.RoleActivity;

import java.util.List;

public class RoleListAdapter extends RecyclerView.Adapter<RoleListAdapter.RecycleViewho> {
    public Context context;
    public List<String> strings;
    /**
     * -1 means nothing has been chosen explicitly yet, so the first selection comes from
     * role_text_player.
     */
    private int currentItem = -1;
    public RoleActivity.onItemClick onitemclick;
    public String role_text_player;
    public void onItemClick(RoleActivity.onItemClick onitemclick){
        this.onitemclick=onitemclick;
    }

    public RoleListAdapter(Context context, List<String> strings,String role_text_player){
        this.context=context;
        this.strings=strings;
        this.role_text_player=role_text_player;
    }
    @Override
    public RecycleViewho onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view=  LayoutInflater.from(context).inflate(R.layout.role_xiala,null);
        return new RecycleViewho(view);
    }
    @Override
    public void onBindViewHolder(RecycleViewho recycleViewho, final int i) {
        recycleViewho.radiotext.setText(strings.get(i).toString());
        // Example: with strings A, B and C, role_text_player B and currentItem -1, only row 1 is
        // marked. After setCurrentItem(2) and a rebind, row 1 fails the first test because
        // currentItem is no longer negative, and only row 2 is marked. role_text_player must be
        // non-null here.
        if (role_text_player.equals(strings.get(i).toString())&&currentItem<0){
            recycleViewho.radiotext.setSelected(true);//显示为选中状态
            recycleViewho.role_xiala_img.setImageResource(R.mipmap.selected);
        }else if(currentItem==i){
            recycleViewho.radiotext.setSelected(true);//显示为选中状态
            recycleViewho.role_xiala_img.setImageResource(R.mipmap.selected);
        }else if (currentItem !=i){
            recycleViewho.radiotext.setSelected(false);//显示为未选中状态
            // Restores the drawable the layout had when this holder was created, since a recycled
            // holder may still show the selected image.
            recycleViewho.role_xiala_img.setImageDrawable(recycleViewho.defaultImg);
        }
        recycleViewho.role_xiala_linar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onitemclick.OnItemClickListener(i,strings.get(i).toString());
            }
        });
    }
    /**
     * Only stores the index. Rows change only when they are rebound, for example after
     * notifyDataSetChanged.
     */
    public void setCurrentItem(int currentItem){
        this.currentItem=currentItem;
    }
    @Override
    public int getItemCount() {
        return strings.size();
    }


    class RecycleViewho extends RecyclerView.ViewHolder{
        TextView  radiotext;
        ImageView role_xiala_img;
        LinearLayout role_xiala_linar;
        Drawable defaultImg;
        public RecycleViewho(View itemView) {
            super(itemView);
            radiotext = (TextView)itemView.findViewById(R.id.text_role);
            role_xiala_img=itemView.findViewById(R.id.role_xiala_img);
            // Captured before any binding, so it holds the layout's original, unselected image.
            defaultImg=role_xiala_img.getDrawable();
            role_xiala_linar=itemView.findViewById(R.id.role_xiala_linar);
        }
    }
}
