/* Stand-in for the exocr bank-card reader SDK (exocr.bankcard), a camera card reader that can't run here. */
package exocr.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

/** 识别出的银行卡 */
public class EXBankCardInfo implements Parcelable {
	public String strNumbers;
	public String strBankName;

	public EXBankCardInfo(String strNumbers, String strBankName) {
		this.strNumbers = strNumbers;
		this.strBankName = strBankName;
	}

	@Override
	public String toString() {
		return strBankName + " " + strNumbers;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(strNumbers);
		dest.writeString(strBankName);
	}

	public static final Parcelable.Creator<EXBankCardInfo> CREATOR = new Parcelable.Creator<EXBankCardInfo>() {
		@Override
		public EXBankCardInfo createFromParcel(Parcel in) {
			return new EXBankCardInfo(in.readString(), in.readString());
		}

		@Override
		public EXBankCardInfo[] newArray(int size) {
			return new EXBankCardInfo[size];
		}
	};
}
