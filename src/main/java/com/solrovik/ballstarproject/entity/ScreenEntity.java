/*
 * Holds one set of filter and search criteria as plain mutable state. Every field is public and
 * paired with a getter that returns it and a setter that assigns it, with no checks, copies or
 * derived values between them. Criteria are grouped by field prefix (qy_, jh_, zcp_, lzz_, zsx_,
 * zmjl_, zmdy_, xzqd_, yz_, team_), and several start/stop pairs act as lower and upper bounds.
 * Nothing ties one field to another, so a caller must read back the same fields that the screen
 * filled in. Ints that were never set stay 0 and Strings stay null.
 */
package com.solrovik.ballstarproject.entity;

/**
 * No constructor is declared, so a new instance gets the default one: every int criterion starts
 * at 0 and every String at null. Readers cannot tell an int that was set to 0 from one that was
 * never set, and must null-check String criteria before calling methods on them.
 */
public class ScreenEntity {

    /**
     * 球员数据
     */
    public String qiuYuanSQC;



    // 区域
    public int qy_sheng; // 省id
    /**
     * qy_sheng, qy_shi and qy_xian are independent ints. Nothing here checks that the three
     * describe one consistent place, so setting one leaves the others as they were.
     */
    public int qy_shi; // 市id
    public int qy_xian; // 县id
    public int qy_buxian;
    public String qiuYuanLB;


    /**
     * The jh_ group mixes types: jh_jiuHuoWZ and jh_huoDongLB are Strings, while jh_address is an
     * int, so an unset jh_address reads 0 rather than null.
     */
    public String jh_jiuHuoWZ;
    public String jh_huoDongLB; // 名称
    public int jh_address; // 地址


    /**
     * qy_address is a separate int from qy_sheng, qy_shi, qy_xian and from the unprefixed address
     * field further down; assigning any one of them leaves the rest unchanged.
     */
    public int qy_address;
    public String xingBie; // 性别名称：男、女
    /**
     * start_price and stop_price are stored exactly as given, with no check that start is not
     * above stop. For example, setStart_price(500) followed by setStop_price(100) keeps 500 and
     * 100, so any consumer of the range must handle an inverted pair itself.
     */
    public int start_price;// 球员身价范围开始
    public int stop_price;// 球员身价范围结束
    public String qiuYuanTQWZ;// 球员特长和位置

    public String qiuYuanSQMC;
    public String qiuYuanJLMC;


    //智能筛选
    public String paiSheNRMC;
    /**
     * danShenQKMC and the later dsqk field are two distinct Strings; writing one through
     * setDanShenQKMC or setDsqk does not update the other.
     */
    public String danShenQKMC; //单身情况
    /**
     * qm_xingBieMC is a separate field from xingBie above, and each keeps its own value.
     */
    public String qm_xingBieMC; //性别
    public int qm_address; //编号
    /**
     * The shiFou fields are Strings rather than booleans, so they carry whatever text the caller
     * stores, and an unset one is null, not false.
     */
    public String shiFouXQP;
    public String shiFouMZC;
    public String shiFouJCQXCKQ;
    public String qm_zysq;



    public int qcgly_address;

    /**
     * 教练技能
     */
    public String caiPanDJMC;
    public String caiPanNXMC;
    public String caoChangLXMC;
    public String shiHeSZMC;
    /**
     * zhiJiaoNXMC and jiaoLianDJMC have same-named counterparts in the zmjl_ group. The two groups
     * are stored separately, so filling one group does not fill the other.
     */
    public String zhiJiaoNXMC;// 执教年限名称
    public String jiaoLianDJMC; //教练等级名称
    public String shiNeiSWMC;

    // 教练技能地址
    public int cp_address; // 裁判地址
    public int jl_address; // 教练地址
    public String youWuDGMC;//有无带过球员
    /**
     * qc_start_price and qc_stop_price form a second price range, independent of start_price and
     * stop_price; this class neither orders nor clamps either pair.
     */
    public int qc_start_price;// 球场身价范围开始
    public int qc_stop_price;// 球场身价范围结束


    public int zcp_address;
    /**
     * zcp_cpsl is an int count, so 0 means either zero or never set; the class keeps no flag to
     * tell these apart.
     */
    public int zcp_cpsl; // 参赛数量
    public String zcp_biSaiLXMC; // 名称
    public String zcp_huoDongLBMC; //活动类别

