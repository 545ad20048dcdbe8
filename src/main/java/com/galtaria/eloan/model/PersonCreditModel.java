package com.galtaria.eloan.model;

/**
 *
 * 个人信息录入信息
 * ClassName: PersonCreditModel 
 * @Description: 个人信息录入信息
 */
public class PersonCreditModel {
	
	/***
	 * 返回 用户ID   
	 * @return usercode 
	 */
	public String getUsercode() {
		// Every getter returns the stored value unchanged, including null. No default is
		// substituted, unlike LastLoginInfoModel.
		return usercode;
	}
	/***
	 * 返回 月收入   
	 * @return monthincome 
	 */
	public String getMonthincome() {
		return monthincome;
	}
	/***
	 * 返回 月收入值   
	 * @return monthincomeval 
	 */
	public String getMonthincomeval() {
		return monthincomeval;
	}
	/***
	 * 返回 住房情况   
	 * @return housestat 
	 */
	public String getHousestat() {
		return housestat;
	}
	/***
	 * 返回 住房情况值  
	 * @return housestatVal 
	 */
	public String getHousestatVal() {
		return housestatVal;
	}
	/***
	 * 返回 拥有的车   
	 * @return carstat 
	 */
	public String getCarstat() {
		return carstat;
	}
	/***
	 * 返回 车辆情况值   
	 * @return carstatVal 
	 */
	public String getCarstatVal() {
		return carstatVal;
	}
	/***
	 * 返回 创建时间   
	 * @return createtime 
	 */
	public String getCreatetime() {
		return createtime;
	}
	/***
	 * 返回 工作类型   
	 * @return worktype 
	 */
	public String getWorktype() {
		return worktype;
	}
	/***
	 * 返回 工作类型值   
	 * @return worktypeVal 
	 */
	public String getWorktypeVal() {
		return worktypeVal;
	}
	/***
	 * 返回 工资类型   
	 * @return wagetype 
	 */
	public String getWagetype() {
		return wagetype;
	}
	/***
	 * 返回 工资类型值   
	 * @return wagetypeVal 
	 */
	public String getWagetypeVal() {
		return wagetypeVal;
	}
	/***
	 * 返回 社保缴纳情况   
	 * @return socialsecurity 
	 */
	public String getSocialsecurity() {
		return socialsecurity;
	}
	/***
	 * 返回 社保缴纳情况值   
	 * @return socialsecurityval 
	 */
	public String getSocialsecurityval() {
		return socialsecurityval;
	}
	/***
	 * 返回 公积金缴纳情况   
	 * @return accumulationfund 
	 */
	public String getAccumulationfund() {
		return accumulationfund;
	}
	/***
	 * 返回 公积金缴纳情况值   
	 * @return accumulationfundval 
	 */
	public String getAccumulationfundval() {
		return accumulationfundval;
	}

	/***
	 * 覆盖默认的 用户ID
	 * 
	 * @param usercode
	 *            用户ID
	 * 
	 */
	public void setUsercode(String usercode) {
		// Setters store the value as given, with no check for null, empty text or allowed values.
		this.usercode = usercode;
	}

	/***
	 * 覆盖默认的 月收入
	 * 
	 * @param monthincome
	 *            月收入
	 * 
	 */
	public void setMonthincome(String monthincome) {
		// Income is held as a String, so no numeric parsing or range check happens in this model.
		this.monthincome = monthincome;
	}

	/***
	 * 覆盖默认的 月收入值
	 * 
	 * @param monthincomeval
	 *            月收入值
	 * 
	 */
	public void setMonthincomeval(String monthincomeval) {
		this.monthincomeval = monthincomeval;
	}

	/***
	 * 覆盖默认的 住房情况
	 * 
	 * @param housestat
	 *            住房情况
	 * 
	 */
	public void setHousestat(String housestat) {
		// Each category has two fields: the plain one and a matching ...Val or ...val one. Set
		// both together so they describe the same choice.
		this.housestat = housestat;
	}

	/***
	 * 覆盖默认的 住房情况值
	 * 
	 * @param housestatVal
	 *            住房情况值
	 * 
	 */
	public void setHousestatVal(String housestatVal) {
		this.housestatVal = housestatVal;
	}

	/***
	 * 覆盖默认的 车辆情况
	 * 
	 * @param carstat
	 *            车辆情况
	 * 
	 */
	public void setCarstat(String carstat) {
		this.carstat = carstat;
	}

	/***
	 * 覆盖默认的 车辆情况值
	 * 
	 * @param carstatVal
	 *            车辆情况值
	 * 
	 */
	public void setCarstatVal(String carstatVal) {
		this.carstatVal = carstatVal;
	}

	/***
	 * 覆盖默认的 创建时间
	 * 
	 * @param createtime
	 *            创建时间
	 * 
	 */
	public void setCreatetime(String createtime) {
		// createtime is a String, and no date format is enforced here.
		this.createtime = createtime;
	}

	/***
	 * 覆盖默认的 工作类型
	 * 
	 * @param worktype
	 *            工作类型
	 * 
	 */
	public void setWorktype(String worktype) {
		this.worktype = worktype;
	}

	/***
	 * 覆盖默认的 工作类型值
	 * 
	 * @param worktypeVal
	 *            工作类型值
	 * 
	 */
	public void setWorktypeVal(String worktypeVal) {
		this.worktypeVal = worktypeVal;
	}

