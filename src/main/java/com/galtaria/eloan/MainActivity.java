/*
 * Runs the app's home screen: the user picks a loan amount on a wheel and a loan purpose from a
 * carousel, then the commit button opens MatchproductActivity. When the amount wheel stops,
 * scrolledListener writes the amount into the shared Declare fields and updateWheelValue moves six
 * display-only digit wheels (passw_1 to passw_6) to echo that amount. onResume reads the Declare
 * and LastLoginInfo statics to set the sliding menu's red dots, the login area and the header
 * image. The static loanamount is saved in onPause and written back to Declare.loanamount in
 * onResume, so the amount survives trips to other screens.
 */
package com.galtaria.eloan;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.view.slidingmenu.SlidingMenu;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.carousel.Carousel;
import com.galtaria.eloan.carousel.CarouselAdapter;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.model.GalleryModel;
import com.galtaria.eloan.spinnerwheel.AbstractWheel;
import com.galtaria.eloan.spinnerwheel.OnWheelChangedListener;
import com.galtaria.eloan.spinnerwheel.OnWheelScrollListener;
import com.galtaria.eloan.spinnerwheel.adapter.ArrayWheelAdapter;
import com.galtaria.eloan.spinnerwheel.adapter.NumericWheelAdapter;
import com.galtaria.eloan.ui.menu.MenuLayout;
import com.galtaria.eloan.util.LoadImageResourceUtils;
import com.galtaria.eloan.util.OtherUtils;
import com.galtaria.eloan.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the touch, item-selection and click listener for its own views, so onTouch and onClick
 * branch on the id of the view that fired.
 */
