/*
 * Carries one community post of any kind as a flat set of public fields with matching getters and
 * setters. Fields never set keep Java defaults: null for String, 0 for int, 0.0 for double. No
 * method holds logic; every accessor reads or writes its field directly. Many fields share a
 * prefix such as yz_, jh_, zmjl_, zsx_, st_, lzz_ or zmqy_, yet nothing links fields of a group.
 * Each is set on its own, and filling one field never fills another with a similar name.
 */
package com.solrovik.ballstarproject.entity;

/**
 * 社区各类帖子（约战、找球队、招募、赞助、拉拉队、摄影、裁判等）的列表项
 */
public class CommunityEntity {
    /**
     * The int fields read 0 when never set, so 0 and a missing value look the same to callers. The
     * String fields read null instead.
     */
    public int baoZhengJ;
    /**
     * biSaiCD and biSaiSJ are separate from jh_biSaiCD and jh_biSaiSJ further down, despite the
     * shared stems. Writing one leaves the other null.
     */
    public String biSaiCD;
    public String biSaiLX;
    public String biSaiSJ;
    public String caiPanFY;
    public String caiPanSL;
    public String canJiaBSPCYQ;
    public String chuQinYQ;
    public String commBadge;
    public String commPlayAddress;
    /**
     * Kept as text, unlike the int st_feiYong. Any arithmetic on it needs parsing by the caller,
     * and null stays possible.
     */
    public String commPlayCost;
    public String commPlayInstruction;
    public String commPlayTime;
    public String commTeam;
    public String commTeamSystem;
    /**
     * An int set independently of the String commTeamSystem above; nothing keeps the two
     * consistent.
     */
    public int commTeamSystemid;
    public String commTeamType;
    /**
     * An int stored beside the String commTeam; setting either leaves the other unchanged.
     */
    public int commTeam_dm;
    public int commTextdm;
    public String commTextname;
    public String commTime;
    /**
     * commYZZT and commYueZZT are two distinct int fields with their own accessors. A value
     * written through one is not visible through the other.
     */
    public int commYZZT;
    public int commYueZZT;
    public String commYzInstruction;
    public String comm_qd_image;
    public String comm_yh_dengLuDH;
    public String feiYongSM;
    public String geRenJS;
    public String huoDongDQ;
    public String huoDongLB;
    public String jh_biSaiCD;
    /**
     * This double pair defaults to 0.0, so an unset pair reads as 0.0, 0.0. It is independent of
     * the yz_ pair below.
     */
    public double jh_biSaiCDJD;
    public double jh_biSaiCDWD;
    public String jh_biSaiSJ;
    public int jiuHuoDM;
    public String jiuHuoRS;
    public String jiuHuoSM;
    public String laLaDYYT;
    public int laZanZDM;
    public String laZanZLX;
    public String lzz_szdq;
    public String nianLingYQ;
    public String paiSheSM;
    public int pinDuiDM;
    public String pinDuiSM;
    public String pingJunNL;
    public String qiTaSM;
    public int qiuDuiDM;
    public String qiuDuiRS;
    public String quanZhiJZ;
    public int sanTiDM;
    public String sheXiangDQ;
    public String sheXiangPSNR;
    public String shiFouDS;
    public String shuLiang;
    public String shuiPingYQ;
    public String shuiPingZWPJ;
    /**
     * shuoMing and shuoMingt are separate Strings with separate accessors.
     */
    public String shuoMing;
    public String shuoMingt;
    /**
     * The only int among the fee-like fields; caiPanFY, commPlayCost and zanZhuJE are Strings.
     */
    public int st_feiYong;
    public String st_tiFa;
    public String suoZaiDQ;
    public String tiQiuFSMC;
    /**
     * tiQiuPC and tiQiuPCMC are separate Strings; setting one does not fill the other.
     */
    public String tiQiuPC;
    public String tiQiuPCMC;
    public String tiQiuSJMC;
    public String tiQiuWZMC;
    public String xian;
    public int xunZhaoQDDM;
    public int xzqd_yhid;
    /**
     * Both times are plain Strings. Comparing or ordering them depends on a text format this class
     * never checks.
     */
    public String yuezhan_start_time;
    public String yuezhan_stop_time;
    public int yuezhan_typeid;
    /**
     * The String yz_beiDuisp and the int yz_beiDuispid below are set independently.
     */
    public String yz_beiDuisp;
    public int yz_beiDuispid;
    /**
     * Defaults to 0.0 like the jh_ pair, and neither pair is copied into the other.
     */
    public double yz_biSaiCDJD;
    public double yz_biSaiCDWD;
    public String yz_team_dh;
    public int yz_team_id;
    public String yz_team_mc;
    public int yzid;
    public String zanZhuDX;
    public String zanZhuJE;
    public String zanZhuQDHB;
    public String zanZhuSM;
    public String zanZhuYTMC;
    public int zhaoCaiPDM;
    public int zhaoLaLDYDM;
    public int zhaoMuJLDM;
    public int zhaoMuQYDM;
    public String zhaoMuQYWZ;
    public String zhaoMuRS;
    public String zhaoMuSM;
    public int zhaoSheXDM;
    public String zmjl_jiaoLianDJYQ;
    public String zmjl_zhiJiaoNXYQMC;
    public String zmqy_ZMSM;
    public String zsx_paiSheDD;
    public String zsx_paiSheRQ;