    /**
     * lzz_zanZhuJE is held as a String, not a number, so any parsing or numeric comparison happens
     * outside this class and must cope with null or non-numeric text.
     */
    public String lzz_zanZhuJE;
    public String lzz_laZanZLXMC;
    public int lzz_address;

    public String zsx_sheXiangPSNRMC;
    public String zsx_sheYingSBMC;
    public String zsx_zhiYeYYMC;
    public int zsx_address;



    public String zmjl_quanZhiJZ;
    public String zmjl_zhiJiaoNXMC;
    public String zmjl_jiaoLianDJMC;
    public int zmjl_address;


    public int zmdy_address;
    public String benDuiSP;
    /**
     * The xzqd_ fields repeat the shape of earlier groups (activity name, player position,
     * address) but hold separate values; for example, setXzqd_qiuYuanTQWZ does not touch
     * qiuYuanTQWZ.
     */
    public int xzqd_address; // 需招球队
    public String zhaoMuQYWZ; //招募球员位置
    public String xzqd_huoDongLBMC;//需招球队活动名称
    public String xzqd_qiuYuanTQWZ;//需招球队球员特长
    public String xzqd_qylx;


    /**
     * 年龄要求
     */
    public int nianLingYQ;// 年龄要求

    /**
     * baoZhengJ is an int, so it cannot hold fractional amounts, and its unset value is 0.
     */
    public int baoZhengJ;//保证金
    public String zuDuiFS; //组队方式
    public String zmdy_huoDongLB;
    public String qiuDuiLX; // 球队类型



    /**
     * typeid and yzid are plain ints with no bounds check, so any value, including a negative one,
     * is stored as given.
     */
    public int typeid;

    public int yzid;

    public int yz_address;
    /**
     * yz_hdsj and yz_time_name are Strings, so any time value is kept as text and is never parsed
     * here.
     */
    public String yz_hdsj;
    public String huoDongLBMC;//活动名称
    public String yz_time_name;


    public String st_skill;



    /**
     * srarch_name is read and written through getSrarch_name and setSrarch_name, so renaming the
     * field also means renaming both accessors and every caller that uses them.
     */
    public String srarch_name;
    /**
     * start_avg_age and stop_avg_age are a third range pair, separate from start_age/stop_age and
     * from jl_start_age/jl_stop_age; none of these pairs is checked for order.
     */
    public int start_avg_age;
    public int stop_avg_age;


    /**
     * Every getter in this class returns its field unchanged and every setter assigns its argument
     * directly. Writing the public field therefore has exactly the same effect as calling the
     * accessor.
     */
    public int getQy_sheng() {
        return qy_sheng;
    }

    public void setQy_sheng(int qy_sheng) {
        this.qy_sheng = qy_sheng;
    }

    public int getQy_shi() {
        return qy_shi;
    }

    public void setQy_shi(int qy_shi) {
        this.qy_shi = qy_shi;
    }

    public int getQy_xian() {
        return qy_xian;
    }

    public void setQy_xian(int qy_xian) {
        this.qy_xian = qy_xian;
    }

    public int getQy_buxian() {
        return qy_buxian;
    }

    public void setQy_buxian(int qy_buxian) {
        this.qy_buxian = qy_buxian;
    }

    public String getQiuYuanSQC() {
        return qiuYuanSQC;
    }

    public void setQiuYuanSQC(String qiuYuanSQC) {
        this.qiuYuanSQC = qiuYuanSQC;
    }
    public String getSt_skill() {
        return st_skill;
    }

    public void setSt_skill(String st_skill) {
        this.st_skill = st_skill;
    }


    public String getYz_time_name() {
        return yz_time_name;
    }

    public void setYz_time_name(String yz_time_name) {
        this.yz_time_name = yz_time_name;
    }

    public int getZsx_address() {
        return zsx_address;
    }

    public void setZsx_address(int zsx_address) {
        this.zsx_address = zsx_address;
    }

    public String getZsx_sheXiangPSNRMC() {
        return zsx_sheXiangPSNRMC;
    }

    public void setZsx_sheXiangPSNRMC(String zsx_sheXiangPSNRMC) {
        this.zsx_sheXiangPSNRMC = zsx_sheXiangPSNRMC;
    }

    public String getZsx_sheYingSBMC() {
        return zsx_sheYingSBMC;
    }

    public void setZsx_sheYingSBMC(String zsx_sheYingSBMC) {
        this.zsx_sheYingSBMC = zsx_sheYingSBMC;
    }

    public String getZsx_zhiYeYYMC() {
        return zsx_zhiYeYYMC;
    }

