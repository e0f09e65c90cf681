/*
 * Shows AbouttheballEntity items as rows with Type_name, keeping Type_id as the text view's tag.
 * typeid chooses the row style. With 2, a round team image is loaded with GlideImgUtils from a
 * fixed base address plus getDuihui, a default icon is shown when that value is empty, and the row
 * with the fixed label gets no image. With 1 or 2, the currentItem row is marked and taps go to
 * the AddSocioCallback set in onItemClick. Other values show neither image nor click handling.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.AddSocioCallback;
import com.solrovik.ballstarproject.entity.AbouttheballEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import java.util.List;

public class SocioAdpater extends RecyclerView.Adapter<SocioAdpater.SocioHodler>{
    public AddSocioCallback onitemclick;
    public Context context;
    public List<AbouttheballEntity> alist;
    public String role_text_player;
    public int typeid;
    /**
     * -1 matches no position, so no row is marked until setCurrentItem is called.
     */
    private int currentItem = -1;

    public void onItemClick(AddSocioCallback onitemclick){
        this.onitemclick=onitemclick;
    }
    public SocioAdpater(Context context,List<AbouttheballEntity> alist,int typeid){
        this.context=context;
        this.alist=alist;
        this.typeid=typeid;
    }
    @Override
    public SocioHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.role_xiala,null);
        return new SocioHodler(view);
    }

    @Override
    public void onBindViewHolder(SocioHodler hodler, final int position) {
        hodler.radiotext.setText(alist.get(position).getType_name().toString());
        hodler.radiotext.setTag(Integer.valueOf(alist.get(position).getType_id()));
        if (typeid==2) {
            // The row whose name equals the fixed label hides its image. INVISIBLE keeps the
            // image's space, while GONE below removes it.
            if(!alist.get(position).getType_name().toString().equals("全部")){
                hodler.duihui.setVisibility(View.VISIBLE);
                // getDuihui is compared with equals, so it must not be null. An empty value means
                // no image path, and the default icon is used.
                if (!alist.get(position).getDuihui().equals("")){
                    GlideImgUtils.loadCircleImage(context,"http://www.team-portal.example"+alist.get(position).getDuihui(),hodler.duihui);
                }else{
                    hodler.duihui.setImageResource(R.mipmap.team_qxll);
                }
            }else{
                hodler.duihui.setVisibility(View.INVISIBLE);
            }
        }else {
            hodler.duihui.setVisibility(View.GONE);
        }

        if (typeid==1||typeid==2) {
            // Both branches set the state because holders are recycled. A holder reused from the
            // marked row would otherwise keep its mark.
            if (currentItem == position){
                hodler.radiotext.setSelected(true);
                hodler.role_xiala_img.setVisibility(View.VISIBLE);
                hodler.role_xiala_img.setImageResource(R.mipmap.selected);
            }else if(currentItem != position){
                hodler.radiotext.setSelected(false);
                hodler.role_xiala_img.setVisibility(View.INVISIBLE);
            }

            hodler.role_xiala_linar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is captured at bind time, so the callback gets the index, Type_id
                    // and Type_name of the item bound then.
                    onitemclick.OnItemClickListener(position,alist.get(position).getType_id(),alist.get(position).getType_name().toString());
                }
            });
        }

    }
    /**
     * Stores the position only. The rows must be bound again before the mark moves.
     */
    public void setCurrentItem(int position) {
        this.currentItem = position;
    }
    @Override
    public int getItemCount() {
        return alist.size();
    }
    /**
     * Finds the row's views by id once. This uses the same layout and ids as ShiAdapter's holder.
     */
    class SocioHodler extends RecyclerView.ViewHolder{
        LinearLayout role_xiala_linar;
        ImageView role_xiala_img;
        TextView radiotext;
        ZQImageViewRoundOval duihui;
        public SocioHodler(View view) {
            super(view);
            radiotext=view.findViewById(R.id.text_role);
            role_xiala_img=view.findViewById(R.id.role_xiala_img);
            role_xiala_linar=view.findViewById(R.id.role_xiala_linar);
            duihui=view.findViewById(R.id.duihui);
        }
    }
}