    /**
     * Every accessor from here on is a direct read or write of its field with no conversion, check
     * or side effect. Because the fields are also public, a direct assignment and a setter call
     * have the same effect.
     */
    public int getBaoZhengJ() {
        return baoZhengJ;
    }

    public void setBaoZhengJ(int baoZhengJ) {
        this.baoZhengJ = baoZhengJ;
    }

    public String getBiSaiCD() {
        return biSaiCD;
    }

    public void setBiSaiCD(String biSaiCD) {
        this.biSaiCD = biSaiCD;
    }

    public String getBiSaiLX() {
        return biSaiLX;
    }

    public void setBiSaiLX(String biSaiLX) {
        this.biSaiLX = biSaiLX;
    }

    public String getBiSaiSJ() {
        return biSaiSJ;
    }

    public void setBiSaiSJ(String biSaiSJ) {
        this.biSaiSJ = biSaiSJ;
    }

    public String getCaiPanFY() {
        return caiPanFY;
    }

    public void setCaiPanFY(String caiPanFY) {
        this.caiPanFY = caiPanFY;
    }

    public String getCaiPanSL() {
        return caiPanSL;
    }

    public void setCaiPanSL(String caiPanSL) {
        this.caiPanSL = caiPanSL;
    }

    public String getCanJiaBSPCYQ() {
        return canJiaBSPCYQ;
    }

    public void setCanJiaBSPCYQ(String canJiaBSPCYQ) {
        this.canJiaBSPCYQ = canJiaBSPCYQ;
    }

    public String getChuQinYQ() {
        return chuQinYQ;
    }

    public void setChuQinYQ(String chuQinYQ) {
        this.chuQinYQ = chuQinYQ;
    }

    public String getCommBadge() {
        return commBadge;
    }

    public void setCommBadge(String commBadge) {
        this.commBadge = commBadge;
    }

    public String getCommPlayAddress() {
        return commPlayAddress;
    }

    public void setCommPlayAddress(String commPlayAddress) {
        this.commPlayAddress = commPlayAddress;
    }

    public String getCommPlayCost() {
        return commPlayCost;
    }

    public void setCommPlayCost(String commPlayCost) {
        this.commPlayCost = commPlayCost;
    }

    public String getCommPlayInstruction() {
        return commPlayInstruction;
    }

    public void setCommPlayInstruction(String commPlayInstruction) {
        this.commPlayInstruction = commPlayInstruction;
    }

    public String getCommPlayTime() {
        return commPlayTime;
    }

    public void setCommPlayTime(String commPlayTime) {
        this.commPlayTime = commPlayTime;
    }

    public String getCommTeam() {
        return commTeam;
    }

    public void setCommTeam(String commTeam) {
        this.commTeam = commTeam;
    }

    public String getCommTeamSystem() {
        return commTeamSystem;
    }

    public void setCommTeamSystem(String commTeamSystem) {
        this.commTeamSystem = commTeamSystem;
    }

    public int getCommTeamSystemid() {
        return commTeamSystemid;
    }

    public void setCommTeamSystemid(int commTeamSystemid) {
        this.commTeamSystemid = commTeamSystemid;
    }