@ModelPanel(needLogin = false)
public class MainActivity extends BaseActivity implements View.OnTouchListener,
        AdapterView.OnItemSelectedListener, View.OnClickListener {
    private ImageView iv_icon;
    private ImageView head_portrait;

    private ImageView rightArrows;
    private ImageView leftArrows;

    /**
     * Public and static so hideCorderView can reach it without an instance. It is nulled in
     * onDestroy.
     */
    public static ImageView corderIV;
    public static View corderView;
    private Button nextStep;
    private ImageView toProductOrderList;

    /**
     * Drawable id of the chosen purpose image, sent to the next screen under the key "resourceId".
     */
    private int galleryItemId;

    /**
     * Nine purpose entries, filled in initData. onClick looks them up by carousel position, which
     * wraps within 0..8.
     */
    private List<GalleryModel> list;

    private Carousel carousel;
    // 金额滚轮的选项
    private String[] goldWheelList = {

            "1000", "3000", "5000", "8000", "1W", "3W", "5W", "10W", "15W", "20W", "30W", "40W", "50W"

    };

    private SlidingMenu menu;
    private MenuLayout menuView;

    /**
     * True between a drag's start and finish, so changedListener skips digit updates while the
     * user is still scrolling.
     */
    private boolean wheelScrolled = false;
    /**
     * Reacts to the amount wheel (mins) settling. Indexes 0..12 follow the thirteen labels in
     * goldWheelList; the first four are plain numbers and the rest end in W.
     */
    OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
        public void onScrollingStarted(AbstractWheel wheel) {
            wheelScrolled = true;
        }

        public void onScrollingFinished(AbstractWheel wheel) {
            wheelScrolled = false;
            updateWheelValue(wheel.getCurrentItem());
            // 获取到滚动值赋给声明类
            Declare.TalkingDataloanamount = goldWheelList[wheel.getCurrentItem()];
            // Labels below index 4 are already full numbers and are stored as they are. From index
            // 4 on, the W label is replaced by the full figure, e.g. index 7 ("10W") stores
            // "100000". TalkingDataloanamount always gets the raw label.
            if (wheel.getCurrentItem() < 4) {
                Declare.loanamount = goldWheelList[wheel.getCurrentItem()];
            } else {
                switch (wheel.getCurrentItem()) {

                    case 4:
                        Declare.loanamount = "10000";
                        break;
                    case 5:
                        Declare.loanamount = "30000";
                        break;
                    case 6:
                        Declare.loanamount = "50000";
                        break;
                    case 7:
                        Declare.loanamount = "100000";
                        break;
                    case 8:
                        Declare.loanamount = "150000";
                        break;
                    case 9:
                        Declare.loanamount = "200000";
                        break;
                    case 10:
                        Declare.loanamount = "300000";
                        break;
                    case 11:
                        Declare.loanamount = "400000";
                        break;
                    case 12:
                        Declare.loanamount = "500000";
                        break;
                    default:
                        break;
                }
            }
        }
    };
    // Wheel changed listener
    private OnWheelChangedListener changedListener = new OnWheelChangedListener() {
        // Updates the digit wheels only for changes that happen outside a drag; a drag's final
        // value is applied once by onScrollingFinished.
        public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
            if (!wheelScrolled) {
                updateWheelValue(wheel.getCurrentItem());
            }
        }
    };
    /**
     * Static copy of the amount. onPause saves it and onResume restores it into
     * Declare.loanamount; initData resets both to "1000" when the activity is created.
     */
    private static String loanamount = "1000";


    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // initData runs first so list and the Declare defaults exist before any listener set up in
        // initView can fire.
        initData();
        initView();
    }


    private void initView() {
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        head_portrait = (ImageView) findViewById(R.id.head_portrait);
        rightArrows = (ImageView) findViewById(R.id.right_arrows);
        leftArrows = (ImageView) findViewById(R.id.left_arrows);
        corderIV = (ImageView) findViewById(R.id.corderIV);
        nextStep = (Button) findViewById(R.id.commit_btn);
        toProductOrderList = (ImageView) findViewById(R.id.toProductOrderList);
        rightArrows.setOnClickListener(this);
        leftArrows.setOnClickListener(this);
        nextStep.setOnClickListener(this);
        head_portrait.setOnClickListener(this);
        toProductOrderList.setOnClickListener(this);
        // 设置slidingmenu
        menu = new SlidingMenu(this);
        // Builds the sliding menu in code and attaches it to this activity. menuView must exist
        // before onResume, which reads its badge and login views.
        menu.setMode(0);

        menu.setTouchModeAbove(1);
        menu.setShadowWidthRes(R.dimen.shadow_width);

        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        menu.setFadeDegree(0.35f);
        menu.attachToActivity(this, 1);
        menuView = new MenuLayout(mContext);
        menu.setMenu(menuView);

        carousel = (Carousel) findViewById(R.id.carousel);
        // The carousel's own listeners do nothing. onClick reads the selection directly with
        // getSelectedItemPosition.
        carousel.setOnItemClickListener(new CarouselAdapter.OnItemClickListener() {
            public void onItemClick(CarouselAdapter<?> parent, View view,
                                    int position, long id) {
            }
        });
        carousel.setOnTouchListener(this);
        carousel.setOnItemSelectedListener(new CarouselAdapter.OnItemSelectedListener() {
            public void onItemSelected(CarouselAdapter<?> parent, View view, int position, long id) {
            }

            public void onNothingSelected(CarouselAdapter<?> parent) {
            }
        });

        iv_icon.setOnClickListener(this);

        // 初始化密码框
        initWheel(R.id.passw_1);
        // The six digit wheels that echo the chosen amount; passw_1 is set up first and gets its
        // own range.
        initWheel(R.id.passw_2);
        initWheel(R.id.passw_3);
        initWheel(R.id.passw_4);
        initWheel(R.id.passw_5);
        initWheel(R.id.passw_6);

        // 金额滚轮
        AbstractWheel mins = (AbstractWheel) findViewById(R.id.mins);
        // Binds the thirteen amount labels to the mins wheel. Its touches also go to onTouch so
        // parent views don't steal the drag.
        ArrayWheelAdapter<String> minAdapter = new ArrayWheelAdapter<String>(
                this, goldWheelList);
        minAdapter.setItemResource(R.layout.wheel_text_centered_dark_back);
        minAdapter.setItemTextResource(R.id.text);
        mins.setViewAdapter(minAdapter);
        mins.setAllItemsVisible(true);

        mins.addChangingListener(changedListener);
        mins.addScrollingListener(scrolledListener);
        mins.setOnTouchListener(this);
    }

    /**
     * 给密码框赋值
     */
    private void mixWheel(int id, int itemId) {
        // Moves one digit wheel to match amount index itemId. passw_1 takes the leading digit,
        // passw_2 takes the second digit, passw_3 and passw_4 stay at zero, and passw_5 and
        // passw_6 appear only for five- and six-digit amounts.
        AbstractWheel wheel = null;
        switch (id) {
            case R.id.passw_1:
                int currentItemId = 0;
                wheel = getWheel(id);
                // Maps the amount index to a passw_1 index; its range starts at 1, so index 0 is
                // its lowest value. Example: itemId 3 ("8000") gives index 7, and itemId 8 ("15W")
                // gives index 0 with passw_2 set to 5 below.
                switch (itemId) {
                    case 0:
                        currentItemId = 0;
                        break;
                    case 1:
                        currentItemId = 2;
                        break;
                    case 2:
                        currentItemId = 4;
                        break;
                    case 3:
                        currentItemId = 7;
                        break;
                    case 4:
                        currentItemId = 0;
                        break;
                    case 5:
                        currentItemId = 2;
                        break;
                    case 6:
                        currentItemId = 4;
                        break;


                    case 7:
                        currentItemId = 0;
                        break;
                    case 8:
                        currentItemId = 0;
                        break;
                    case 9:
                        currentItemId = 1;
                        break;
                    case 10:
                        currentItemId = 2;
                        break;
                    case 11:
                        currentItemId = 3;
                        break;
                    case 12:
                        currentItemId = 4;
                        break;
                }

                wheel.setCurrentItem(currentItemId, true);
                break;
            case R.id.passw_2:
                int currentItemId2 = 0;
                // 15W is the only amount whose second digit is not zero, so every other itemId
                // leaves passw_2 at index 0.
                switch (itemId) {
                    case 8:
                        currentItemId2 = 5;
                        break;
                }
                wheel = getWheel(id);
                wheel.setCurrentItem(currentItemId2, true);
                break;
            case R.id.passw_3:
                wheel = getWheel(id);
                wheel.setCurrentItem(itemId, true);
                break;
            case R.id.passw_4:
                wheel = getWheel(id);
                wheel.setCurrentItem(itemId, true);
                break;

            // 后面两个按金额决定是否显示

            case R.id.passw_5:
                wheel = getWheel(id);
                // Indexes 4 and up (1W and larger) have at least five digits, so this wheel is
                // shown and reset to 0; below that it is removed from layout with GONE.
                if (itemId >= 4) {
                    wheel.setVisibility(View.VISIBLE);
                    wheel.setCurrentItem(0, true);
                } else {
                    wheel.setVisibility(View.GONE);
                }
                break;

            case R.id.passw_6:
                wheel = getWheel(id);
                // Indexes 7 and up (10W and larger) have six digits and need this last wheel.
                if (itemId >= 7) {
                    wheel.setVisibility(View.VISIBLE);
                    wheel.setCurrentItem(0, true);
                } else {
                    wheel.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Initializes wheel
     *
     * @param id
     *            the wheel widget Id
     */
    private void initWheel(int id) {

        // Each wheel starts with digits 0..9, is set to item 0, is made cyclic and ignores user
        // touches.
        AbstractWheel wheel = getWheel(id);
        NumericWheelAdapter numericWeelAdapter = new NumericWheelAdapter(this,
                0, 9);

        if (id == R.id.passw_1) {
            // The leading digit is never zero, so passw_1 offers 1..9 instead.
            numericWeelAdapter = new NumericWheelAdapter(this, 1, 9);
        }

        // 设置条目布局
        numericWeelAdapter.setItemResource(R.layout.wheel_text_centered_dark_back2);
        // 设置字体相关
        numericWeelAdapter.setItemTextResource(R.id.text2);

        wheel.setViewAdapter(numericWeelAdapter);

        wheel.setCurrentItem(0);
        // 屏蔽手动滑动
        wheel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch stops the user from dragging these wheels; only mixWheel
                // moves them.
                return true;
            }
        });
        // Cyclic mode plus the anticipate-overshoot interpolator give the animated setCurrentItem
        // calls in mixWheel a spin that overshoots and settles.
        wheel.setCyclic(true);
        wheel.setInterpolator(new AnticipateOvershootInterpolator());
    }

    /**
     * Returns wheel by Id
     *
     * @param id
     *            the wheel Id
     * @return the wheel with passed Id
     */
    private AbstractWheel getWheel(int id) {
        return (AbstractWheel) findViewById(id);
    }

    /**
     * Updates wheel value
     */
    private void updateWheelValue(int itemId) {

        // Sends the amount index to every digit wheel. passw_3 and passw_4 always get 0, because
        // no amount in the list has a non-zero third or fourth digit.
        mixWheel(R.id.passw_1, itemId);
        mixWheel(R.id.passw_2, itemId);
        mixWheel(R.id.passw_3, 0);
        mixWheel(R.id.passw_4, 0);

        mixWheel(R.id.passw_5, itemId);
        mixWheel(R.id.passw_6, itemId);

    }

    @Override
    public void setFinishOnTouchOutside(boolean finish) {
        super.setFinishOnTouchOutside(finish);
    }

    /**
     * Runs after every return to this screen. It restores the amount, closes the menu if asked,
     * and recomputes the red dots and login display from the shared statics.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Restores the amount saved in onPause, so a value another screen left in
        // Declare.loanamount is replaced by this screen's last choice.
        Declare.loanamount = loanamount;
        TextView moblieTextView = menuView.getMobileTextView();
        LinearLayout loginLayout = menuView.getLoginLayout();
        ImageView getHeadIv = menuView.getHeadIv();
        //订单小红点
        corderView = menuView.getCorderView();
        View messageCenterTipsview = menuView.getMessageCenterTips();
        View specialOfferTipsview = menuView.getSpecialOfferTips();
        // Declare.isToggleMenu lets another screen ask for the menu to be closed on return; the
        // flag is cleared only when the menu was actually open.
        if (Declare.isToggleMenu && menu != null) {
            if (menu.isMenuShowing()) {
                menu.toggle();
                Declare.isToggleMenu = false;
            }
        }

        //消息中心小红点是否显示
        if (Util.isShowMessageCenterTips(Declare.messageCenterJson)) {
            if (messageCenterTipsview != null) {
                messageCenterTipsview.setVisibility(View.VISIBLE);
                corderIV.setVisibility(View.VISIBLE);
            }
        } else {
            // corderIV, the dot on the home screen, is hidden only when the order, message-center
            // and special-offer dots in the menu are all GONE. The same check follows each of the
            // three sections.
            messageCenterTipsview.setVisibility(View.GONE);
            if (corderView.getVisibility() == View.GONE
                    && specialOfferTipsview.getVisibility() == View.GONE) {
                corderIV.setVisibility(View.GONE);
            }
        }

        //优惠消息是否显示
        if (Util.isShowSpecialOfferTips(Declare.specialOfferJson)) {
            if (specialOfferTipsview != null) {
                specialOfferTipsview.setVisibility(View.VISIBLE);
                corderIV.setVisibility(View.VISIBLE);
            }
        } else {
            specialOfferTipsview.setVisibility(View.GONE);
            if (corderView.getVisibility() == View.GONE
                    && messageCenterTipsview.getVisibility() == View.GONE) {
                corderIV.setVisibility(View.GONE);
            }
        }
        //我的订单是否显示小红点
        if (Declare.orderListModels.size() != 0 && Util.isShowRedDot(Declare.orderListModels)) {
            // This local reads the same menu view as the static corderView field, which it hides
            // inside this block.
            View corderView = menuView.getCorderView();
            if (corderView != null) {
                corderView.setVisibility(View.VISIBLE);
            }
            corderIV.setVisibility(View.VISIBLE);
        } else {
            // Reached when the order list is empty or Util.isShowRedDot says no dot is needed.
            corderView.setVisibility(View.GONE);
            if (corderView.getVisibility() == View.GONE
                    && messageCenterTipsview.getVisibility() == View.GONE
                    && specialOfferTipsview.getVisibility() == View.GONE) {
                corderIV.setVisibility(View.GONE);
            }
        }

        if (moblieTextView != null && loginLayout != null && getHeadIv != null) {
            // Logged out: show the login area, use the default head image and hide the order dot.
            // corderIV then stays only if a message or offer dot is still visible.
            if (!LastLoginInfo.isLogin) {
                loginLayout.setVisibility(View.VISIBLE);
                moblieTextView.setVisibility(View.GONE);
                moblieTextView.setText(LastLoginInfo.LL_MOBILE);
                getHeadIv.setImageResource(R.drawable.hander_img);
                head_portrait.setImageResource(R.drawable.hander_img);
                if (corderView != null) {
                    corderView.setVisibility(View.GONE);
                }
                // 消息中心和优惠消息小红点
                View view = menuView.getMessageCenterTips();
                View view2 = menuView.getSpecialOfferTips();
                if (view.getVisibility() != View.VISIBLE && view2.getVisibility() != View.VISIBLE) {
                    corderIV.setVisibility(View.GONE);
                }

            } else {
                // Logged in: show the mobile number, formatted by OtherUtils.setPhoneNumber, in
                // place of the login area.
                getHeadIv.setImageResource(R.drawable.head_portrait);
                head_portrait.setImageResource(R.drawable.head_portrait);

                loginLayout.setVisibility(View.GONE);
                moblieTextView.setVisibility(View.VISIBLE);
                moblieTextView.setText(OtherUtils
                        .setPhoneNumber(LastLoginInfo.LL_MOBILE));

                try {
                    if (Declare.orderListJson != null
                            && Declare.orderListJson.length() > 0) {
                        Declare.orderListJson.getString("result");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Hides the menu's order dot from any caller. The null check covers the case where the
     * activity was never set up or onDestroy has cleared the field.
     */
    public static void hideCorderView() {
        if (corderView != null) {
            corderView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the default amount and purpose text, builds the nine purpose entries and makes sure the
     * images in the "1102" folder are present.
     */
    @Override
    protected void initData() {
        Declare.loanamount = "1000";
        loanamount = "1000";
        Declare.purposetext = "去租房";
        list = new ArrayList<GalleryModel>();

        // Each entry pairs a drawable, the purpose text later stored in Declare.purposetext and a
        // code later stored in Declare.purpose. Their order must match the carousel positions that
        // onClick uses.
        list.add(new GalleryModel(R.drawable.a01, "去租房", "13"));
        list.add(new GalleryModel(R.drawable.a02, "去创业", "06"));
        list.add(new GalleryModel(R.drawable.a03, "保健康", "05"));
        list.add(new GalleryModel(R.drawable.a04, "去旅游", "08"));
        list.add(new GalleryModel(R.drawable.a05, "去装修", "01"));
        list.add(new GalleryModel(R.drawable.a06, "去买房", "02"));
        list.add(new GalleryModel(R.drawable.a07, "去买车", "03"));
        list.add(new GalleryModel(R.drawable.a08, "去学习", "04"));
        list.add(new GalleryModel(R.drawable.a09, "零花钱", "12"));

        File folder1102 = new File(Declare.resourcePath + File.separator
                + "1102");

        // Loads the images when the folder under Declare.resourcePath is missing or holds no
        // files.
        if (!folder1102.exists() || (folder1102.list().length <= 0)) {
            LoadImageResourceUtils.loadImageResourceFor1102(mContext);
        }
    }

    /**
     * Only the carousel and the mins wheel are handled; any other view falls to the final return
     * false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.carousel:
                // Stops ancestor views from intercepting the drag, then lets them intercept again
                // on ACTION_UP.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // 继续执行下面的分支
            case R.id.mins:
                // The carousel case has no break and falls through to here, so it runs the same
                // request a second time with the same result.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event unconsumed, so the carousel or wheel still
                // scrolls on its own.
                return false;
        }
        return false;
    }

    /**
     * Copies the purpose of the item at position p into Declare. A null item leaves the previous
     * choice unchanged.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int p, long id) {
        GalleryModel g = (GalleryModel) adapterView.getItemAtPosition(p);
        if (g != null) {
            galleryItemId = g.getResourceId();
            Declare.purpose = g.getPurpose();
            Declare.purposetext = g.getText();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {


    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        // Read before the switch because both arrow cases and the commit case need the current
        // carousel position.
        int p = carousel.getSelectedItemPosition();
        switch (v.getId()) {
            // 切换侧滑菜单
            case R.id.iv_icon:
                if (menu.isMenuShowing()) {
                    menu.showContent();
                } else {
                    menu.showMenu();
                }
                break;
            // 我的订单
            case R.id.toProductOrderList:
                startActivity(NewMainActivity.class);
                break;
            case R.id.head_portrait:
                if (menu.isMenuShowing()) {
                    menu.showContent();
                } else {
                    menu.showMenu();
                }
                break;
            // 去右走
            case R.id.left_arrows:
                // Steps back with wrap-around: position 0 goes to 8, the last of the nine entries.
                if (p == 0) {
                    p = 8;
                } else {
                    p--;
                }
                carousel.scrollToChild(p);
                break;
            // 去左走
            case R.id.right_arrows:
                // Steps forward with wrap-around: position 8 goes back to 0.
                if (p == 8) {
                    p = 0;
                } else {
                    p++;
                }
                carousel.scrollToChild(p);
                break;
            case R.id.commit_btn:
                // next页面传递资料标识
                Bundle bundle = new Bundle();
                // Put in the bundle now and overwritten below with the resource id of the entry at
                // position p.
                bundle.putInt("resourceId", galleryItemId);
                int[] startingLocation = new int[2];
                View view = carousel.getChildAt(p);
                view.getLocationOnScreen(startingLocation);
                // The location sent to the next screen is set to (100, 100), whatever the screen
                // position of the carousel child.
                startingLocation[0] = 100;
                startingLocation[1] = 100;
                // Uses list instead of the selection listener, so the purpose sent always matches
                // the position shown when commit is pressed.
                GalleryModel g = list.get(p);
                if (g != null) {
                    galleryItemId = g.getResourceId();
                    Declare.purpose = g.getPurpose();
                    Declare.purposetext = g.getText();
                    bundle.putInt("resourceId", galleryItemId);
                    // 跳转到下一个页面
                    MatchproductActivity.startSecondFromLocation(startingLocation, this, bundle);
                    // Passing 0 for both animations turns off the system's default activity
                    // transition.
                    this.overridePendingTransition(0, 0);
                }
                break;
            default:
                break;
        }

    }
    @SuppressWarnings("deprecation")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back opens NewMainActivity through the base class helper and returns true, so the key is
        // consumed and this activity is not finished by it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(NewMainActivity.class);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Sets the shared BaseActivity.isOnFront flag before the base class handles the result.
        BaseActivity.isOnFront = true;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current amount so onResume can restore it, even if another screen changes
        // Declare.loanamount in the meantime.
        loanamount = Declare.loanamount;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        iv_icon=null;
        head_portrait=null;
        rightArrows=null;
        leftArrows=null;
        // The static view fields would otherwise keep this destroyed activity's views reachable.
        corderIV=null;
        corderView=null;
        nextStep=null;
        toProductOrderList=null;
        menu=null;
        carousel=null;
        // Empties the purpose list; list itself is kept, so it is never null here.
        list.clear();
    }
}