    public void setZsx_zhiYeYYMC(String zsx_zhiYeYYMC) {
        this.zsx_zhiYeYYMC = zsx_zhiYeYYMC;
    }

    public String getLzz_laZanZLXMC() {
        return lzz_laZanZLXMC;
    }

    public void setLzz_laZanZLXMC(String lzz_laZanZLXMC) {
        this.lzz_laZanZLXMC = lzz_laZanZLXMC;
    }

    public int getLzz_address() {
        return lzz_address;
    }

    public void setLzz_address(int lzz_address) {
        this.lzz_address = lzz_address;
    }

    public String getLzz_zanZhuJE() {
        return lzz_zanZhuJE;
    }

    public void setLzz_zanZhuJE(String lzz_zanZhuJE) {
        this.lzz_zanZhuJE = lzz_zanZhuJE;
    }

    public String getZcp_huoDongLBMC() {
        return zcp_huoDongLBMC;
    }

    public void setZcp_huoDongLBMC(String zcp_huoDongLBMC) {
        this.zcp_huoDongLBMC = zcp_huoDongLBMC;
    }

    public String getZcp_biSaiLXMC() {
        return zcp_biSaiLXMC;
    }

    public void setZcp_biSaiLXMC(String zcp_biSaiLXMC) {
        this.zcp_biSaiLXMC = zcp_biSaiLXMC;
    }

    public int getZcp_address() {
        return zcp_address;
    }

    public void setZcp_address(int zcp_address) {
        this.zcp_address = zcp_address;
    }

    public int getZcp_cpsl() {
        return zcp_cpsl;
    }

    public void setZcp_cpsl(int zcp_cpsl) {
        this.zcp_cpsl = zcp_cpsl;
    }

    public String getZmjl_jiaoLianDJMC() {
        return zmjl_jiaoLianDJMC;
    }

    public void setZmjl_jiaoLianDJMC(String zmjl_jiaoLianDJMC) {
        this.zmjl_jiaoLianDJMC = zmjl_jiaoLianDJMC;
    }

    public String getZmjl_zhiJiaoNXMC() {
        return zmjl_zhiJiaoNXMC;
    }

    public void setZmjl_zhiJiaoNXMC(String zmjl_zhiJiaoNXMC) {
        this.zmjl_zhiJiaoNXMC = zmjl_zhiJiaoNXMC;
    }

    public String getZmjl_quanZhiJZ() {
        return zmjl_quanZhiJZ;
    }

    public void setZmjl_quanZhiJZ(String zmjl_quanZhiJZ) {
        this.zmjl_quanZhiJZ = zmjl_quanZhiJZ;
    }

    public int getZmjl_address() {
        return zmjl_address;
    }

    public void setZmjl_address(int zmjl_address) {
        this.zmjl_address = zmjl_address;
    }

    public String getJh_jiuHuoWZ() {
        return jh_jiuHuoWZ;
    }

    public void setJh_jiuHuoWZ(String jh_jiuHuoWZ) {
        this.jh_jiuHuoWZ = jh_jiuHuoWZ;
    }

    public String getJh_huoDongLB() {
        return jh_huoDongLB;
    }

    public void setJh_huoDongLB(String jh_huoDongLB) {
        this.jh_huoDongLB = jh_huoDongLB;
    }

    public int getJh_address() {
        return jh_address;
    }

    public void setJh_address(int jh_address) {
        this.jh_address = jh_address;
    }

    public String getQiuYuanLB() {
        return qiuYuanLB;
    }

    public void setQiuYuanLB(String qiuYuanLB) {
        this.qiuYuanLB = qiuYuanLB;
    }

    public int getQy_address() {
        return qy_address;
    }

    public void setQy_address(int qy_address) {
        this.qy_address = qy_address;
    }

    public String getXingBie() {
        return xingBie;
    }

    public void setXingBie(String xingBie) {
        this.xingBie = xingBie;
    }

    public int getStart_price() {
        return start_price;
    }

    public void setStart_price(int start_price) {
        this.start_price = start_price;
    }

    public int getStop_price() {
        return stop_price;
    }

    public void setStop_price(int stop_price) {
        this.stop_price = stop_price;
    }

    public String getQiuYuanTQWZ() {
        return qiuYuanTQWZ;
    }

    public void setQiuYuanTQWZ(String qiuYuanTQWZ) {
        this.qiuYuanTQWZ = qiuYuanTQWZ;
    }

