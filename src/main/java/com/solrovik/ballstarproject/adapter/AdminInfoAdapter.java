/*
 * Shows Groundsman venues in a RecyclerView. Each row shows a flow of tag labels, the first image
 * or a local fallback, and name, price, opening-time and address text. A tap on the row container
 * hands that row's Groundsman to the OnItemClick callback.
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
import com.solrovik.ballstarproject.callback.OnItemClick;
import com.solrovik.ballstarproject.entity.Groundsman;
import com.solrovik.ballstarproject.utils.GlideImgUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class AdminInfoAdapter extends RecyclerView.Adapter<AdminInfoAdapter.RecyHodeler> {

    /**
     * Must be set before any row is tapped, since the tap handler calls it directly.
     */
    public OnItemClick itemClickl;

    public void setOnItemClickListener(OnItemClick onItemClick) {
        itemClickl = onItemClick;
    }

    public Context context;

    public List<Groundsman> list;

    public AdminInfoAdapter(Context context, List<Groundsman> list) {

        this.list = list;
        this.context = context;
    }

    @Override
    public RecyHodeler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.admin_data, null);
        return new RecyHodeler(view);
    }

    @Override
    public void onBindViewHolder(final RecyHodeler holder, final int position) {
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) params).setMargins(0, 0, 15, 0);
        final LayoutInflater mInflater = LayoutInflater.from(context);
        // A new TagAdapter per bind builds one padded TextView with right and bottom margins for
        // each string from getField_zhidu.
        holder.id_flowlayout.setAdapter(new TagAdapter<String>(list.get(position).getField_zhidu()) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 15, 15);
                // Inflated against the flow layout without attaching, then its layout params are
                // replaced.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, holder.id_flowlayout, false);
                tv.setLayoutParams(params);
                tv.setPadding(15, 2, 15, 2);
                tv.setText(str);
                return tv;
            }
        });

        // A non-empty image list loads its first path, appended to a fixed host, as a circle;
        // otherwise a bundled image is shown.
        if (list.get(position).getField_image().size() > 0) {
            GlideImgUtils.loadCircleImage(context, "http://www.venue-host.example" + list.get(position).getField_image().get(0), holder.field_image);
        } else {

            GlideImgUtils.loadImage(context, R.mipmap.ic_qc, holder.field_image);
        }
        holder.field_name.setText("" + list.get(position).getField_name());//场馆名称
        holder.field_price.setText("价格:\t" + list.get(position).getField_price() + "/2小时");//价格
        // Drops the last two characters and removes every "[". Example: "[a,b]]" becomes "[a,b"
        // and then "a,b". The value needs at least two characters.
        holder.field_kaitime.setText("开放时间:\t" + list.get(position).getField_kaitime().substring(0, list.get(position).getField_kaitime().length() - 2).replace("[", ""));//开放时间
        holder.field_address.setText("地址:\t" + list.get(position).getField_address());//地址
        holder.admin_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time to pick the Groundsman passed on.
                itemClickl.OnClickListener(list.get(position));
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks each view up once when the holder is created, so binds reuse the references.
     */
    class RecyHodeler extends RecyclerView.ViewHolder {
        public TextView field_name, field_price, field_kaitime, field_address;
        public ImageView field_image;
        public LinearLayout admin_linear;
        TagFlowLayout id_flowlayout;

        public RecyHodeler(View view) {
            super(view);
            admin_linear = (LinearLayout) view.findViewById(R.id.admin_linear);
            field_image = (ImageView) view.findViewById(R.id.admin_image);
            field_name = (TextView) view.findViewById(R.id.admin_text);
            id_flowlayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);
            field_price = (TextView) view.findViewById(R.id.admin_texttwo);
            field_kaitime = (TextView) view.findViewById(R.id.admin_textswitch);
            field_address = (TextView) view.findViewById(R.id.admin_textfor);
        }
    }
}
