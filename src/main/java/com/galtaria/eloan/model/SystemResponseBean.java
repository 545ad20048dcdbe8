/*
 * Response header with public fields for error code, message and SIG; toString prints only the
 * code and the message.
 */
package com.galtaria.eloan.model;

public class SystemResponseBean {

	public String ERRORCODE;
	public String ERRORMSG;
	public String SIG;

	@Override
	public String toString() {
		StringBuffer sb=new StringBuffer() ;
		sb.append("ERRORCODE:")
		  .append(this.ERRORCODE)
		  .append(",")
		  .append("ERRORMSG:")
		  .append(this.ERRORMSG);		  		  
		return sb.toString();
	}
	
	

}
