package com.solrovik.ballstarproject.view;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import com.solrovik.ballstarproject.adapter.MenuRadioAdapter;
import com.solrovik.ballstarproject.callback.ScreenMenuCallBack;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * Right-side slide-in menu. Sets up its radio lists, stores the selected item text
 * by type, and holds the menu callbacks.
 */
public class RightSideslipLay extends RelativeLayout implements View.OnClickListener, View.OnTouchListener, WeakReferenceHandler.OnReceiveMessageListener {
    public CloseMenuCallBack menuCallBack;

    private MenuRadioAdapter menuRadioAdaptertwo;

    public ScreenMenuCallBack screenCallBack;

    /**
     * An empty string means nothing has been chosen yet in that list.
     */
    String jieshoutwo = "";
    String jieshifou = "";
    public String tqjl = "";
    public String zysq = "";
    public String ztwz = "";
    public String zmsz = "";
    public String zdfs = "";

    public void initDateTwo(RecyclerView recyclerView, String[] mMessages, int typeid) {
        CustomGridLayoutManager mLayoutManager = new CustomGridLayoutManager(getContext(), 3);
        // The grid has three columns and does not scroll on its own.
        mLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        List<String> mMessageList = new ArrayList<>();
        // A null array throws here. An empty one gives an empty grid.
        for (int i = 0; i < mMessages.length; i++) {
            mMessageList.add(mMessages[i]);
        }
        // Each call replaces this field, so it holds only the last list's adapter. Earlier lists
        // keep working, because each listener keeps its own typeid.
        menuRadioAdaptertwo = new MenuRadioAdapter(getContext(), mMessageList);
        recyclerView.setAdapter(menuRadioAdaptertwo);

        // Store the chosen item text in the field that matches the list type
        menuRadioAdaptertwo.setOnItemClickListener(new MenuRadioAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, StringBuffer mChoiceItem) {
                // Only types 1–4 and 7–9 store a value; a click in a list of any other type is
                // ignored.
                if (typeid == 1) {
                    jieshoutwo = mChoiceItem.toString();

                } else if (typeid == 2) {
                    jieshifou = mChoiceItem.toString();
                } else if (typeid == 3) {
                    tqjl = mChoiceItem.toString();

                } else if (typeid == 4) {
                    zysq = mChoiceItem.toString();

                } else if (typeid == 7) {
                    ztwz = mChoiceItem.toString();

                } else if (typeid == 8) {
                    zmsz = mChoiceItem.toString();

                } else if (typeid == 9) {
                    zdfs = mChoiceItem.toString();
                }


            }
        });

    }


    public void setCloseMenuCallBack(CloseMenuCallBack callBack) {
        this.menuCallBack = callBack;
    }

    public void setScreenMenuCallBack(ScreenMenuCallBack callBack) {
        this.screenCallBack = callBack;
    }

    public interface CloseMenuCallBack {
        void setupCloseMean();
    }

    public SelectTeamInTe screen_cz;

    public void setCZ(SelectTeamInTe select_team) {
        this.screen_cz = select_team;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so it still reaches other handlers.
        return false;
    }

}