    public String getCommTeamType() {
        return commTeamType;
    }

    public void setCommTeamType(String commTeamType) {
        this.commTeamType = commTeamType;
    }

    public int getCommTeam_dm() {
        return commTeam_dm;
    }

    public void setCommTeam_dm(int commTeam_dm) {
        this.commTeam_dm = commTeam_dm;
    }

    public int getCommTextdm() {
        return commTextdm;
    }

    public void setCommTextdm(int commTextdm) {
        this.commTextdm = commTextdm;
    }

    public String getCommTextname() {
        return commTextname;
    }

    public void setCommTextname(String commTextname) {
        this.commTextname = commTextname;
    }

    public String getCommTime() {
        return commTime;
    }

    public void setCommTime(String commTime) {
        this.commTime = commTime;
    }

    public int getCommYZZT() {
        return commYZZT;
    }

    public void setCommYZZT(int commYZZT) {
        this.commYZZT = commYZZT;
    }

    public int getCommYueZZT() {
        return commYueZZT;
    }

    public void setCommYueZZT(int commYueZZT) {
        this.commYueZZT = commYueZZT;
    }

    public String getCommYzInstruction() {
        return commYzInstruction;
    }

    public void setCommYzInstruction(String commYzInstruction) {
        this.commYzInstruction = commYzInstruction;
    }

    public String getComm_qd_image() {
        return comm_qd_image;
    }

    public void setComm_qd_image(String comm_qd_image) {
        this.comm_qd_image = comm_qd_image;
    }

    public String getComm_yh_dengLuDH() {
        return comm_yh_dengLuDH;
    }

    public void setComm_yh_dengLuDH(String comm_yh_dengLuDH) {
        this.comm_yh_dengLuDH = comm_yh_dengLuDH;
    }

    public String getFeiYongSM() {
        return feiYongSM;
    }

    public void setFeiYongSM(String feiYongSM) {
        this.feiYongSM = feiYongSM;
    }

    public String getGeRenJS() {
        return geRenJS;
    }

    public void setGeRenJS(String geRenJS) {
        this.geRenJS = geRenJS;
    }

    public String getHuoDongDQ() {
        return huoDongDQ;
    }

    public void setHuoDongDQ(String huoDongDQ) {
        this.huoDongDQ = huoDongDQ;
    }

    public String getHuoDongLB() {
        return huoDongLB;
    }

    public void setHuoDongLB(String huoDongLB) {
        this.huoDongLB = huoDongLB;
    }

    public String getJh_biSaiCD() {
        return jh_biSaiCD;
    }

    public void setJh_biSaiCD(String jh_biSaiCD) {
        this.jh_biSaiCD = jh_biSaiCD;
    }

    /**
     * Returns 0.0 when the field was never set, as do the other double getters.
     */
    public double getJh_biSaiCDJD() {
        return jh_biSaiCDJD;
    }

    public void setJh_biSaiCDJD(double jh_biSaiCDJD) {
        this.jh_biSaiCDJD = jh_biSaiCDJD;
    }

    public double getJh_biSaiCDWD() {
        return jh_biSaiCDWD;
    }

    public void setJh_biSaiCDWD(double jh_biSaiCDWD) {
        this.jh_biSaiCDWD = jh_biSaiCDWD;
    }

    public String getJh_biSaiSJ() {
        return jh_biSaiSJ;
    }

    public void setJh_biSaiSJ(String jh_biSaiSJ) {
        this.jh_biSaiSJ = jh_biSaiSJ;
    }

    public int getJiuHuoDM() {
        return jiuHuoDM;
    }

    public void setJiuHuoDM(int jiuHuoDM) {
        this.jiuHuoDM = jiuHuoDM;
    }

    public String getJiuHuoRS() {
        return jiuHuoRS;
    }

    public void setJiuHuoRS(String jiuHuoRS) {
        this.jiuHuoRS = jiuHuoRS;
    }

    public String getJiuHuoSM() {
        return jiuHuoSM;
    }

    public void setJiuHuoSM(String jiuHuoSM) {
        this.jiuHuoSM = jiuHuoSM;
    }

    public String getLaLaDYYT() {
        return laLaDYYT;
    }

