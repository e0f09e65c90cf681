/*
 * Backs a chat list with one conversation's messages: the list is taken once from the conversation
 * and then only grown by the two add methods. Each row picks a send or receive layout by comparing
 * the sender's user name with the signed-in user's, and shows text for text messages and a short
 * placeholder for images, voice and anything else. Long-presses on the content and taps on the
 * avatar go to listeners the caller supplies.
 */
package com.solrovik.ballstarproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * @describe：单聊消息列表，自己发的靠右、对方发的靠左
 */
public class ChattingListAdapter extends BaseAdapter {
    private static final int TYPE_SEND = 0;
    private static final int TYPE_RECEIVE = 1;
    private Context mContext;
    /**
     * The conversation's own message list, appended to in place and never re-read from the
     * conversation.
     */
    private List<Message> mMsgList;
    private LayoutInflater mInflater;
    private ContentLongClickListener mLongClickListener;
    private SelectTeamInTe newsClick;

    //长按消息内容
    public interface ContentLongClickListener {
        void onContentLongClick(int position, View view);
    }

    public ChattingListAdapter(Context context, Conversation conv, ContentLongClickListener longClickListener) {
        this.mContext = context;
        this.mMsgList = conv.getAllMessage();
        this.mInflater = LayoutInflater.from(context);
        this.mLongClickListener = longClickListener;
    }

    //点击头像：回传对方的用户名（手机号）
    public void OnNewsClickItem(SelectTeamInTe newsClick) {
        this.newsClick = newsClick;
    }

    //收到的新消息
    public void addMsgToList(Message msg) {
        // Appends at the end and redraws, so the newest message is the last row.
        mMsgList.add(msg);
        notifyDataSetChanged();
    }

    //自己刚发出的消息
    public void addMsgFromReceiptToList(Message msg) {
        // Same steps as addMsgToList; both add at the end.
        mMsgList.add(msg);
        notifyDataSetChanged();
    }

    public Message getLastMsg() {
        // null when there are no messages yet.
        return mMsgList.isEmpty() ? null : mMsgList.get(mMsgList.size() - 1);
    }

    @Override
    public int getCount() {
        return mMsgList.size();
    }

    @Override
    public Message getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < mMsgList.size() ? mMsgList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types make the ListView hand back only a row of the same type, which getView
        // relies on because it inflates only when convertView is null.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // If no one is signed in or the sender is unknown, the row uses the receive layout.
        UserInfo me = JMessageClient.getMyInfo();
        UserInfo from = mMsgList.get(position).getFromUser();
        return me != null && from != null && me.getUserName().equals(from.getUserName()) ? TYPE_SEND : TYPE_RECEIVE;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(getItemViewType(position) == TYPE_SEND
                    ? R.layout.chat_item_send : R.layout.chat_item_receive, parent, false);
            holder = new ViewHolder();
            holder.headIcon = (ImageView) convertView.findViewById(R.id.jmui_avatar_iv);
            holder.displayName = (TextView) convertView.findViewById(R.id.jmui_display_name_tv);
            holder.txtContent = (TextView) convertView.findViewById(R.id.jmui_msg_content);
            holder.msgTime = (TextView) convertView.findViewById(R.id.jmui_send_time_txt);
            // The holder is stored on the row so recycled rows skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Message msg = mMsgList.get(position);
        final UserInfo from = msg.getFromUser();
        // The creation time is in milliseconds and is shown as year-month-day hour:minute.
        holder.msgTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(msg.getCreateTime())));
        // No sender gives a blank name; a null or empty nickname falls back to the user name.
        holder.displayName.setText(from == null ? "" : from.getNickname() == null || from.getNickname().isEmpty() ? from.getUserName() : from.getNickname());
        if (msg.getContentType() == ContentType.text) {
            holder.txtContent.setText(((TextContent) msg.getContent()).getText());
        } else if (msg.getContentType() == ContentType.image) {
            holder.txtContent.setText("[图片]");
        } else if (msg.getContentType() == ContentType.voice) {
            holder.txtContent.setText("[语音]");
        } else {
            holder.txtContent.setText("[消息]");
        }
        // Listeners are replaced on every bind so a recycled row reports its current position.
        holder.txtContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mLongClickListener != null) {
                    mLongClickListener.onContentLongClick(position, view);
                }
                // Returning true consumes the long-press even when no listener is set.
                return true;
            }
        });
        holder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A message with no sender produces no callback.
                if (newsClick != null && from != null) {
                    newsClick.OnItemClick(position, from.getUserName());
                }
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        ImageView headIcon;
        TextView displayName;
        TextView txtContent;
        TextView msgTime;
    }
}
