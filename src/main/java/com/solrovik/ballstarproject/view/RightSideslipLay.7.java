package com.solrovik.ballstarproject.view;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.adapter.MenuRadioAdapter;
import com.solrovik.ballstarproject.config.AppConstants;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;
import com.solrovik.ballstarproject.utils.webview.CourtOkHttp;
import java.util.ArrayList;
import java.util.List;

/**
 * Right-hand slide-out filter panel. Its content is chosen by role_id when inflateView runs, and
 * it receives the region query results through the WeakReferenceHandler listener.
 */
public class RightSideslipLay extends RelativeLayout implements View.OnClickListener,View.OnTouchListener,
    WeakReferenceHandler.OnReceiveMessageListener{
  RadioGroup isexperience_group, player_group, sponobject_group, spontype_group, zmjl_jlsf_radiogroup,qc_player_group,yz_time_radiogro;
  private Button resetBrand;
  private Button okBrand;
  public View view;

  public Context context;

  public ToastUtils toastUtils;
  MenuRadioAdapter menuRadioAdapter;

  public EditText qy_age_da;
  public EditText qy_age_xiao;

  public EditText jl_start_age;
  public EditText jl_stop_age;

  public EditText cprs_edit;
  public EditText sicial_start_edit;
  public EditText sicial_stop_edit;
  EditText lala_start_edit;
  EditText lala_stop_edit;

  EditText spell_start_edit;
  EditText spell_stop_edit;

  EditText qc_startprice;
  EditText qc_stopprice;

  public RecyclerView sideslip_recycle_two;
  public RecyclerView sideslip_recycle;
  public RadioButton qiu_radiono;
  public RadioButton qiu_radioyes;
  public Button btn_sheng,btn_shi,btn_xian;
  public View ll_sheng,ll_shi,ll_xian;
  /**
   * Holds the selected sponsorship amount or amounts from the role 6 grid, as the string the
   * adapter passes back.
   */
  String grassland = "";
  /**
   * Chooses which filter layout inflateView builds. Values 1–22 each have their own branch.
   */
  public int role_id; // 角色ID

  /**
   * Region ids for the picker. 0 means "not selected" and blocks the next level's query, so any
   * real id stored here must be non-zero.
   */
  int shengID=0,shiID=0;

  WeakReferenceHandler.HandlerHolder hand ;
  /**
   * Builds the panel for the current role_id, so context and role_id must be set before this is
   * called. Each branch inflates one layout and looks up its views. Every layout used here must
   * contain fram_ok_but, fram_reset_but and the sheng/shi/xian views, because those ids are looked
   * up without checks. With a role_id outside 1–22 no branch runs, so view and okBrand stay null
   * and the listener call at the end throws a NullPointerException.
   */
  public void inflateView() {
    // The handler receives the results of the province, city and county queries sent from the
    // picker listeners. It must exist before any of those views can be clicked, which is why it is
    // created first.
    hand =new WeakReferenceHandler.HandlerHolder(this);
    // Needs context, which must be assigned before inflateView runs. The picker listeners use this
    // instance for their no-network message.
    toastUtils= new ToastUtils(context);
    if (role_id == 1) {//球员
      spDate();
      // With this panel passed as root, View.inflate attaches the layout to the panel and returns
      // the panel itself, so view is this RelativeLayout and findViewById searches everything
      // added to it.
      view= View.inflate(context, R.layout.include_right_qiuyuan_layout, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      Log.i("----------okbrand", "" + okBrand.getText().toString().trim());
      qy_age_da = (EditText) view.findViewById(R.id.qy_age_da);
      qy_age_xiao = (EditText) view.findViewById(R.id.qy_age_xiao);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);//重置
      player_group = (RadioGroup) view.findViewById(R.id.qc_player_group);
      resetBrand.setOnClickListener(mOnClickListener);
      qiu_radiono = (RadioButton) view.findViewById(R.id.qiu_radiono);
      qiu_radioyes = (RadioButton) view.findViewById(R.id.qiu_radioyes);

    } else if (role_id == 2) {
      cpDate();
      view = View.inflate(getContext(), R.layout.include_right_caipan_layout, this);
      qy_age_da = (EditText) view.findViewById(R.id.qy_age_da);
      qy_age_xiao = (EditText) view.findViewById(R.id.qy_age_xiao);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
    } else if (role_id == 3) {
      jlDate();
      view = View.inflate(context, R.layout.include_right_jiaolian_layout, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      jl_start_age = (EditText) view.findViewById(R.id.jl_start_age);
      jl_stop_age = (EditText) view.findViewById(R.id.jl_stop_age);
      resetBrand.setOnClickListener(mOnClickListener);
    } else if (role_id == 4) {
      qcglDate();
      view = View.inflate(context, R.layout.include_right_admin_layout, this);
      qc_startprice = (EditText) view.findViewById(R.id.qc_startprice); //起步价
      qc_stopprice = (EditText) view.findViewById(R.id.qc_stopprice);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
    } else if (role_id == 5) {
      sysDate();
      view = View.inflate(context, R.layout.include_right_sheying_layout, this);

      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      String[] psnr_title = getResources().getStringArray(R.array.photographic_psnr); //摄影服务内容

    } else if (role_id == 6) {
      view = View.inflate(context, R.layout.include_right_zanzu_layout, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      spontype_group = (RadioGroup) view.findViewById(R.id.spontype_group);
      sponobject_group = (RadioGroup) view.findViewById(R.id.sponobject_group);

      //赞助转让 球队类型
      RecyclerView zanzu_recycle_switch = (RecyclerView) view.findViewById(R.id.zanzu_recycle_switch);
      String[] type_array = getResources().getStringArray(R.array.Sponsoring_team_types);//赞助的球队类型

      //赞助转让 赞助比赛
      RecyclerView zanzu_recycle_for = (RecyclerView) view.findViewById(R.id.zanzu_recycle_for);
      String[] For_array = getResources().getStringArray(R.array.sponsorship_competitions);

      //赞助转让 赞助费用
      RecyclerView moneyRecy = (RecyclerView) view.findViewById(R.id.money_Recy);
      String[] moneyArray = getResources().getStringArray(R.array.sponsorship_money);
      // Three columns, so the sponsorship amounts wrap row by row. For example, 7 entries give
      // rows of 3, 3 and 1.
      moneyRecy.setLayoutManager(new GridLayoutManager(getContext(), 3));
      List<String> moneyList = new ArrayList<>();
      for (int i = 0; i < moneyArray.length; i++) {
        moneyList.add(moneyArray[i]);
      }
      menuRadioAdapter = new MenuRadioAdapter(getContext(), moneyList);
      moneyRecy.setAdapter(menuRadioAdapter);
      menuRadioAdapter.setOnItemClickListener(new MenuRadioAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, StringBuffer choiceMap) {
          // Replaced with the adapter's current selection string on every item click. Before the
          // first click grassland keeps its initial empty value.
          grassland = "";
          grassland = choiceMap.toString();

        }
      });


    } else if (role_id == 7) {
      qmSQDate();
      view = View.inflate(context, R.layout.include_right_laladui_layout, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
    } else if (role_id == 8) {//寻找赛事
      // The only branch besides role 6 that fills a RecyclerView here: the field list goes to
      // sideslip_recycle_two.
      view = View.inflate(getContext(), R.layout.include_right_sideslip_layout, this);
      isexperience_group = (RadioGroup) view.findViewById(R.id.isexperience_group);

      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      sideslip_recycle = (RecyclerView) view.findViewById(R.id.sideslip_recycle);
      sideslip_recycle_two = (RecyclerView) view.findViewById(R.id.sideslip_recycle_two);
      resetBrand.setOnClickListener(mOnClickListener);

      String[] charge_array = getResources().getStringArray(R.array.charge_service);//比赛收费
      String[] role_array = getResources().getStringArray(R.array.sidesliplay_field);//比赛领域
      initDateTwo(sideslip_recycle_two, role_array, 1);
    } else if (role_id == 9) {//约战球队
      yzDate();
      // The match-challenge layout also keeps a time RadioGroup, yz_time_radiogro, for this role.
      view = View.inflate(getContext(), R.layout.aboutball_layout, this);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      yz_time_radiogro = (RadioGroup) view.findViewById(R.id.yz_time_radiogro);
    } else if (role_id == 10) {
      zmqyDate();
      view = View.inflate(getContext(), R.layout.recruiting_sides, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
    } else if (role_id == 11) {//寻找球队
      xzqdDate();
      view = View.inflate(getContext(), R.layout.lookfor_sides, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
    } else if (role_id == 12) {//寻找急救
      jhDate();
      view = View.inflate(getContext(), R.layout.firefighting_item, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      RecyclerView fir_layout_jhwz = (RecyclerView) view.findViewById(R.id.fire_jhwz_recy);
      String[] excel_at_positionArray = getResources().getStringArray(R.array.excel_at_position);
      RecyclerView fir_layout_recy = (RecyclerView) view.findViewById(R.id.fire_hdlb_recy);
      String[] jh_sz = getResources().getStringArray(R.array.jh_sz);
      initDateTwo(fir_layout_recy, jh_sz, 1);
    } else if (role_id == 13) {
      zmjlDate();
      view = View.inflate(getContext(), R.layout.find_umpire_item, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      // The coach-status RadioGroup exists only in the role 13 layout, so the field stays null for
      // every other role.
      zmjl_jlsf_radiogroup = (RadioGroup) view.findViewById(R.id.zmjl_jlsf_radiogroup);
      resetBrand.setOnClickListener(mOnClickListener);
    } else if (role_id == 14) {
      zcpDate();
      view = View.inflate(getContext(), R.layout.find_cp_item, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      // cprs_edit is looked up only for role 14. Code that reads it for any other role gets null.
      cprs_edit = (EditText) view.findViewById(R.id.cprs_edit);
      resetBrand.setOnClickListener(mOnClickListener);
      RecyclerView cp_layout_recy = (RecyclerView) view.findViewById(R.id.cp_hdlb_recy);
      String[] photographic_equipment = getResources().getStringArray(R.array.photographic_equipment);
      RecyclerView cp_layout_recy_one = (RecyclerView) view.findViewById(R.id.cp_bslx_recy);
      String[] find_umpire_array = getResources().getStringArray(R.array.find_umpire);
      initDateTwo(cp_layout_recy_one, find_umpire_array, 1);
    } else if (role_id == 15) {//寻找摄影
      zsxDate();
      view = View.inflate(getContext(), R.layout.find_videography, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      RecyclerView rv_psjfwvnr = (RecyclerView) view.findViewById(R.id.psjfwnr_recy);
      String[] psnr_title_array = getResources().getStringArray(R.array.psnr_title);
    } else if (role_id == 16) {//寻找赞助
      lzzDate();
      view = View.inflate(getContext(), R.layout.find_sponsorship, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      RecyclerView zzdx_recy = (RecyclerView) view.findViewById(R.id.zzdx_recy);
      String[] Sponsor_object = getResources().getStringArray(R.array.Sponsor_object);
      RecyclerView zzfy_recy = (RecyclerView) view.findViewById(R.id.zzfy_recy);
      String[] zzfy_sz = getResources().getStringArray(R.array.sponsorship_money);
      initDateTwo(zzfy_recy, zzfy_sz, 1);
    } else if (role_id == 17) {//寻找拼场
      view = View.inflate(getContext(), R.layout.find_spell, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      spell_start_edit = (EditText) view.findViewById(R.id.spell_start_edit);
      spell_stop_edit = (EditText) view.findViewById(R.id.spell_stop_edit);
      RecyclerView hdlb_recy = (RecyclerView) view.findViewById(R.id.hdlb_recy);
      String[] photographic_equipment = getResources().getStringArray(R.array.photographic_equipment);
    } else if (role_id == 18) {//查找拉拉队
      view = View.inflate(getContext(), R.layout.find_lala_layout, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      lala_start_edit = (EditText) view.findViewById(R.id.lala_start_edit);
      lala_stop_edit = (EditText) view.findViewById(R.id.lala_stop_edit);
      RecyclerView lldyyt_recy = (RecyclerView) view.findViewById(R.id.lldyyt_recy);
      String[] zh_lala = getResources().getStringArray(R.array.zh_lala);
    } else if (role_id == 19) {//查找社会球员
      // Roles 19, 20 and 21 share the find_social_player layout and the same view ids. They differ
      // only in the argument passed to qdDate: 1, 2 or 3.
      qdDate(1);
      qdZtszDate();
      qdspDate();
      qdsqzDate();
      view = View.inflate(getContext(), R.layout.find_social_player, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      sicial_start_edit = (EditText) view.findViewById(R.id.sicial_start_edit);
      sicial_stop_edit = (EditText) view.findViewById(R.id.sicial_stop_edit);
    } else if (role_id == 20) {
      qdDate(2);
      qdZtszDate();
      qdspDate();
      qdsqzDate();
      view = View.inflate(getContext(), R.layout.find_social_player, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      sicial_start_edit = (EditText) view.findViewById(R.id.sicial_start_edit);
      sicial_stop_edit = (EditText) view.findViewById(R.id.sicial_stop_edit);
    } else if (role_id == 21) {
      qdDate(3);
      qdZtszDate();
      qdspDate();
      qdsqzDate();
      view = View.inflate(getContext(), R.layout.find_social_player, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
      sicial_start_edit = (EditText) view.findViewById(R.id.sicial_start_edit);
      sicial_stop_edit = (EditText) view.findViewById(R.id.sicial_stop_edit);
    } else if (role_id == 22) {//组织散场
      scatterData();
      view = View.inflate(getContext(), R.layout.item_scatter, this);
      okBrand = (Button) view.findViewById(R.id.fram_ok_but);
      resetBrand = (Button) view.findViewById(R.id.fram_reset_but);
      resetBrand.setOnClickListener(mOnClickListener);
    }
    // This range covers every branch above, so all 22 layouts get the same province, city and
    // county picker. Each level has a button and a surrounding row, and both start the same query.
    if (role_id >=1&&role_id<=22) {
      btn_sheng = (Button) view.findViewById(R.id.btn_sheng);
      ll_sheng = view.findViewById(R.id.ll_sheng);
      btn_sheng.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // The network check runs before each request. When offline, only a toast is shown and no
          // request is made.
          if (NetworkConnectedUtils.isNetworkConnected(context)){
            CourtOkHttp.QuerySheng(context,toastUtils,hand);//查询省
          }else{
            toastUtils.Toast("无网络连接");
          }

        }
      });
      // The whole province row opens the same query as its button, so a tap anywhere on the row
      // works.
      ll_sheng.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (NetworkConnectedUtils.isNetworkConnected(context)){
            CourtOkHttp.QuerySheng(context,toastUtils,hand);//查询省
          }else{
            toastUtils.Toast("无网络连接");
          }

        }
      });

      btn_shi = (Button) view.findViewById(R.id.btn_shi);
      ll_shi = view.findViewById(R.id.ll_shi);
      ll_shi.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (NetworkConnectedUtils.isNetworkConnected(context)){
            // A shengID of 0 means no province has been chosen yet. The city query is keyed by the
            // province id, so it is not sent until a province is picked.
            if (shengID==0){
              ToastUtils.showShort(context,"请选择省");
            }else {
              CourtOkHttp.QueryShi(shengID, context,toastUtils,hand);//查询市
            }
          }else{
            toastUtils.Toast("无网络连接");
          }

        }
      });
      btn_shi.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (NetworkConnectedUtils.isNetworkConnected(context)){
            if (shengID==0){
              ToastUtils.showShort(context,"请选择省");
            }else {
              CourtOkHttp.QueryShi(shengID, context,toastUtils,hand);//查询市
            }
          }else{
            toastUtils.Toast("无网络连接");
          }

        }
      });

      btn_xian = (Button) view.findViewById(R.id.btn_xian);
      ll_xian = view.findViewById(R.id.ll_xian);
      btn_xian.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (NetworkConnectedUtils.isNetworkConnected(context)) {
            // A shiID of 0 means no city has been chosen, so the county query waits until a city
            // is picked, as the city query waits for a province.
            if (shiID==0){
              ToastUtils.showShort(context,"请选择市");
            }else {
              CourtOkHttp.QueryXian(shiID, context,toastUtils,hand);//查询县
            }
          }else{
            // The county picker shows its offline message through the static helper, while the
            // province and city pickers use the toastUtils instance.
            ToastUtils.showShort(context,"无网络连接");
          }
        }
      });
      ll_xian.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (NetworkConnectedUtils.isNetworkConnected(context)) {
            if (shiID==0){
              ToastUtils.showShort(context,"请选择市");
            }else {
              CourtOkHttp.QueryXian(shiID, context,toastUtils,hand);//查询县
            }
          }else{
            ToastUtils.showShort(context,"无网络连接");
          }
        }
      });


    }
    // Set after the branches because every branch from 1 to 22 assigns okBrand. OK and reset share
    // mOnClickListener, so that listener has to tell the two buttons apart by the clicked view.
    okBrand.setOnClickListener(mOnClickListener);
  }


  public void setSheng(Button tv){
    String province = AppConstants.getCityName(context);
    province.equals("");
  }


}