    public void setLaLaDYYT(String laLaDYYT) {
        this.laLaDYYT = laLaDYYT;
    }

    public int getLaZanZDM() {
        return laZanZDM;
    }

    public void setLaZanZDM(int laZanZDM) {
        this.laZanZDM = laZanZDM;
    }

    public String getLaZanZLX() {
        return laZanZLX;
    }

    public void setLaZanZLX(String laZanZLX) {
        this.laZanZLX = laZanZLX;
    }

    public String getLzz_szdq() {
        return lzz_szdq;
    }

    public void setLzz_szdq(String lzz_szdq) {
        this.lzz_szdq = lzz_szdq;
    }

    public String getNianLingYQ() {
        return nianLingYQ;
    }

    public void setNianLingYQ(String nianLingYQ) {
        this.nianLingYQ = nianLingYQ;
    }

    public String getPaiSheSM() {
        return paiSheSM;
    }

    public void setPaiSheSM(String paiSheSM) {
        this.paiSheSM = paiSheSM;
    }

    public int getPinDuiDM() {
        return pinDuiDM;
    }

    public void setPinDuiDM(int pinDuiDM) {
        this.pinDuiDM = pinDuiDM;
    }

    public String getPinDuiSM() {
        return pinDuiSM;
    }

    public void setPinDuiSM(String pinDuiSM) {
        this.pinDuiSM = pinDuiSM;
    }

    public String getPingJunNL() {
        return pingJunNL;
    }

    public void setPingJunNL(String pingJunNL) {
        this.pingJunNL = pingJunNL;
    }

    public String getQiTaSM() {
        return qiTaSM;
    }

    public void setQiTaSM(String qiTaSM) {
        this.qiTaSM = qiTaSM;
    }

    public int getQiuDuiDM() {
        return qiuDuiDM;
    }

    public void setQiuDuiDM(int qiuDuiDM) {
        this.qiuDuiDM = qiuDuiDM;
    }

    public String getQiuDuiRS() {
        return qiuDuiRS;
    }

    public void setQiuDuiRS(String qiuDuiRS) {
        this.qiuDuiRS = qiuDuiRS;
    }

    public String getQuanZhiJZ() {
        return quanZhiJZ;
    }

    public void setQuanZhiJZ(String quanZhiJZ) {
        this.quanZhiJZ = quanZhiJZ;
    }

    public int getSanTiDM() {
        return sanTiDM;
    }

    public void setSanTiDM(int sanTiDM) {
        this.sanTiDM = sanTiDM;
    }

    public String getSheXiangDQ() {
        return sheXiangDQ;
    }

    public void setSheXiangDQ(String sheXiangDQ) {
        this.sheXiangDQ = sheXiangDQ;
    }

    public String getSheXiangPSNR() {
        return sheXiangPSNR;
    }

    public void setSheXiangPSNR(String sheXiangPSNR) {
        this.sheXiangPSNR = sheXiangPSNR;
    }

    public String getShiFouDS() {
        return shiFouDS;
    }

    public void setShiFouDS(String shiFouDS) {
        this.shiFouDS = shiFouDS;
    }

    public String getShuLiang() {
        return shuLiang;
    }

    public void setShuLiang(String shuLiang) {
        this.shuLiang = shuLiang;
    }

    public String getShuiPingYQ() {
        return shuiPingYQ;
    }

    public void setShuiPingYQ(String shuiPingYQ) {
        this.shuiPingYQ = shuiPingYQ;
    }

    public String getShuiPingZWPJ() {
        return shuiPingZWPJ;
    }

    public void setShuiPingZWPJ(String shuiPingZWPJ) {
        this.shuiPingZWPJ = shuiPingZWPJ;
    }

    public String getShuoMing() {
        return shuoMing;
    }

    public void setShuoMing(String shuoMing) {
        this.shuoMing = shuoMing;
    }

    public String getShuoMingt() {
        return shuoMingt;
    }

    public void setShuoMingt(String shuoMingt) {
        this.shuoMingt = shuoMingt;
    }

    /**
     * Returns 0 both when the fee was never set and when it was set to 0.
     */
    public int getSt_feiYong() {
        return st_feiYong;
    }

    public void setSt_feiYong(int st_feiYong) {
        this.st_feiYong = st_feiYong;
    }

