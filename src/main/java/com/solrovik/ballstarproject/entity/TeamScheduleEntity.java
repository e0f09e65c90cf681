/*
 * Holds the data for one team schedule entry as a plain data holder with no logic of its own. Each
 * of its 25 fields is public and also has its own getter and setter, so code that reads or writes
 * the field directly and code that goes through the accessors see the same value. The accessors
 * store and return values exactly as given, with no checks, conversion or defaults. A new instance
 * starts with every String null, every int 0 and every double 0.0.
 */
package com.solrovik.ballstarproject.entity;

public class TeamScheduleEntity {
	/**
	 * Dates, times and the other descriptive values are kept as raw text, so nothing here checks
	 * their format. Any String, including null or empty, is accepted as is.
	 */
	public String schedule_April;
	public String schedule_time;
	public String schedule_Nature;
	public String schedule_Several;
	public String schedule_bookteam;
	public String schedule_bookdh;
	public String schedule_vsbookteam;
	public String schedule_vsbookdh;
	public String schedule_field;
	public String team_typename;
	/**
	 * These ints start at 0 and nothing marks them as set, so callers cannot tell a stored 0 from
	 * a field that was never filled.
	 */
	public int schedule_qiuDuiDM;
	public int schedule_qiuDuiDM2;
	public int schedule_qiuDuiRCDM;
	public int several_id;

	/**
	 * Two more free-text fields, null until set, handled like the String fields above.
	 */
	public String schedule_cdfsm;
	public String schedule_cpsm;

	/**
	 * The field, getter and setter all keep the spelling schecule_ymdsf, so any lookup by name,
	 * such as reflection or JSON mapping, must use that exact spelling.
	 */
	public int yhid;
	public String schecule_ymdsf;
	public int schedule_yhdqid;
	public int schedule_rcyzzt;
	public int riChengLBDM;
	public String riChengLBMC;

	public String richeng_qiTaSM;
	/**
	 * Two doubles that start at 0.0, so an instance that was never filled reports 0.0 for both
	 * rather than an empty value.
	 */
	public double team_bscd_jd;
	public double team_bscd_wd;

	/**
	 * The getters and setters that follow only copy values in and out and never check them.
	 */
	public int getSchedule_qiuDuiDM2() {
		return schedule_qiuDuiDM2;
	}

	public void setSchedule_qiuDuiDM2(int schedule_qiuDuiDM2) {
		this.schedule_qiuDuiDM2 = schedule_qiuDuiDM2;
	}

	public double getTeam_bscd_jd() {
		return team_bscd_jd;
	}

	public void setTeam_bscd_jd(double team_bscd_jd) {
		this.team_bscd_jd = team_bscd_jd;
	}

	public double getTeam_bscd_wd() {
		return team_bscd_wd;
	}

	public void setTeam_bscd_wd(double team_bscd_wd) {
		this.team_bscd_wd = team_bscd_wd;
	}

	public String getRicheng_qiTaSM() {
		return richeng_qiTaSM;
	}

	public void setRicheng_qiTaSM(String richeng_qiTaSM) {
		this.richeng_qiTaSM = richeng_qiTaSM;
	}

	public int getRiChengLBDM() {
		return riChengLBDM;
	}

	public void setRiChengLBDM(int riChengLBDM) {
		this.riChengLBDM = riChengLBDM;
	}

	public String getRiChengLBMC() {
		return riChengLBMC;
	}

	public void setRiChengLBMC(String riChengLBMC) {
		this.riChengLBMC = riChengLBMC;
	}

	public String getSchecule_ymdsf() {
		return schecule_ymdsf;
	}

	public void setSchecule_ymdsf(String schecule_ymdsf) {
		this.schecule_ymdsf = schecule_ymdsf;
	}

	public int getSchedule_yhdqid() {
		return schedule_yhdqid;
	}

	public void setSchedule_yhdqid(int schedule_yhdqid) {
		this.schedule_yhdqid = schedule_yhdqid;
	}

	public int getSchedule_rcyzzt() {
		return schedule_rcyzzt;
	}

	public void setSchedule_rcyzzt(int schedule_rcyzzt) {
		this.schedule_rcyzzt = schedule_rcyzzt;
	}

	public int getYhid() {
		return yhid;
	}

	public void setYhid(int yhid) {
		this.yhid = yhid;
	}

	public String getTeam_typename() {
		return team_typename;
	}

	public void setTeam_typename(String team_typename) {
		this.team_typename = team_typename;
	}

	public int getSeveral_id() {
		return several_id;
	}

	public void setSeveral_id(int several_id) {
		this.several_id = several_id;
	}

	public int getSchedule_qiuDuiDM() {
		return schedule_qiuDuiDM;
	}

	public void setSchedule_qiuDuiDM(int schedule_qiuDuiDM) {
		this.schedule_qiuDuiDM = schedule_qiuDuiDM;
	}

	public String getSchedule_cdfsm() {
		return schedule_cdfsm;
	}

	public void setSchedule_cdfsm(String schedule_cdfsm) {
		this.schedule_cdfsm = schedule_cdfsm;
	}

	public String getSchedule_cpsm() {
		return schedule_cpsm;
	}

	public void setSchedule_cpsm(String schedule_cpsm) {
		this.schedule_cpsm = schedule_cpsm;
	}

	public int getSchedule_qiuDuiRCDM() {
		return schedule_qiuDuiRCDM;
	}

	public void setSchedule_qiuDuiRCDM(int schedule_qiuDuiRCDM) {
		this.schedule_qiuDuiRCDM = schedule_qiuDuiRCDM;
	}

	public String getSchedule_April() {
		return schedule_April;
	}

	public void setSchedule_April(String schedule_April) {
		this.schedule_April = schedule_April;
	}

	public String getSchedule_time() {
		return schedule_time;
	}

	public void setSchedule_time(String schedule_time) {
		this.schedule_time = schedule_time;
	}

	public String getSchedule_Nature() {
		return schedule_Nature;
	}

	public void setSchedule_Nature(String schedule_Nature) {
		this.schedule_Nature = schedule_Nature;
	}

	public String getSchedule_Several() {
		return schedule_Several;
	}

	public void setSchedule_Several(String schedule_Several) {
		this.schedule_Several = schedule_Several;
	}

	public String getSchedule_bookteam() {
		return schedule_bookteam;
	}

	public void setSchedule_bookteam(String schedule_bookteam) {
		this.schedule_bookteam = schedule_bookteam;
	}

	public String getSchedule_bookdh() {
		return schedule_bookdh;
	}

	public void setSchedule_bookdh(String schedule_bookdh) {
		this.schedule_bookdh = schedule_bookdh;
	}

	public String getSchedule_vsbookteam() {
		return schedule_vsbookteam;
	}

	public void setSchedule_vsbookteam(String schedule_vsbookteam) {
		this.schedule_vsbookteam = schedule_vsbookteam;
	}

	public String getSchedule_vsbookdh() {
		return schedule_vsbookdh;
	}

	public void setSchedule_vsbookdh(String schedule_vsbookdh) {
		this.schedule_vsbookdh = schedule_vsbookdh;
	}

	public String getSchedule_field() {
		return schedule_field;
	}

	public void setSchedule_field(String schedule_field) {
		this.schedule_field = schedule_field;
	}

}