    /**
     * getDsqk and setDsqk appear before the dsqk declaration. Java resolves fields anywhere in the
     * class body, so this order has no effect.
     */
    public String getDsqk() {
        return dsqk;
    }

    public void setDsqk(String dsqk) {
        this.dsqk = dsqk;
    }

    public String dsqk;// 单身情况

    public String getQiuYuanJLMC() {
        return qiuYuanJLMC;
    }

    public void setQiuYuanJLMC(String qiuYuanJLMC) {
        this.qiuYuanJLMC = qiuYuanJLMC;
    }

    public String getQiuYuanSQMC() {
        return qiuYuanSQMC;
    }

    public void setQiuYuanSQMC(String qiuYuanSQMC) {
        this.qiuYuanSQMC = qiuYuanSQMC;
    }

    public String getCaiPanNXMC() {
        return caiPanNXMC;
    }

    public void setCaiPanNXMC(String caiPanNXMC) {
        this.caiPanNXMC = caiPanNXMC;
    }

    public String getCaiPanDJMC() {
        return caiPanDJMC;
    }

    public void setCaiPanDJMC(String caiPanDJMC) {
        this.caiPanDJMC = caiPanDJMC;
    }

    public int getCp_address() {
        return cp_address;
    }

    public void setCp_address(int cp_address) {
        this.cp_address = cp_address;
    }



    /**
     * start_age and stop_age bound an age range without any ordering check; for example, the
     * values 30 and 20 are both kept exactly as given.
     */
    public int start_age;// 开始年龄

    public int stop_age; // 年龄结束

    public int getStart_age() {
        return start_age;
    }

    public void setStart_age(int start_age) {
        this.start_age = start_age;
    }

    public int getStop_age() {
        return stop_age;
    }

    public void setStop_age(int stop_age) {
        this.stop_age = stop_age;
    }

    public String getZhiJiaoNXMC() {
        return zhiJiaoNXMC;
    }

    public void setZhiJiaoNXMC(String zhiJiaoNXMC) {
        this.zhiJiaoNXMC = zhiJiaoNXMC;
    }

    public String getJiaoLianDJMC() {
        return jiaoLianDJMC;
    }

    public void setJiaoLianDJMC(String jiaoLianDJMC) {
        this.jiaoLianDJMC = jiaoLianDJMC;
    }

    public int getJl_address() {
        return jl_address;
    }

    public void setJl_address(int jl_address) {
        this.jl_address = jl_address;
    }

    /**
     * jl_start_age and jl_stop_age, declared after these accessors, form their own age range, kept
     * apart from start_age and stop_age.
     */
    public int getJl_start_age() {
        return jl_start_age;
    }

    public void setJl_start_age(int jl_start_age) {
        this.jl_start_age = jl_start_age;
    }

    public int getJl_stop_age() {
        return jl_stop_age;
    }

    public void setJl_stop_age(int jl_stop_age) {
        this.jl_stop_age = jl_stop_age;
    }

    public int jl_start_age; // 教练开始年龄

    public int jl_stop_age; // 教练结束年龄


    public String getShiHeSZMC() {
        return shiHeSZMC;
    }

    public void setShiHeSZMC(String shiHeSZMC) {
        this.shiHeSZMC = shiHeSZMC;
    }

    public int getYzid() {
        return yzid;
    }

    public void setYzid(int yzid) {
        this.yzid = yzid;
    }

    public String getHuoDongLBMC() {
        return huoDongLBMC;
    }

    public void setHuoDongLBMC(String huoDongLBMC) {
        this.huoDongLBMC = huoDongLBMC;
    }

    public int getYz_address() {
        return yz_address;
    }

    public void setYz_address(int yz_address) {
        this.yz_address = yz_address;
    }

    public String getYz_hdsj() {
        return yz_hdsj;
    }

    public void setYz_hdsj(String yz_hdsj) {
        this.yz_hdsj = yz_hdsj;
    }

    public String getShiNeiSWMC() {
        return shiNeiSWMC;
    }

    public void setShiNeiSWMC(String shiNeiSWMC) {
        this.shiNeiSWMC = shiNeiSWMC;
    }

    public String getYouWuDGMC() {
        return youWuDGMC;
    }

    public void setYouWuDGMC(String youWuDGMC) {
        this.youWuDGMC = youWuDGMC;
    }

    public String getCaoChangLXMC() {
        return caoChangLXMC;
    }