    public String getSt_tiFa() {
        return st_tiFa;
    }

    public void setSt_tiFa(String st_tiFa) {
        this.st_tiFa = st_tiFa;
    }

    public String getSuoZaiDQ() {
        return suoZaiDQ;
    }

    public void setSuoZaiDQ(String suoZaiDQ) {
        this.suoZaiDQ = suoZaiDQ;
    }

    public String getTiQiuFSMC() {
        return tiQiuFSMC;
    }

    public void setTiQiuFSMC(String tiQiuFSMC) {
        this.tiQiuFSMC = tiQiuFSMC;
    }

    public String getTiQiuPC() {
        return tiQiuPC;
    }

    public void setTiQiuPC(String tiQiuPC) {
        this.tiQiuPC = tiQiuPC;
    }

    public String getTiQiuPCMC() {
        return tiQiuPCMC;
    }

    public void setTiQiuPCMC(String tiQiuPCMC) {
        this.tiQiuPCMC = tiQiuPCMC;
    }

    public String getTiQiuSJMC() {
        return tiQiuSJMC;
    }

    public void setTiQiuSJMC(String tiQiuSJMC) {
        this.tiQiuSJMC = tiQiuSJMC;
    }

    public String getTiQiuWZMC() {
        return tiQiuWZMC;
    }

    public void setTiQiuWZMC(String tiQiuWZMC) {
        this.tiQiuWZMC = tiQiuWZMC;
    }

    public String getXian() {
        return xian;
    }

    public void setXian(String xian) {
        this.xian = xian;
    }

    public int getXunZhaoQDDM() {
        return xunZhaoQDDM;
    }

    public void setXunZhaoQDDM(int xunZhaoQDDM) {
        this.xunZhaoQDDM = xunZhaoQDDM;
    }

    public int getXzqd_yhid() {
        return xzqd_yhid;
    }

    public void setXzqd_yhid(int xzqd_yhid) {
        this.xzqd_yhid = xzqd_yhid;
    }

    public String getYuezhan_start_time() {
        return yuezhan_start_time;
    }

    public void setYuezhan_start_time(String yuezhan_start_time) {
        this.yuezhan_start_time = yuezhan_start_time;
    }

    public String getYuezhan_stop_time() {
        return yuezhan_stop_time;
    }

    public void setYuezhan_stop_time(String yuezhan_stop_time) {
        this.yuezhan_stop_time = yuezhan_stop_time;
    }

    public int getYuezhan_typeid() {
        return yuezhan_typeid;
    }

    public void setYuezhan_typeid(int yuezhan_typeid) {
        this.yuezhan_typeid = yuezhan_typeid;
    }

    public String getYz_beiDuisp() {
        return yz_beiDuisp;
    }

    public void setYz_beiDuisp(String yz_beiDuisp) {
        this.yz_beiDuisp = yz_beiDuisp;
    }

    public int getYz_beiDuispid() {
        return yz_beiDuispid;
    }

    public void setYz_beiDuispid(int yz_beiDuispid) {
        this.yz_beiDuispid = yz_beiDuispid;
    }

    public double getYz_biSaiCDJD() {
        return yz_biSaiCDJD;
    }

    public void setYz_biSaiCDJD(double yz_biSaiCDJD) {
        this.yz_biSaiCDJD = yz_biSaiCDJD;
    }

    public double getYz_biSaiCDWD() {
        return yz_biSaiCDWD;
    }

    public void setYz_biSaiCDWD(double yz_biSaiCDWD) {
        this.yz_biSaiCDWD = yz_biSaiCDWD;
    }

    public String getYz_team_dh() {
        return yz_team_dh;
    }

    public void setYz_team_dh(String yz_team_dh) {
        this.yz_team_dh = yz_team_dh;
    }

    public int getYz_team_id() {
        return yz_team_id;
    }

    public void setYz_team_id(int yz_team_id) {
        this.yz_team_id = yz_team_id;
    }

    public String getYz_team_mc() {
        return yz_team_mc;
    }

    public void setYz_team_mc(String yz_team_mc) {
        this.yz_team_mc = yz_team_mc;
    }

    public int getYzid() {
        return yzid;
    }

