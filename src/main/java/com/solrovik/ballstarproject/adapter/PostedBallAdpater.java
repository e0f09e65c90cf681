/*
 * Lists ball types as checkable rows and reports the selection to a PostedCallback as
 * comma-separated strings. When typeid is 2, each row also has a count row. Binding restores the
 * check state from smap (keyed by type id), sets the visibility of the check image and count row,
 * and registers the row's checkbox and count field in two parallel lists. A click handler,
 * attached only once a callback is set, updates smap and visibility. It then rebuilds three
 * strings over all registered rows: the checked names, the checked type ids, and the non-empty
 * counts of checked rows. It passes them to the callback, or shows a toast when nothing is
 * checked.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class PostedBallAdpater extends RecyclerView.Adapter<PostedBallAdpater.PostedHodler> {

    private Context context;
    public List<AbouttheballEntity> alist;
    public int typeid;
    /**
     * Check state by type id, so recycled rows show the state of the type they now hold. A missing
     * key shows as unchecked.
     */
    public Map<Integer,Boolean> smap = new HashMap<>();

    /**
     * sb holds the checked names, typie_sb the checked type ids, and rs_sb the counts. All three
     * are created anew on every click.
     */
    public StringBuffer sb;
    private List<CheckBox> checkBoxList = new ArrayList<>();
    /**
     * Paired by index with checkBoxList: entry i is the count field of the row whose box is entry
     * i. The count loop depends on this pairing.
     */
    private List<EditText> editxList = new ArrayList<> ();
    public PostedCallback onitemclick;

    public StringBuffer typie_sb;
    public StringBuffer rs_sb;

    /**
     * Sets the callback. It must be called before rows are bound, because binding attaches no
     * click handler while it is null.
     */
    public void onItemClick(PostedCallback onitemclick) {
        this.onitemclick = onitemclick;
    }

    public PostedBallAdpater(Context context, List<AbouttheballEntity> alist, int typeid) {
        this.context = context;
        this.alist = alist;
        this.typeid = typeid;
    }

    @Override
    public PostedHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from ( context ).inflate ( R.layout.activity_keyword_zmqy, null );
        return new PostedHodler ( view );
    }

    @Override
    public void onBindViewHolder(final PostedHodler holder, final int position) {

        holder.checkBox.setText(""+alist.get(position).getType_name());
        // The type id becomes both the box tag, read back into typie_sb, and the smap key.
        final Integer tag = new Integer ( alist.get ( position ).getType_id() );
        holder.checkBox.setTag(tag);

        if (smap.containsKey(tag)){
            holder.checkBox.setChecked(smap.get(tag));
        }else {
            holder.checkBox.setChecked(false);
        }
        if (holder.checkBox.isChecked()) {
            holder.posted_image.setVisibility ( View.VISIBLE );
            if (typeid == 2){
                holder.wzrs_linear.setVisibility ( View.GONE );
            }
        } else {
            holder.posted_image.setVisibility ( View.INVISIBLE );
            // An unchecked row shows its count row as a new row does, so a count can be typed
            // before the row is checked.
            if (typeid == 2){
                holder.wzrs_linear.setVisibility ( View.VISIBLE );
            }
        }

        // A holder's box is registered only once, which keeps both lists the same length and in
        // step when holders are recycled. The box's tag always names the type the holder currently
        // shows.
        if (!checkBoxList.contains(holder.checkBox)) {
            checkBoxList.add(holder.checkBox);
            editxList.add(holder.wzrs_edit);
        }

        if (onitemclick == null) {
            return;
        }
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (holder.checkBox.isChecked()) {
                    smap.put ( tag,true );
                    holder.posted_image.setVisibility ( View.VISIBLE );

                    if (typeid == 2){
                        holder.wzrs_linear.setVisibility ( View.GONE );
                    }
                } else {
                    smap.put ( tag,false );
                    holder.posted_image.setVisibility ( View.INVISIBLE );
                    // Unchecking resets the row's count to "1".
                    holder.wzrs_edit.setText ( "1" );

                     if (typeid == 2){
                         holder.wzrs_linear.setVisibility ( View.INVISIBLE );
                     }
                }

                sb = new StringBuffer ();
                typie_sb = new StringBuffer ();
                rs_sb = new StringBuffer ();
                // For example, checked rows "A" (id 3) and "B" (id 5) give sb "A,B," and typie_sb
                // "3,5,", each ending with a comma.
                for (CheckBox checkBox : checkBoxList) {
                    if (checkBox.isChecked()){
                        sb.append(checkBox.getText().toString()+",");
                        typie_sb.append(checkBox.getTag()+",");
                    }
                }

                // Counts are taken from every tracked edit field that is not empty and whose row
                // is checked.
                for (int i = 0; i < editxList.size(); i++) {
                    EditText editText = editxList.get(i);
                    if (checkBoxList.get(i).isChecked() && !editText.getText().toString().equals("")){
                        rs_sb.append(editText.getText().toString()+",");
                    }
                }

                // sb was just created, so it is never null here. It is empty only when no
                // registered box is checked.
                if (sb != null && !"".equals(sb.toString())) {
                    Log.i("-----------------",""+typie_sb.toString()+"----"+rs_sb.toString());
                    onitemclick.OnItemClickListener(position,typie_sb.toString(),sb.toString ( ),rs_sb.toString());
                } else {
                    // Nothing is checked, so no callback is made and a short toast is shown
                    // instead.
                    Toast.makeText ( context,"请至少选择一个",Toast.LENGTH_SHORT ).show ();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return alist.size();
    }

     class PostedHodler extends RecyclerView.ViewHolder{
        @BindView(R.id.posted_check)
        CheckBox checkBox;
        @BindView(R.id.posted_image)
        ImageView posted_image;
        @BindView(R.id.wzrs_linear)
        LinearLayout wzrs_linear;
        @BindView(R.id.wzrs_edit)
        EditText wzrs_edit;

        public PostedHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
