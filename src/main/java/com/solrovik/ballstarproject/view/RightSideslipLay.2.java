package com.solrovik.ballstarproject.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.callback.ScreenMenuCallBack;
import com.solrovik.ballstarproject.callback.SelectTeamInTe;
import com.solrovik.ballstarproject.entity.ScreenEntity;
import com.solrovik.ballstarproject.utils.OnClickListenerWrapper;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

/*
 * Side panel for screening lists. The confirm button builds a screening entity from the
 * panel's inputs and passes it to the screen callback; the reset button resets the panel.
 */
public class RightSideslipLay extends RelativeLayout implements
        View.OnClickListener, View.OnTouchListener,
        WeakReferenceHandler.OnReceiveMessageListener {

    public View view;
    public Context context;
    public ScreenMenuCallBack screenCallBack;
    public CloseMenuCallBack menuCallBack;
    public SelectTeamInTe screen_cz;
    /**
     * These strings start as "", and every branch reads "" as not chosen. What each one means
     * depends on role_id. For example, jieshouname goes out through setCaiPanNXMC for role 2 and
     * through setZhiJiaoNXMC for role 3.
     */
    public String jieshouname = "";
    String jieshoutwo = "";
    String jieshifou = "";
    EditText qc_startprice;
    EditText qc_stopprice;
    public Button xian_include;
    String nvsf = "";
    String grassland = "";
    String qylx_name = "";
    String name = "";
    public String tqjl = "";
    public String ztwz = "";
    public String zmsz = "";
    public String qdlx_name = "";
    public String zdfs = "";
    public String sys_psnr = "";
    public String qy_zysq = "";
    public String qm_zysq = "";
    public String team_sq = "";
    public EditText qy_age_da;
    public EditText qy_age_xiao;
    public EditText jl_start_age;
    public EditText jl_stop_age;
    public EditText sicial_start_edit;
    public EditText sicial_stop_edit;
    RadioGroup yz_time_radiogro;
    RadioGroup zmjl_jlsf_radiogroup;
    /**
     * Zero is the unset value for each region level. Confirm sends only the most specific non-zero
     * level.
     */
    int shengID = 0, shiID = 0, xianID = 0;

    /**
     * This selects the branch used on confirm. A value with no branch, such as 6 or 8, still
     * closes the menu but sends nothing. Reset does nothing while role_id is 0 or below.
     */
    public int role_id;
    /**
     * Only the confirm and reset buttons are handled. Any other view ID falls through the switch
     * and does nothing.
     */
    public OnClickListenerWrapper mOnClickListener = new OnClickListenerWrapper() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.fram_ok_but:
                    try {
                        // The menu is closed before any input is checked. Confirming with nothing
                        // selected still closes the panel but sends no entity, and an exception
                        // thrown further down also leaves the panel closed.
                        menuCallBack.setupCloseMean();
                        ScreenEntity entity1 = new ScreenEntity();
                        // Each role only reports when at least one filter is set; the region sent is the most specific one chosen
                        if (role_id == 1) {//球员
                            // qy_age_da feeds the start value and qy_age_xiao the stop value. No
                            // ordering between them is checked, so a start above the stop is
                            // passed on as typed.
                            String startprice = qy_age_da.getText().toString();
                            String stopprice = qy_age_xiao.getText().toString();
                            // Every selection string starts as "", which marks it as not chosen.
                            // If any of them held null, calling equals on it would throw and
                            // control would jump to the catch below.
                            if (!startprice.equals("") || !stopprice.equals("") || !jieshoutwo.equals("") || !jieshouname.equals("") || !jieshifou.equals("") || !nvsf.equals("") || xianID != 0 || shiID != 0 || shengID != 0 || !tqjl.equals("") || !qy_zysq.equals("")) {
                                Log.i("---wtq", jieshouname + qy_zysq);
                                entity1.setQiuYuanLB(jieshouname);
                                entity1.setQiuYuanTQWZ(jieshoutwo);
                                entity1.setXingBie(jieshifou);
                                entity1.setDsqk(nvsf);
                                entity1.setTypeid(1);
                                entity1.setQiuYuanJLMC(tqjl);
                                entity1.setQiuYuanSQMC(qy_zysq);
                                // Only the most specific region level is sent. With shengID 5,
                                // shiID 0 and xianID 12, the entity gets only qy_xian 12. With
                                // xianID 0, shiID 7 and shengID 5, it gets only qy_shi 7. If all
                                // three are zero, no region is set. Every branch below repeats
                                // this precedence.
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }

                                // An empty box leaves that bound unset on the entity rather than
                                // sending zero. Each bound is optional on its own.
                                if (!startprice.equals("")) {
                                    entity1.setStart_price(Integer.parseInt(startprice));
                                }
                                if (!stopprice.equals("")) {
                                    entity1.setStop_price(Integer.parseInt(stopprice));
                                }

                                screenCallBack.ScreenCloseMean(entity1);
                            }
                        } else if (role_id == 2) {//裁判
                            String stopprice = qy_age_xiao.getText().toString();
                            String startprice = qy_age_da.getText().toString();
                            // For this role the test covers the two age boxes, jieshouname,
                            // jieshoutwo and the region. Other selection strings are ignored even
                            // if they are set.
                            if (!startprice.equals("") || !stopprice.equals("") || !jieshoutwo.equals("") || !jieshouname.equals("") || xianID != 0 || shiID != 0 || shengID != 0) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setCaiPanNXMC(jieshouname);
                                entity1.setCaiPanDJMC(jieshoutwo);
                                entity1.setTypeid(2);
                                if (!startprice.equals("")) {
                                    entity1.setStart_price(Integer.parseInt(startprice));
                                }
                                if (!stopprice.equals("")) {
                                    entity1.setStop_price(Integer.parseInt(stopprice));
                                }
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                        } else if (role_id == 3) {//教练
                            // A non-empty value in either coach age box counts as a filter, even
                            // if no other choice is made.
                            if (!jieshouname.equals("") || !jieshoutwo.equals("") || xianID != 0 || shiID != 0 || shengID != 0 || !jl_start_age.getText().toString().equals("") || !jl_stop_age.getText().toString().equals("")) {
                                Log.i("-------------role_id=3", "执教年限" + jieshouname + "--教练等级" + jieshoutwo + "=-");
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                // Each age bound is optional. An empty box leaves it unset, and a
                                // non-numeric one throws into the catch below.
                                if (!jl_start_age.getText().toString().equals("")) {
                                    entity1.setJl_start_age(Integer.parseInt(jl_start_age.getText().toString()));
                                }
                                if (!jl_stop_age.getText().toString().equals("")) {
                                    entity1.setJl_stop_age(Integer.parseInt(jl_stop_age.getText().toString()));

                                }
                                entity1.setZhiJiaoNXMC(jieshouname);
                                entity1.setJiaoLianDJMC(jieshoutwo);
                                entity1.setTypeid(3);

                                screenCallBack.ScreenCloseMean(entity1);
                            }
                        } else if (role_id == 4) {//草场
                            // Only this branch trims the price text. Here, surrounding spaces are
                            // removed before the empty test and before parsing, while the other
                            // branches parse the text as typed.
                            String startprice = qc_startprice.getText().toString().trim();
                            String stopprice = qc_stopprice.getText().toString().trim();
                            // The price boxes here are qc_startprice and qc_stopprice, not the age
                            // boxes used by roles 1 and 2. Their values go to the separate qc
                            // price fields.
                            if (!jieshouname.equals("") || !(xianID == 0) || !(shiID == 0) || !(shengID == 0) || !grassland.equals("") || !jieshifou.equals("") || !nvsf.equals("") || !startprice.equals("") || !stopprice.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                // name is written into the entity but is not part of the test
                                // above. A value in name alone therefore never causes a send.
                                entity1.setShiHeSZMC(name);
                                entity1.setShiNeiSWMC(jieshifou);
                                entity1.setYouWuDGMC(nvsf);
                                entity1.setCaoChangLXMC(grassland);
                                if (!startprice.equals("")) {
                                    entity1.setQc_start_price(Integer.parseInt(startprice));
                                }
                                if (!stopprice.equals("")) {
                                    entity1.setQc_stop_price(Integer.parseInt(stopprice));
                                }
                                entity1.setTypeid(4);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                        } else if (role_id == 5) {//摄影
                            // For this role the test covers jieshifou, nvsf, sys_psnr and the
                            // region, and all three strings are copied into the entity.
                            if (!jieshifou.equals("") || xianID != 0 || shiID != 0 || shengID != 0 || !nvsf.equals("") || !sys_psnr.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setPaiSheZTMC(jieshifou);
                                entity1.setSheYingDQMC(nvsf);
                                entity1.setPaiSheNRMC(sys_psnr);
                                entity1.setTypeid(5);

                                screenCallBack.ScreenCloseMean(entity1);
                            }
                        } else if (role_id == 7) {
                            // Every selection string in this test is also written into the entity,
                            // so the test and the sent fields match.
                            if (!jieshifou.equals("") || xianID != 0 || shiID != 0 || shengID != 0 || !nvsf.equals("") || !jieshoutwo.equals("") || !jieshouname.equals("") || !grassland.equals("") || !qm_zysq.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setQm_zysq(qm_zysq);
                                entity1.setDanShenQKMC(nvsf);
                                entity1.setShiFouXQP(jieshoutwo);
                                entity1.setShiFouMZC(jieshouname);
                                entity1.setShiFouJCQXCKQ(grassland);
                                entity1.setQm_xingBieMC(jieshifou);
                                entity1.setTypeid(7);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                        } else if (role_id == 9) {//约球
                            String s = "";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, so rb can
                            // be null. In that case s stays empty and does not count as a filter.
                            RadioButton rb = (RadioButton) findViewById(yz_time_radiogro.getCheckedRadioButtonId());
                            if (rb != null && rb.isChecked()) {
                                s = rb.getText().toString();
                            }
                            if (!s.equals("") || (xianID != 0) || !(shiID == 0) || !(shengID == 0) || !jieshouname.equals("") || !jieshoutwo.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                // The label text of the checked button is sent as the value, so
                                // changing that text changes what the filter carries.
                                entity1.setYz_time_name(s);
                                entity1.setBenDuiSP(jieshoutwo);
                                entity1.setHuoDongLBMC(jieshouname);
                                entity1.setTypeid(9);

                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------约球", jieshouname);
                        } else if (role_id == 10) {//招募
                            Log.i("-----------zhaomu", String.valueOf(role_id));
                            // jieshouname counts toward this test but is never written into the
                            // entity. If it is the only thing set, the entity carries typeid 10
                            // plus whatever else is unset.
                            if (!zdfs.equals("") || xianID != 0 || shiID != 0 || shengID != 0 || !qdlx_name.equals("") || !ztwz.equals("") || !zmsz.equals("") || !jieshouname.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setZuDuiFS(zdfs);
                                entity1.setQiuDuiLX(qdlx_name);
                                entity1.setZmdy_huoDongLB(zmsz);
                                entity1.setZhaoMuQYWZ(ztwz);
                                entity1.setTypeid(10);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                        } else if (role_id == 11) {//寻找球队
                            // qylx_name counts here and is sent through setXzqd_qylx. jieshouname
                            // and jieshoutwo fill the two other xzqd fields.
                            if (!(xianID == 0) || !(shiID == 0) || !(shengID == 0) || !jieshouname.equals("") || !jieshoutwo.equals("") || !qylx_name.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setXzqd_qylx(qylx_name);
                                entity1.setXzqd_qiuYuanTQWZ(jieshouname);
                                entity1.setXzqd_huoDongLBMC(jieshoutwo);
                                entity1.setTypeid(11);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------寻找球队", jieshouname);
                        } else if (role_id == 12) {//救火
                            if (!jieshouname.equals("") || !jieshoutwo.equals("") || !(xianID == 0) || !(shiID == 0) || !(shengID == 0)) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setJh_jiuHuoWZ(jieshoutwo);
                                entity1.setJh_huoDongLB(jieshouname);
                                entity1.setTypeid(12);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------救火", jieshouname + "--" + jieshoutwo);
                        } else if (role_id == 13) {//招募教练
                            String s = "";
                            RadioButton rb = (RadioButton) findViewById(zmjl_jlsf_radiogroup.getCheckedRadioButtonId());
                            if (rb != null && rb.isChecked()) {
                                s = rb.getText().toString();
                            }
                            // This uses the same radio handling as role 9, but on
                            // zmjl_jlsf_radiogroup. The checked button's text goes out through
                            // setZmjl_quanZhiJZ.
                            if (!s.equals("") || !(xianID == 0) || !(shiID == 0) || !(shengID == 0) || !jieshouname.equals("") || !jieshoutwo.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setZmjl_quanZhiJZ(s);
                                entity1.setZmjl_jiaoLianDJMC(jieshouname);
                                entity1.setZmjl_zhiJiaoNXMC(jieshoutwo);
                                entity1.setTypeid(13);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------招募教练", jieshouname + "--" + jieshoutwo);
                        } else if (role_id == 14) {//找裁判
                            // jieshifou counts toward this test but is not copied into this
                            // entity. Only the two name fields and the region reach the callback.
                            if (!(xianID == 0) || !(shiID == 0) || !(shengID == 0) || !jieshouname.equals("") || !jieshoutwo.equals("") || !jieshifou.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setZcp_biSaiLXMC(jieshoutwo);
                                entity1.setZcp_huoDongLBMC(jieshouname);
                                entity1.setTypeid(14);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------找裁判", jieshouname + "--" + jieshoutwo);
                        } else if (role_id == 15) {//找摄像
                            // This role tests and sends only jieshouname and the region.
                            // jieshoutwo appears in the log below but has no effect on what is
                            // sent.
                            if (!jieshouname.equals("") || !(xianID == 0) || !(shiID == 0) || !(shengID == 0)) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setZsx_sheXiangPSNRMC(jieshouname);
                                entity1.setTypeid(15);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------找摄像", jieshouname + "--" + jieshoutwo);
                        } else if (role_id == 16) {//拉赞助
                            // A non-null tag on xian_include is enough on its own to send the
                            // entity, although the tag itself is never copied into it.
                            if (!jieshouname.equals("") || !(xianID == 0) || !(shiID == 0) || !(shengID == 0) || !jieshoutwo.equals("") || !(xian_include.getTag() == null)) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setLzz_laZanZLXMC(jieshouname);
                                entity1.setLzz_zanZhuJE(jieshoutwo);
                                entity1.setTypeid(16);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------拉赞助", jieshouname + "--" + jieshoutwo);
                        } else if (role_id == 19) {//社会球队
                            String sicial_start_age = sicial_start_edit.getText().toString();
                            String sicial_stop_age = sicial_stop_edit.getText().toString();
                            // Roles 19, 20 and 21 use the same inputs and build the same entity.
                            // They differ only in the typeid set at the end.
                            if (!(xianID == 0) || !(shiID == 0) || !(shengID == 0) || !jieshouname.equals("") || !sicial_start_age.equals("") || !sicial_stop_age.equals("") || !jieshoutwo.equals("") || !jieshifou.equals("") || !team_sq.equals("")) {
                                entity1.setTeam_zdfs(jieshouname);
                                entity1.setTeam_hdlb(jieshoutwo);
                                entity1.setTeam_qdsp(jieshifou);
                                entity1.setQDSQ(team_sq);
                                // An empty average age box leaves that bound unset. Otherwise the
                                // text must parse as an int, or the catch below runs.
                                if (!sicial_start_age.equals("")) {
                                    entity1.setStart_avg_age(Integer.parseInt(sicial_start_age));
                                }
                                if (!sicial_stop_age.equals("")) {
                                    entity1.setStop_avg_age(Integer.parseInt(sicial_stop_age));
                                }
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setTypeid(19);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------社会球队", jieshouname + "--" + jieshoutwo + "--" + jieshifou + "-" + sicial_start_age + "---" + sicial_stop_age);
                        } else if (role_id == 20) {//社会球队
                            String sicial_start_age = sicial_start_edit.getText().toString();
                            String sicial_stop_age = sicial_stop_edit.getText().toString();
                            if (!(xianID == 0) || !(shiID == 0) || !(shengID == 0) || !jieshouname.equals("") || !sicial_start_age.equals("") || !sicial_stop_age.equals("") || !jieshoutwo.equals("") || !jieshifou.equals("") || !team_sq.equals("")) {
                                entity1.setTeam_zdfs(jieshouname);
                                entity1.setTeam_hdlb(jieshoutwo);
                                entity1.setTeam_qdsp(jieshifou);
                                entity1.setQDSQ(team_sq);
                                if (!sicial_start_age.equals("")) {
                                    entity1.setStart_avg_age(Integer.parseInt(sicial_start_age));
                                }
                                if (!sicial_stop_age.equals("")) {
                                    entity1.setStop_avg_age(Integer.parseInt(sicial_stop_age));
                                }
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setTypeid(20);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------社会球队", jieshouname + "--" + jieshoutwo + "--" + jieshifou + "-" + sicial_start_age + "---" + sicial_stop_age);
                        } else if (role_id == 21) {//社会球队
                            String sicial_start_age = sicial_start_edit.getText().toString();
                            String sicial_stop_age = sicial_stop_edit.getText().toString();
                            if (!(xianID == 0) || !(shiID == 0) || !(shengID == 0) || !jieshouname.equals("") || !sicial_start_age.equals("") || !sicial_stop_age.equals("") || !jieshoutwo.equals("") || !jieshifou.equals("") || !team_sq.equals("")) {
                                entity1.setTeam_zdfs(jieshouname);
                                entity1.setTeam_hdlb(jieshoutwo);
                                entity1.setTeam_qdsp(jieshifou);
                                entity1.setQDSQ(team_sq);
                                if (!sicial_start_age.equals("")) {
                                    entity1.setStart_avg_age(Integer.parseInt(sicial_start_age));
                                }
                                if (!sicial_stop_age.equals("")) {
                                    entity1.setStop_avg_age(Integer.parseInt(sicial_stop_age));
                                }
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setTypeid(21);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------社会球队", jieshouname + "--" + jieshoutwo + "--" + jieshifou + "-" + sicial_start_age + "---" + sicial_stop_age);
                        } else if (role_id == 22) {//散踢
                            // zdfs counts toward this test but is not written into the entity.
                            // Only zmsz, jieshouname and the region are sent.
                            if (!zdfs.equals("") || xianID != 0 || shiID != 0 || shengID != 0 || !zmsz.equals("") || !jieshouname.equals("")) {
                                if (xianID != 0) {
                                    entity1.setQy_xian(xianID);
                                    Log.i("---qaz", String.valueOf(xianID));
                                } else if (xianID == 0) {
                                    if (shiID != 0) {
                                        Log.i("---qaz", String.valueOf(shiID));
                                        entity1.setQy_shi(shiID);
                                    } else if (shiID == 0 && shengID != 0) {
                                        Log.i("---qaz", String.valueOf(shengID));
                                        entity1.setQy_sheng(shengID);
                                    }
                                }
                                entity1.setZmdy_huoDongLB(zmsz);
                                entity1.setSt_skill(jieshouname);
                                // Here role_id is always 22, so this sets typeid 22, matching the
                                // literal values used by the other branches.
                                entity1.setTypeid(role_id);
                                screenCallBack.ScreenCloseMean(entity1);
                            }
                            Log.i("-----------散踢", jieshouname + "--" + jieshoutwo);
                        }
                    } catch (Exception e) {
                        Toast.makeText(context, "网络异常,稍后再试1", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    break;
                case R.id.fram_reset_but:
                    // role_id starts at 0, so reset is skipped until a positive role is set. After
                    // that, screen_cz receives the role together with an empty string.
                    if (role_id > 0) {
                        screen_cz.OnItemClick(role_id, "");
                    }
                    break;
            }
        }
    };

}
