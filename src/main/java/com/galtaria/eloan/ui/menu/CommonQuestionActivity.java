/*
 * Shows frequently asked questions as an expandable list of categories, each with its question
 * titles as children. The data comes from the JSON cached in Declare.commonQuestionJson or, when
 * that is absent or fails to parse, from an HttpUtils request with the code "SOF0111". parseJson
 * appends categories to oftenQuestionModelList, which the inner adapter reads by position. It then
 * expands the group whose dictId equals the "matchQuestionId" intent extra, or every group when
 * none matches. Tapping a question opens CommonQuestionDetailActivity with that question's title
 * and content.
 */
package com.galtaria.eloan.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galtaria.eloan.R;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.baseh5plugin.base.BasePluginActivity;
import com.galtaria.eloan.baseh5plugin.util.Log;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.model.OftenQuestionModel;
import com.galtaria.eloan.model.QuestionListModel;
import com.galtaria.eloan.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ModelPanel(needLogin = false)
public class CommonQuestionActivity extends BaseActivity implements ExpandableListView.OnChildClickListener {

    private ExpandableListView expandableListView;
    private CommonQuestionAdapter mAdapter;
    /**
     * Shared by parseJson, the adapter and onChildClick; the adapter reads it live, so after
     * appending to it the adapter must be notified before the list is redrawn.
     */
    private List<OftenQuestionModel> oftenQuestionModelList = new ArrayList<>();
    private View noData;

