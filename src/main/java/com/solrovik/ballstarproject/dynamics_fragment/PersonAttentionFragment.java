/*
 * Shows a vertical list of DynamicEntity items fetched over the network. onCreateView inflates the
 * layout, binds attention_recy, wraps this fragment in a HandlerHolder and passes that holder to
 * OkhttpHttpClient.QueryDTXQ. The reply comes back through handlerMessage as a message with what 1
 * and a list in obj. handlerMessage then installs a layout manager and a HighlightsAdpater.
 * onDestroyView clears the bindings and the holder's queue, so each request is tied to the life of
 * one view.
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

/**
 * The Context constructor is flagged because the framework re-creates fragments through the
 * no-argument constructor, which leaves context unset.
 */
@SuppressLint("ValidFragment")
public class PersonAttentionFragment extends Fragment implements WeakReferenceHandler.OnReceiveMessageListener {
    Context context;
    WeakReferenceHandler.HandlerHolder handler;
    public List<DynamicEntity> entities;
    Unbinder unbinder;
    public ToastUtils toastUtils;
    @BindView(R.id.attention_recy)
    RecyclerView attention_recy;

    public PersonAttentionFragment() {
    }

    @SuppressLint("ValidFragment")
    public PersonAttentionFragment(Context context) {
        this.context = context;
    }

    @Override
    public void handlerMessage(Message msg) {
        // The field is null before binding and after unbind, so a reply arriving then is dropped.
        if (attention_recy == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                List<DynamicEntity> dynamicEntities = (List<DynamicEntity>) msg.obj;
                // An empty list leaves any earlier adapter in place, while a non-empty one
                // replaces both the layout manager and the adapter.
                if (dynamicEntities.size() > 0) {
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    attention_recy.setHasFixedSize(true);
                    attention_recy.setLayoutManager(manager);
                    attention_recy.setAdapter(new HighlightsAdpater(getActivity(),dynamicEntities));
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.personattention_frag, null);
        unbinder = ButterKnife.bind(this, mView);
        toastUtils = new ToastUtils(getContext());
        handler = new WeakReferenceHandler.HandlerHolder(this);
        // Runs on every view creation, so coming back to this fragment fetches the list again.
        OkhttpHttpClient.QueryDTXQ(toastUtils, getContext(), handler, 0, 3);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Dropping queued messages keeps an already queued result from reaching handlerMessage after
        // unbind has nulled attention_recy.
        handler.removeCallbacksAndMessages(null);
    }
}
