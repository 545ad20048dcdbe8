/*
 * Shows the user's message center as a swipeable list and opens a detail screen for a tapped
 * message. initData first parses the JSON cached in Declare.messageCenterJson and falls back to a
 * MessageCenter server request only when that cache is absent, empty or fails to parse. parseJson
 * appends MessageModel entries to mMessageList, which MessageAdapter renders, and switches to the
 * no-data view when nothing arrives. Swiping a row reveals a delete button that removes the entry
 * from the in-memory list only.
 */
package com.galtaria.eloan.ui.menu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtaria.eloan.R;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.baseh5plugin.base.BasePluginActivity;
import com.galtaria.eloan.baseh5plugin.model.MessageModel;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.util.DensityUtils;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.widget.SwipeMenu;
import com.galtaria.eloan.widget.SwipeMenuCreator;
import com.galtaria.eloan.widget.SwipeMenuItem;
import com.galtaria.eloan.widget.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@ModelPanel(needLogin = false)
public class MessageCenterActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Backing list for MessageAdapter; parseJson appends to it without clearing it first, and the
     * swipe delete removes from it.
     */
    private List<MessageModel> mMessageList = new ArrayList<MessageModel>();
    private SwipeMenuListView mListView;
    private MessageAdapter mAdapter;
    private View noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_center_activity);
        Declare.isToggleMenu = false;
        // initView has to run before initData, since parsing writes to mListView, noData and
        // mAdapter.
        initView();
        initData();
    }

    private void initView() {
        mListView = (SwipeMenuListView) findViewById(R.id.mineMessage_lv);
        noData = findViewById(R.id.noData);
        mAdapter = new MessageAdapter();
        mListView.setAdapter(mAdapter);

        // Every row gets the same menu holding a single delete item, so 0 is the only index the
        // menu click listener handles.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F, 0x25)));
                // The 90 dp width is converted to pixels through DensityUtils using
                // BasePluginActivity.mContext.
                deleteItem.setWidth(DensityUtils.dp2px(BasePluginActivity.mContext, 90.0F));
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };

        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                MessageModel item = mMessageList.get(position);
                switch (index) {
                    case 0:
                        // Deletion only changes the in-memory list and redraws; nothing here sends
                        // it to the server, and a later reload can bring the message back.
                        mMessageList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // The tapped model is passed whole as a Serializable extra under messageModel, the
                // key MessageCenterDetailActivity reads.
                MessageModel messageModel = (MessageModel) arg0.getItemAtPosition(arg2);
                if (messageModel != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("messageModel", messageModel);
                    startActivity(MessageCenterDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initData() {
       // The cache wins: on a successful parse the method returns without a network call. A parse
       // exception is printed and falls through to the request below, and any entries parsed
       // before the failure stay in mMessageList.
       if (Declare.messageCenterJson != null && Declare.messageCenterJson.length() > 0) {
            try {
                parseJson(Declare.messageCenterJson);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        showLoadingDialog();
        Map<String, Object> bizTextParams = new HashMap<String, Object>();
        bizTextParams.put("cmd", "MessageCenter");
        bizTextParams.put("mobile", LastLoginInfo.LL_MOBILE);
        bizTextParams.put("token", LastLoginInfo.LL_TOKEN);
        // The request carries the command name plus the stored mobile number and token from
        // LastLoginInfo.
        HttpUtils.requestPreTxServer(mContext, bizTextParams, new HttpUtils.RequestCallback() {

            @Override
            public void onSuccess(JSONObject json) {
                dismissLoadingDialog();
                try {
                    // If parsing throws, the no-data view appears only when nothing was added, so
                    // partial results stay on screen.
                    parseJson(json);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mMessageList.isEmpty()) {
                        mListView.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFail(String retCode, String retMsg) {
                dismissLoadingDialog();
                // A failed request hides the list whatever it already holds.
                mListView.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reads the data array and builds one MessageModel per object from msgTitle, createDate and
     * msgContent. A missing key makes the org.json getters throw, which both callers catch. An
     * empty array shows the no-data view instead of the list. The adapter refresh is posted with
     * runOnUiThread so it runs on the UI thread even when parsing happens inside the request
     * callback.
     */
    private void parseJson(JSONObject json) throws Exception {
        JSONArray data = json.getJSONArray("data");

        if (data == null || data.length() == 0) {
            mListView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < data.length(); i++) {
                MessageModel messageModel = new MessageModel();
                JSONObject jsonObject = data.getJSONObject(i);
                String messagetitle = jsonObject.getString("msgTitle");
                String messagetime = jsonObject.getString("createDate");
                // createDate is cut at its first '.', so 10:15:30.0 becomes 10:15:30; a value
                // without a dot is kept as is.
                if (messagetime.contains(".")) {
                    int index = messagetime.indexOf(".");
                    messagetime = messagetime.substring(0, index);
                }
                String messagecontext = jsonObject.getString("msgContent");
                messageModel.setMessagetitle(messagetitle);
                messageModel.setMessagetime(messagetime);
                messageModel.setMessagecontext(messagecontext);
                mMessageList.add(messageModel);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            default:
                break;
        }
    }

    /**
     * Renders mMessageList rows one to one; the item id is simply the position.
     */
    class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMessageList.size();
        }

        @Override
        public MessageModel getItem(int position) {
            return mMessageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when no recycled view is offered; ViewHolder stores
            // itself as the view's tag, so reused rows skip the id lookups.
            if (convertView == null) {
                convertView = View.inflate(MessageCenterActivity.this.getApplicationContext(),
                        R.layout.message_center_item, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MessageModel item = getItem(position);
            holder.message_title.setText(item.getMessagetitle());
            holder.message_date.setText(item.getMessagetime());
            holder.message_content.setText(item.getMessagecontext());
            return convertView;
        }

        class ViewHolder {
            TextView message_title;
            TextView message_content;
            TextView message_date;

            public ViewHolder(View view) {
                message_title = (TextView) view.findViewById(R.id.message_title);
                message_content = (TextView) view.findViewById(R.id.message_content);
                message_date = (TextView) view.findViewById(R.id.message_date);
                view.setTag(this);
            }
        }
    }

}
