/*
 * Shows a vertical list of DynamicEntity items in team_attention_recy. It follows the same
 * request-and-reply path as the person list, but with a different layout and a last QueryDTXQ
 * argument of 2. onCreateView binds the view, creates a HandlerHolder around this fragment and
 * starts QueryDTXQ. handlerMessage receives what 1 with a list and sets a layout manager and a
 * HighlightsAdpater. onDestroyView unbinds and empties the holder's queue.
 */
package com.solrovik.ballstarproject.dynamics_fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.HighlightsAdpater;
import com.solrovik.ballstarproject.entity.DynamicEntity;
import com.solrovik.ballstarproject.utils.OkhttpHttpClient;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

import java.util.List;

@SuppressLint("ValidFragment")
public class TeamAttentionFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    Context context;
    WeakReferenceHandler.HandlerHolder handler;
    public List<DynamicEntity> entities;
    public ToastUtils toastUtils;
    @BindView(R.id.team_attention_recy)
    RecyclerView team_attention_recy;
    Unbinder unbinder;

    public TeamAttentionFragment() {
    }

    @SuppressLint("ValidFragment")
    public TeamAttentionFragment(Context context) {
        this.context = context;
    }

    @Override
    public void handlerMessage(Message msg) {
        // The field is null outside the bound period, so a reply that lands before binding or
        // after unbind is ignored.
        if (team_attention_recy == null) {
            return;
        }
        // Only what 1 is handled; any other code falls through the switch without effect.
        switch (msg.what) {
            case 1:
                List<DynamicEntity> dynamicEntities = (List<DynamicEntity>) msg.obj;
                // An empty list keeps the previous adapter, while each non-empty reply swaps in a
                // fresh layout manager and adapter.
                if (dynamicEntities.size() > 0) {
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    team_attention_recy.setHasFixedSize(true);
                    team_attention_recy.setLayoutManager(manager);
                    team_attention_recy.setAdapter(new HighlightsAdpater(getActivity(),dynamicEntities));
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates from the constructor's context, or the inflater's when none was given. With a
        // null parent, the container's layout params are not applied.
        View mView = LayoutInflater.from(context != null ? context : inflater.getContext()).inflate(R.layout.teamattention_frag, null);
        // Binding happens before the request is started, and the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        handler = new WeakReferenceHandler.HandlerHolder(this);
        OkhttpHttpClient.QueryDTXQ(toastUtils, getContext(), handler, 0, 2);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls team_attention_recy, and clearing the queue drops replies already posted
        // but not yet handled.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
    }
}