    /**
     * Read from the launching intent in initView and compared with each category's dictId once
     * data has been parsed.
     */
    private String matchQuestionId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_question_activity);
        Declare.isToggleMenu = false;
        initView();
        initData();
    }

    private void initView() {
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        noData = findViewById(R.id.noData);
        mAdapter = new CommonQuestionAdapter();
        expandableListView.setAdapter(mAdapter);
        // Lets the row views take focus before the list itself does.
        expandableListView.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
        expandableListView.setOnChildClickListener(this);

        Intent intent = getIntent();
        // matchQuestionId keeps its initial value when the intent has no "matchQuestionId" extra.
        if (intent.getExtras() != null) {
            matchQuestionId = intent.getExtras().getString("matchQuestionId", "");

        }
        showLogDebug("matchQuestionId->" + matchQuestionId);
    }

    @Override
    protected void initData() {
        // Uses the cached response first, so reopening the screen skips the network; the catch
        // clears partly parsed groups so the network result that follows is not appended after
        // duplicates.
        if (Declare.commonQuestionJson != null && Declare.commonQuestionJson.length() > 0) {
            try {
                parseJson(Declare.commonQuestionJson);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                oftenQuestionModelList.clear();
            }
        }
        requestCommonQuestion();
    }

    private void requestCommonQuestion() {
        showLoadingDialog();
        HttpUtils.requestPreTxServerForOCL(mContext, LastLoginInfo.LL_MOBILE, "SOF0111", null, new HttpUtils.RequestCallback() {

            @Override
            public void onSuccess(JSONObject json) {
                showLogError("requestCommonQuestion json－－－>" + json);
                dismissLoadingDialog();
                // The raw response is cached before parsing, so a response that fails to parse
                // stays cached and the next visit falls back to the network through the catch in
                // initData.
                Declare.commonQuestionJson = json;
                try {
                    parseJson(json);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure replaces the list with the no-data view.
                    expandableListView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String retCode, String retMsg) {
                showLogError("retMsg->" + retMsg);
                dismissLoadingDialog();
                expandableListView.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }
        });
    }

    private void parseJson(JSONObject json) throws Exception {
        // "result" holds the category array as a JSON string, which is parsed separately below; a
        // literal "[]" clears the cache so the next visit requests again, and leaves the list
        // unchanged.
        String result = json.getString("result");
        if ("[]".equals(result)) {
            Declare.commonQuestionJson = null;
        } else {
            JSONArray data = new JSONArray(result);
            if (data == null) {
                Declare.commonQuestionJson = null;
                return;
            }
            // Each element needs "dictName", "dictId" and "questionList"; a missing key throws and
            // stops the whole parse, but groups appended before it stay in the list.
            for (int i = 0; i < data.length(); i++) {
                OftenQuestionModel oftenQuestionModel = new OftenQuestionModel();
                List<QuestionListModel> questions = new ArrayList<QuestionListModel>();
                JSONObject jsonObject = data.getJSONObject(i);
                String dictname = jsonObject.getString("dictName");
                String dictId = jsonObject.getString("dictId");
                oftenQuestionModel.setDictName(dictname);
                oftenQuestionModel.setDictId(dictId);
                JSONArray questionList = jsonObject.getJSONArray("questionList");
                if (questionList != null) {
                    for (int j = 0; j < questionList.length(); j++) {
                        JSONObject question = questionList.getJSONObject(j);
                        // The constructor takes the content first and the title second.
                        QuestionListModel q = new QuestionListModel(question.getString("content"), question.getString("title"));
                        questions.add(q);
                    }
                }
                oftenQuestionModel.setQuestionList(questions);
                oftenQuestionModelList.add(oftenQuestionModel);
            }
            // Posted to the UI thread because the network callback may arrive on another thread;
            // the adapter is notified before groups are expanded so the list knows the new group
            // count.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                    // getCount counts the list's flattened rows; the loops below treat it as the
                    // group count, which it equals while no group is expanded.
                    int groupCount = expandableListView.getCount();
                    boolean matchSuccess = false;
                    for (int i = 0; i < groupCount; i++) {
                        OftenQuestionModel oftenQuestionModel = oftenQuestionModelList.get(i);
                        // Every group whose dictId matches is expanded, so duplicate ids expand
                        // more than one group.
                        if (matchQuestionId.equals(oftenQuestionModel.getDictId())) {
                            expandableListView.expandGroup(i);
                            matchSuccess = true;
                            Log.e("dictId->" + oftenQuestionModel.getDictName() + ":" + oftenQuestionModel.getDictId());
                        }
                        Log.e("dictId->" + oftenQuestionModel.getDictName() + ":" + oftenQuestionModel.getDictId());
                    }
                    // no group matches the requested id: expand all groups
                    if (!matchSuccess) {
                        for (int i = 0; i < groupCount; i++) {
                            expandableListView.expandGroup(i);
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        // The click positions index straight into oftenQuestionModelList, the same list the
        // adapter draws from.
        String questionTitle = oftenQuestionModelList.get(groupPosition).getQuestionList().get(childPosition).getTitle();
        String questionContent = oftenQuestionModelList.get(groupPosition).getQuestionList().get(childPosition).getContents();
        Bundle bundle = new Bundle();
        // Both values are Strings, so the detail screen can read them with getStringExtra.
        bundle.putSerializable("questionTitle", questionTitle);
        bundle.putSerializable("questionContent", questionContent);
        startActivity(CommonQuestionDetailActivity.class, bundle);
        return false;
    }

    /**
     * Serves oftenQuestionModelList by position: groups are categories, children are their
     * questions, and ids are plain positions, which is why hasStableIds returns false.
     */
    class CommonQuestionAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return oftenQuestionModelList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return oftenQuestionModelList.get(groupPosition).getQuestionList().size();
        }

        @Override
        public OftenQuestionModel getGroup(int groupPosition) {
            return oftenQuestionModelList.get(groupPosition);
        }

        @Override
        public QuestionListModel getChild(int groupPosition, int childPosition) {
            return oftenQuestionModelList.get(groupPosition).getQuestionList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        private class GroupViewHolder {
            TextView mGroupName;
        }

        private class ChildViewHolder {
            TextView childName;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A new row is inflated only when no recycled view is passed in; a recycled row
                // has its text overwritten below.
                convertView = ((BaseActivity) BasePluginActivity.mContext).getView(R.layout.common_question_group_item_layout);
            }
            GroupViewHolder holder = new GroupViewHolder();
            holder.mGroupName = (TextView) convertView.findViewById(R.id.group_name);
            holder.mGroupName.setText(oftenQuestionModelList.get(groupPosition).getDictName());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = ((BaseActivity) BasePluginActivity.mContext).getView(R.layout.common_question_child_item_layout);
            }
            ChildViewHolder holder = new ChildViewHolder();
            holder.childName = (TextView) convertView.findViewById(R.id.child_name);
            holder.childName.setText(oftenQuestionModelList.get(groupPosition).getQuestionList().get(childPosition).getTitle());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }


}