    public void setCaoChangLXMC(String caoChangLXMC) {
        this.caoChangLXMC = caoChangLXMC;
    }

    public int getQc_start_price() {
        return qc_start_price;
    }

    public void setQc_start_price(int qc_start_price) {
        this.qc_start_price = qc_start_price;
    }

    public int getQc_stop_price() {
        return qc_stop_price;
    }

    public void setQc_stop_price(int qc_stop_price) {
        this.qc_stop_price = qc_stop_price;
    }

    public int getQcgly_address() {
        return qcgly_address;
    }

    public void setQcgly_address(int qcgly_address) {
        this.qcgly_address = qcgly_address;
    }

    public String getPaiSheZTMC() {
        return paiSheZTMC;
    }

    public void setPaiSheZTMC(String paiSheZTMC) {
        this.paiSheZTMC = paiSheZTMC;
    }

    public String getSheYingDQMC() {
        return sheYingDQMC;
    }

    public void setSheYingDQMC(String sheYingDQMC) {
        this.sheYingDQMC = sheYingDQMC;
    }

    public int getSys_address() {
        return sys_address;
    }

    public void setSys_address(int sys_address) {
        this.sys_address = sys_address;
    }

    /**
     * sys_address is its own int, separate from zsx_address and every other address field; like
     * paiSheZTMC and sheYingDQMC, it is declared after its accessors.
     */
    public int sys_address;
    public String paiSheZTMC;
    public String sheYingDQMC;


    public String getPaiSheNRMC() {
        return paiSheNRMC;
    }

    public void setPaiSheNRMC(String paiSheNRMC) {
        this.paiSheNRMC = paiSheNRMC;
    }

    public String getDanShenQKMC() {
        return danShenQKMC;
    }

    public void setDanShenQKMC(String danShenQKMC) {
        this.danShenQKMC = danShenQKMC;
    }

    public String getQm_xingBieMC() {
        return qm_xingBieMC;
    }

    public void setQm_xingBieMC(String qm_xingBieMC) {
        this.qm_xingBieMC = qm_xingBieMC;
    }

    public int getQm_address() {
        return qm_address;
    }

    public void setQm_address(int qm_address) {
        this.qm_address = qm_address;
    }

    public String getShiFouXQP() {
        return shiFouXQP;
    }

    public void setShiFouXQP(String shiFouXQP) {
        this.shiFouXQP = shiFouXQP;
    }

    public String getShiFouMZC() {
        return shiFouMZC;
    }

    public void setShiFouMZC(String shiFouMZC) {
        this.shiFouMZC = shiFouMZC;
    }

    public String getShiFouJCQXCKQ() {
        return shiFouJCQXCKQ;
    }

    public void setShiFouJCQXCKQ(String shiFouJCQXCKQ) {
        this.shiFouJCQXCKQ = shiFouJCQXCKQ;
    }

    public String getQm_zysq() {
        return qm_zysq;
    }

    public void setQm_zysq(String qm_zysq) {
        this.qm_zysq = qm_zysq;
    }


    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getBenDuiSP() {
        return benDuiSP;
    }

    public void setBenDuiSP(String benDuiSP) {
        this.benDuiSP = benDuiSP;
    }

    public int getBaoZhengJ() {
        return baoZhengJ;
    }

    public void setBaoZhengJ(int baoZhengJ) {
        this.baoZhengJ = baoZhengJ;
    }

    public int getZmdy_address() {
        return zmdy_address;
    }

    public void setZmdy_address(int zmdy_address) {
        this.zmdy_address = zmdy_address;
    }

    public String getQiuDuiLX() {
        return qiuDuiLX;
    }

    public void setQiuDuiLX(String qiuDuiLX) {
        this.qiuDuiLX = qiuDuiLX;
    }

    public String getZuDuiFS() {
        return zuDuiFS;
    }

    public void setZuDuiFS(String zuDuiFS) {
        this.zuDuiFS = zuDuiFS;
    }

    public String getZmdy_huoDongLB() {
        return zmdy_huoDongLB;
    }

    public void setZmdy_huoDongLB(String zmdy_huoDongLB) {
        this.zmdy_huoDongLB = zmdy_huoDongLB;
    }

    public String getZhaoMuQYWZ() {
        return zhaoMuQYWZ;
    }

    public void setZhaoMuQYWZ(String zhaoMuQYWZ) {
        this.zhaoMuQYWZ = zhaoMuQYWZ;
    }

    public int getNianLingYQ() {
        return nianLingYQ;
    }

