/* Stand-in for the exocr bank-card reader SDK (exocr.bankcard), a camera card reader that can't run here. */
package exocr.bankcard;

import android.content.Intent;

/** 从拍下的照片识别银行卡：照片里是摄像头前的那张卡 */
public class BankPhoto {
	public EXBankCardInfo result;

	public void photoRec(Intent data) {
		result = CardRecoActivity.cardInFront;
	}
}