    public void setYzid(int yzid) {
        this.yzid = yzid;
    }

    public String getZanZhuDX() {
        return zanZhuDX;
    }

    public void setZanZhuDX(String zanZhuDX) {
        this.zanZhuDX = zanZhuDX;
    }

    public String getZanZhuJE() {
        return zanZhuJE;
    }

    public void setZanZhuJE(String zanZhuJE) {
        this.zanZhuJE = zanZhuJE;
    }

    public String getZanZhuQDHB() {
        return zanZhuQDHB;
    }

    public void setZanZhuQDHB(String zanZhuQDHB) {
        this.zanZhuQDHB = zanZhuQDHB;
    }

    public String getZanZhuSM() {
        return zanZhuSM;
    }

    public void setZanZhuSM(String zanZhuSM) {
        this.zanZhuSM = zanZhuSM;
    }

    public String getZanZhuYTMC() {
        return zanZhuYTMC;
    }

    public void setZanZhuYTMC(String zanZhuYTMC) {
        this.zanZhuYTMC = zanZhuYTMC;
    }

    public int getZhaoCaiPDM() {
        return zhaoCaiPDM;
    }

    public void setZhaoCaiPDM(int zhaoCaiPDM) {
        this.zhaoCaiPDM = zhaoCaiPDM;
    }

    public int getZhaoLaLDYDM() {
        return zhaoLaLDYDM;
    }

    public void setZhaoLaLDYDM(int zhaoLaLDYDM) {
        this.zhaoLaLDYDM = zhaoLaLDYDM;
    }

    public int getZhaoMuJLDM() {
        return zhaoMuJLDM;
    }

    public void setZhaoMuJLDM(int zhaoMuJLDM) {
        this.zhaoMuJLDM = zhaoMuJLDM;
    }

    public int getZhaoMuQYDM() {
        return zhaoMuQYDM;
    }

    public void setZhaoMuQYDM(int zhaoMuQYDM) {
        this.zhaoMuQYDM = zhaoMuQYDM;
    }

    public String getZhaoMuQYWZ() {
        return zhaoMuQYWZ;
    }

    public void setZhaoMuQYWZ(String zhaoMuQYWZ) {
        this.zhaoMuQYWZ = zhaoMuQYWZ;
    }

    public String getZhaoMuRS() {
        return zhaoMuRS;
    }

    public void setZhaoMuRS(String zhaoMuRS) {
        this.zhaoMuRS = zhaoMuRS;
    }

    public String getZhaoMuSM() {
        return zhaoMuSM;
    }

    public void setZhaoMuSM(String zhaoMuSM) {
        this.zhaoMuSM = zhaoMuSM;
    }

    public int getZhaoSheXDM() {
        return zhaoSheXDM;
    }

    public void setZhaoSheXDM(int zhaoSheXDM) {
        this.zhaoSheXDM = zhaoSheXDM;
    }

    public String getZmjl_jiaoLianDJYQ() {
        return zmjl_jiaoLianDJYQ;
    }

    public void setZmjl_jiaoLianDJYQ(String zmjl_jiaoLianDJYQ) {
        this.zmjl_jiaoLianDJYQ = zmjl_jiaoLianDJYQ;
    }

    public String getZmjl_zhiJiaoNXYQMC() {
        return zmjl_zhiJiaoNXYQMC;
    }

    public void setZmjl_zhiJiaoNXYQMC(String zmjl_zhiJiaoNXYQMC) {
        this.zmjl_zhiJiaoNXYQMC = zmjl_zhiJiaoNXYQMC;
    }

    public String getZmqy_ZMSM() {
        return zmqy_ZMSM;
    }

    public void setZmqy_ZMSM(String zmqy_ZMSM) {
        this.zmqy_ZMSM = zmqy_ZMSM;
    }

    public String getZsx_paiSheDD() {
        return zsx_paiSheDD;
    }

    public void setZsx_paiSheDD(String zsx_paiSheDD) {
        this.zsx_paiSheDD = zsx_paiSheDD;
    }

    public String getZsx_paiSheRQ() {
        return zsx_paiSheRQ;
    }

    public void setZsx_paiSheRQ(String zsx_paiSheRQ) {
        this.zsx_paiSheRQ = zsx_paiSheRQ;
    }
}
