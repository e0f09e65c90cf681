/*
 * Lists a user's teams, one row per TeamEntity with the team's picture and name, and opens
 * MyOnlyTeamActivity for the tapped team when the device has a network connection.
 * onCreateViewHolder inflates a row, and MyTeamHodel fills its three view fields through
 * ButterKnife.bind, which uses the matching MyTeamAdpater$MyTeamHodel_ViewBinding.
 * onBindViewHolder then reads slist by position. The yhid given to the constructor is passed on
 * unchanged to every team screen it opens.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.activity.MyOnlyTeamActivity;
import com.solrovik.ballstarproject.entity.TeamEntity;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.view.ZQImageViewRoundOval;

import java.util.List;

public class MyTeamAdpater extends RecyclerView.Adapter<MyTeamAdpater.MyTeamHodel> {

    /**
     * The constructor stores the caller's own list object, so binding and getItemCount always read
     * the caller's current contents.
     */
    public List<TeamEntity> slist;
    public Context context;
    public int yhid;

    public MyTeamAdpater(Context context,List<TeamEntity> slist,int yhid){
        this.slist = slist;
        this.context = context;
        this.yhid = yhid;
    }

    @Override
    public MyTeamHodel onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the row layout's own root layout params are not applied, and the
        // RecyclerView gives the row its layout manager's default params instead.
        View view  = LayoutInflater.from(context).inflate(R.layout.my_team_item,null);
        return new MyTeamHodel(view);
    }

    @Override
    public void onBindViewHolder(MyTeamHodel hodel, final int position) {

        // getTeam_picture() must not be null, since equals is called on it. An empty string picks
        // the team_qxll placeholder; any other value is appended to a fixed server address and
        // loaded as a round image.
        if(!slist.get(position).getTeam_picture().equals("")){
            GlideImgUtils.loadCircleImage(context, "http://www.media-server.example"+slist.get(position).getTeam_picture()
                    , hodel.my_team_image);
        }else{
            hodel.my_team_image.setImageResource(R.mipmap.team_qxll);
        }
        hodel.my_team_text.setText(slist.get(position).getTeam_name());

        hodel.my_team_lineartwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check runs at tap time, not at bind time; without a connection only
                // a short toast appears and no screen opens.
                if(NetworkConnectedUtils.isNetworkConnected(context)){
                    Intent intent=new Intent(context,MyOnlyTeamActivity.class);
                    // position was captured when the row was bound, so the team sent is whatever
                    // slist holds at that index at the moment of the click.
                    intent.putExtra("qddm",slist.get(position).getTeam_dm());
                    intent.putExtra("yhid",yhid);
                    context.startActivity(intent);
                }else{
                    Toast.makeText(context,"无网络连接",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Called by the DebouncingOnClickListener that MyTeamAdpater_ViewBinding sets on the
     * my_team_lineartwo view it finds; it only shows a short toast. A view keeps one click
     * listener, so whichever of that binding or onBindViewHolder sets it last decides what a tap
     * does.
     */
    @OnClick(R.id.my_team_lineartwo)
    public void OnClick(){
        Toast.makeText(context,"asdasdf",Toast.LENGTH_SHORT).show();
    }
    @Override
    public int getItemCount() {
        return slist.size();
    }

    /**
     * The fields are package-private so the binding class in this package can assign and clear
     * them.
     */
    class MyTeamHodel extends RecyclerView.ViewHolder{

        @BindView(R.id.my_team_image)
        ZQImageViewRoundOval my_team_image;

        @BindView(R.id.my_team_text)
        TextView my_team_text;

        @BindView(R.id.my_team_lineartwo)
        LinearLayout my_team_lineartwo;


        public MyTeamHodel( View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



}