    public void setNianLingYQ(int nianLingYQ) {
        this.nianLingYQ = nianLingYQ;
    }

    public String getXzqd_huoDongLBMC() {
        return xzqd_huoDongLBMC;
    }

    public void setXzqd_huoDongLBMC(String xzqd_huoDongLBMC) {
        this.xzqd_huoDongLBMC = xzqd_huoDongLBMC;
    }

    public String getXzqd_qiuYuanTQWZ() {
        return xzqd_qiuYuanTQWZ;
    }

    public void setXzqd_qiuYuanTQWZ(String xzqd_qiuYuanTQWZ) {
        this.xzqd_qiuYuanTQWZ = xzqd_qiuYuanTQWZ;
    }

    public int getXzqd_address() {
        return xzqd_address;
    }

    public void setXzqd_address(int xzqd_address) {
        this.xzqd_address = xzqd_address;
    }

    public String getXzqd_qylx() {
        return xzqd_qylx;
    }

    public void setXzqd_qylx(String xzqd_qylx) {
        this.xzqd_qylx = xzqd_qylx;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }



    /**
     * address is a separate int from qy_address and from every prefixed address field, so
     * setAddress changes only this one value.
     */
    public int address;// 球员地址

    public String getJieshoutwo() {
        return jieshoutwo;
    }

    public void setJieshoutwo(String jieshoutwo) {
        this.jieshoutwo = jieshoutwo;
    }

    public String getJieshouname() {
        return jieshouname;
    }

    public void setJieshouname(String jieshouname) {
        this.jieshouname = jieshouname;
    }

    public String getJieshifou() {
        return jieshifou;
    }

    public void setJieshifou(String jieshifou) {
        this.jieshifou = jieshifou;
    }

    public String getNvsf() {
        return nvsf;
    }

    public void setNvsf(String nvsf) {
        this.nvsf = nvsf;
    }

    /**
     * jieshoutwo, jieshouname, jieshifou and nvsf are all Strings that default to null, so callers
     * comparing them should guard against null.
     */
    public String jieshoutwo;
    public String jieshouname;

    public String jieshifou;



    public String nvsf;

    public String getGrassland() {
        return grassland;
    }

    public void setGrassland(String grassland) {
        this.grassland = grassland;
    }

    public String grassland;

    /**
     * 团队动员球场详情
     */
    public String team_zdfs;
    /**
     * The team_ Strings are independent of every other field, and a new instance leaves all three
     * null.
     */
    public String team_hdlb;
    public String team_qdsp;

    public String getTeam_zdfs() {
        return team_zdfs;
    }

    public void setTeam_zdfs(String team_zdfs) {
        this.team_zdfs = team_zdfs;
    }

    public String getTeam_hdlb() {
        return team_hdlb;
    }

    public void setTeam_hdlb(String team_hdlb) {
        this.team_hdlb = team_hdlb;
    }

    public String getTeam_qdsp() {
        return team_qdsp;
    }

    public void setTeam_qdsp(String team_qdsp) {
        this.team_qdsp = team_qdsp;
    }

    public int getStart_avg_age() {
        return start_avg_age;
    }

    public void setStart_avg_age(int start_avg_age) {
        this.start_avg_age = start_avg_age;
    }

    public int getStop_avg_age() {
        return stop_avg_age;
    }

    public void setStop_avg_age(int stop_avg_age) {
        this.stop_avg_age = stop_avg_age;
    }

    public String getSrarch_name() {
        return srarch_name;
    }

    public void setSrarch_name(String srarch_name) {
        this.srarch_name = srarch_name;
    }

    /**
     * TQJL, ZYSQ and QDSQ keep upper-case names in both the field and its accessors. ZYSQ is a
     * different field from qm_zysq, so setting one leaves the other unchanged.
     */
    public String TQJL;
    public String ZYSQ;
    public String QDSQ;


    public String getTQJL() {
        return TQJL;
    }

    /**
     * The parameter tqjl differs from the field TQJL only in case, which Java treats as distinct
     * names, so the assignment writes the field. The same holds for setZYSQ and setQDSQ.
     */
    public void setTQJL(String tqjl) {
        this.TQJL = tqjl;
    }

    public String getZYSQ() {
        return ZYSQ;
    }

    public void setZYSQ(String zysq) {
        this.ZYSQ = zysq;
    }

    public String getQDSQ() {
        return QDSQ;
    }

    public void setQDSQ(String qdsq) {
        this.QDSQ = qdsq;
    }
}
