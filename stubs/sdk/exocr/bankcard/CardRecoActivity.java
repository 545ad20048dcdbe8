/*
 * Stand-in for the exocr bank-card reader SDK (exocr.bankcard), a camera card reader that can't run here.
 * The "camera" sees the card that a run has put in front of it (cardInFront): the activity returns it with
 * RESULT_RECOGNIZED and the extras the SDK gives, or cancels when there is none.
 */
package exocr.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

public class CardRecoActivity extends Activity {

	public static final int RESULT_RECOGNIZED = 150;

	/** 摄像头前的卡，没有时为 null */
	public static EXBankCardInfo cardInFront;
	/** 识别时拍下的卡面 */
	public static Bitmap markedCardImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EXBankCardInfo card = cardInFront;
		if (card == null) {
			setResult(RESULT_CANCELED);
		} else {
			markedCardImage = Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888);
			markedCardImage.eraseColor(Color.GRAY);
			Intent data = new Intent();
			data.putExtra("exocr.bankcard.recoResult", card);
			data.putExtra("exocr.bankcard.finalResult", card);
			data.putExtra("exocr.bankcard.edited", false);
			setResult(RESULT_RECOGNIZED, data);
		}
		finish();
	}
}