	/***
	 * 覆盖默认的 工资类型
	 * 
	 * @param wagetype
	 *            工资类型
	 * 
	 */
	public void setWagetype(String wagetype) {
		this.wagetype = wagetype;
	}

	/***
	 * 覆盖默认的 工资类型值
	 * 
	 * @param wagetypeVal
	 *            工资类型值
	 * 
	 */
	public void setWagetypeVal(String wagetypeVal) {
		this.wagetypeVal = wagetypeVal;
	}

	/***
	 * 覆盖默认的 社保缴纳情况
	 * 
	 * @param socialsecurity
	 *            社保缴纳情况
	 * 
	 */
	public void setSocialsecurity(String socialsecurity) {
		this.socialsecurity = socialsecurity;
	}

	/***
	 * 覆盖默认的 社保缴纳情况值
	 * 
	 * @param socialsecurityval
	 *            社保缴纳情况值
	 * 
	 */
	public void setSocialsecurityval(String socialsecurityval) {
		this.socialsecurityval = socialsecurityval;
	}

	/***
	 * 覆盖默认的 公积金缴纳情况
	 * 
	 * @param accumulationfund
	 *            公积金缴纳情况
	 * 
	 */
	public void setAccumulationfund(String accumulationfund) {
		this.accumulationfund = accumulationfund;
	}

	/***
	 * 覆盖默认的 公积金缴纳情况值
	 * 
	 * @param accumulationfundval
	 *            公积金缴纳情况值
	 * 
	 */
	public void setAccumulationfundval(String accumulationfundval) {
		this.accumulationfundval = accumulationfundval;
	}

	/**
	 * Every field stays null until a setter or the full constructor assigns it.
	 */
	public PersonCreditModel() {
	}

	/**
	 * 构造使用的PersonCreditModel.
	 *
	 * @param usercode 用户ID
	 * @param monthincome 月收入
	 * @param monthincomeval 月收入值
	 * @param housestat 住房情况
	 * @param housestatVal 住房情况值
	 * @param carstat 车辆情况
	 * @param carstatVal 车辆情况值
	 * @param createtime 创建时间
	 * @param worktype 工作类型
	 * @param worktypeVal 工作类型值
	 * @param wagetype 工资类型
	 * @param wagetypeVal 工资类型值
	 * @param socialsecurity 社保缴纳情况
	 * @param socialsecurityval 社保缴纳情况值
	 * @param accumulationfund 公积金缴纳情况
	 * @param accumulationfundval 公积金缴纳情况值
	 */
	public PersonCreditModel(String usercode, String monthincome,
			String monthincomeval, String housestat, String housestatVal,
			String carstat, String carstatVal, String createtime,
			String worktype, String worktypeVal, String wagetype,
			String wagetypeVal, String socialsecurity,
			String socialsecurityval, String accumulationfund,
			String accumulationfundval) {
		// All sixteen parameters are Strings, so swapping two of them in a call still compiles.
		// Follow the order in the Javadoc exactly: usercode first, then income, housing, car,
		// createtime, work, wage, social security and fund, each plain value before its Val.
		super();
		this.usercode = usercode;
		this.monthincome = monthincome;
		this.monthincomeval = monthincomeval;
		this.housestat = housestat;
		this.housestatVal = housestatVal;
		this.carstat = carstat;
		this.carstatVal = carstatVal;
		this.createtime = createtime;
		this.worktype = worktype;
		this.worktypeVal = worktypeVal;
		this.wagetype = wagetype;
		this.wagetypeVal = wagetypeVal;
		this.socialsecurity = socialsecurity;
		this.socialsecurityval = socialsecurityval;
		this.accumulationfund = accumulationfund;
		this.accumulationfundval = accumulationfundval;
	}

	@Override
	public String toString() {
		// Lists every field in the same order as the constructor. When adding a field, extend this
		// string too.
		return "PersonCreditModel [usercode=" + usercode + ", monthincome="
				+ monthincome + ", monthincomeval=" + monthincomeval
				+ ", housestat=" + housestat + ", housestatVal=" + housestatVal
				+ ", carstat=" + carstat + ", carstatVal=" + carstatVal
				+ ", createtime=" + createtime + ", worktype=" + worktype
				+ ", worktypeVal=" + worktypeVal + ", wagetype=" + wagetype
				+ ", wagetypeVal=" + wagetypeVal + ", socialsecurity="
				+ socialsecurity + ", socialsecurityval=" + socialsecurityval
				+ ", accumulationfund=" + accumulationfund
				+ ", accumulationfundval=" + accumulationfundval + "]";
	}

	/**
	 * The suffix casing differs between fields, for example housestatVal versus monthincomeval.
	 * Each accessor name follows its own field's casing.
	 */
	private String usercode;// 用户ID
	private String monthincome;//月收入
	private String monthincomeval;//月收入值
	private String housestat;//住房情况
	private String housestatVal;//住房情况值
	private String carstat;//车辆情况
	private String carstatVal;//车辆情况值
	private String createtime;// 创建时间
	private String worktype;//工作类型
	private String worktypeVal;//工作类型值
	private String wagetype;//工资类型
	private String wagetypeVal;//工资类型值
	private String socialsecurity;//社保缴纳情况	
	private String socialsecurityval;//社保缴纳情况值	
	private String accumulationfund;//公积金缴纳情况
	private String accumulationfundval;//公积金缴纳情况值
}
