package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.utils.GetTime;
import com.solrovik.ballstarproject.viewhodle.NewsHodler;

import java.util.List;

/**
 * Lists IM conversations. A row shows the last message time and preview, the peer nickname, the
 * avatar and the unread count.
 */
public class NewsAdpater extends RecyclerView.Adapter<NewsHodler> {

    public List<Conversation> conversationList;
    public Context context;

    public NewsAdpater(Context context,List<Conversation> conversationList){
        this.context = context;
        this.conversationList = conversationList;
    }
    public void addMsgToList(List<Conversation> mDatas) {
        // The caller's list is kept by reference, so later changes to mDatas appear on the next
        // redraw.
        this.conversationList = mDatas;
        notifyDataSetChanged();
    }
    @Override
    public NewsHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contact,null);

        return new NewsHodler(view);
    }

    @Override
    public void onBindViewHolder(final NewsHodler holder, int position) {
        // The target info is cast to UserInfo, so every conversation in this list must have a
        // single user as its target.
        final UserInfo userInfo = (UserInfo) conversationList.get(position).getTargetInfo();

        if(conversationList.get(position).getLatestMessage() != null){
            Message latestMessage = conversationList.get(position).getLatestMessage();
            // textlist index 0 is the nickname, 1 the message time and 2 the message preview.
            holder.textlist.get(1).setText(GetTime.stringToDate( latestMessage.getCreateTime()));
            Log.i("---------sss","");
              // Image messages preview their local path and voice messages their duration. Other
              // content types leave the preview unchanged.
              if(latestMessage.getContentType() == ContentType.image){
                  ImageContent img = (ImageContent)latestMessage.getContent();
                  holder.textlist.get(2).setText(img.getLocalPath());
              }else if(latestMessage.getContentType() == ContentType.text){
                  TextContent textContent = (TextContent)latestMessage.getContent();
                  holder.textlist.get(2).setText(""+textContent.getText());
              }else if(latestMessage.getContentType() == ContentType.voice){
                  VoiceContent voiceContent = (VoiceContent)latestMessage.getContent();
                  holder.textlist.get(2).setText(""+voiceContent.getDuration());
            }
        }

        // Without user info, the nickname, avatar and unread badge are left as last bound.
        if(userInfo == null){
            return;
        }
        Log.i("--------title",userInfo.getNickname()+"--"+conversationList.get(position).getTitle());
        // An empty nickname leaves the name text untouched.
        if(!userInfo.getNickname().equals("")){
            holder.textlist.get(0).setText(userInfo.getNickname());
        }

        if(userInfo != null){
            userInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                @Override
                public void gotResult(int i, String s, Bitmap bitmap) {
                    // Result code 0 means the avatar loaded; any other code shows the default
                    // image.
                    if (0 == i) {
                        holder.msg_item_head_icon.setImageBitmap(bitmap);
                    } else {
                        holder.msg_item_head_icon.setImageResource(R.mipmap.qxll_back);
                    }

                }
            });
        }else{
            holder.msg_item_head_icon.setImageResource(R.mipmap.qxll_back);
        }

        int unReadCount = conversationList.get(position).getUnReadMsgCnt();
        // The unread badge is shown only for a positive count, with the number as text; zero hides
        // it.
        if(unReadCount > 0){
            holder.new_group_msg_number.setVisibility(View.VISIBLE);
            holder.new_group_msg_number.setText(""+unReadCount);
        }else{
            holder.new_group_msg_number.setVisibility(View.GONE);
        }
    }

    /**
     * Removes one conversation and animates only that row.
     */
    public void removeItem(int position){
        conversationList.remove(position);
        notifyItemRemoved(position);
    }
    @Override
    public int getItemCount() {
        return conversationList.size();
    }
}
