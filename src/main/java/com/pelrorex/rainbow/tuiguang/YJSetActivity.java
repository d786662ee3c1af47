/*
 * Screen where an agent edits one downline user's grade and per-lottery rebates. initData reads
 * the user, the agent's rebate list, the agent's grade and the list position from the intent.
 * initView offers only the grades the agent may grant, preselects the user's grade, and fills
 * YJSetAdapter with the agent's rates as rows and the user's rates as values. save sends the
 * chosen grade and the typed rebates, then posts the same rebate list in a RefreshEvent before
 * finishing.
 */
package com.pelrorex.rainbow.tuiguang;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.CommonBean;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sets one downline user's agent grade and rebate per lottery. The agent's own rebates bound the
 * rows; on success the new rebates go back to the user list row at "position".
 */
public class YJSetActivity extends ToolBarActivity {
    @Inject
    ApiService apiService;
    @Inject
    YJSetAdapter adapter;

    RadioGroup rg_grade;

    /**
     * info is used without a null check in initView, so the launching intent must carry the "info"
     * extra.
     */
    MyUsersInfo info;
    ArrayList<String> rebateList;
    /**
     * Both default to 0 when their extra is missing. With parentGrade 0, only the plain-user grade
     * is offered.
     */
    int parentGrade;
    int position;

    @Override
    protected void initData(AppComponent appComponent) {
        // Injection must come before any use of adapter or apiService.
        appComponent.inject(this);
        info = (MyUsersInfo) getIntent().getSerializableExtra("info");
        rebateList = getIntent().getStringArrayListExtra("rebateList");
        parentGrade = getIntent().getIntExtra("parentGrade", 0);
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_yj_set, "设置返点");
        ((TextView) findViewById(R.id.tv_user_name)).setText(info.userNickName + "（" + info.getGrade() + "）");

        // An agent hands out only the grades below its own: a customer manager (88) grades 1 and
        // 2, a first-level agent grade 2, anyone else plain users only.
        findViewById(R.id.rb_grade_1).setVisibility(parentGrade == 88 ? View.VISIBLE : View.GONE);
        findViewById(R.id.rb_grade_2).setVisibility(parentGrade == 88 || parentGrade == 1 ? View.VISIBLE : View.GONE);
        rg_grade = (RadioGroup) findViewById(R.id.rg_grade);
        int[] gradeIds = {R.id.rb_grade_0, R.id.rb_grade_1, R.id.rb_grade_2};
        // info.grade must parse as an integer. Example: grade "2" with parentGrade 1 finds
        // rb_grade_2 visible and checks it. Grade "1" with parentGrade 1 finds rb_grade_1 hidden
        // and falls back to rb_grade_0, as does any grade of 3 or more, which the length test
        // stops before indexing.
        int grade = Integer.parseInt(info.grade);
        boolean allowed = grade < gradeIds.length && findViewById(gradeIds[grade]).getVisibility() == View.VISIBLE;
        rg_grade.check(allowed ? gradeIds[grade] : R.id.rb_grade_0);

        // Rows are the agent's own rebates, so a rate can be set only for lotteries the agent has.
        // The user's current rebates fill the fields.
        adapter.setData(rebateList);
        adapter.setRates(info.rebateMap);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        if (!isNetWorkOK()) {
            return;
        }
        // Only non-empty rows are collected. The list is final because the success callback posts
        // it after the request completes.
        final ArrayList<String> rebates = adapter.getRebates();
        int checkedId = rg_grade.getCheckedRadioButtonId();
        // Maps the checked button back to 0, 1 or 2. Any other id, including -1 when nothing is
        // checked, counts as grade 0.
        int grade = checkedId == R.id.rb_grade_1 ? 1 : checkedId == R.id.rb_grade_2 ? 2 : 0;
        ProcessView.showPbDialog(context);
        // Rebates travel as one comma-joined string. For example, the list "3|5.5" and "7|4"
        // becomes "3|5.5,7|4".
        apiService.doDownRebate(ParamUtils.getComParams(context), info.userId, grade, TextUtils.join(",", rebates))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        ProcessView.hidePbDialog();
                        // Only a success reply updates the list row and closes the screen. A
                        // failure reply keeps the screen open and shows the server's errorMessage.
                        if (bean.isSuccess()) {
                            EventBus.getDefault().post(new RefreshEvent(RefreshEvent.YJ_SET, position, rebates));
                            showToast("设置成功");
                            finish();
                        } else {
                            showToast(bean.errorMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport error the dialog is closed and the screen stays open, so
                        // the user can tap save again.
                        ProcessView.hidePbDialog();
                        showToast("设置失败");
                    }
                });
    }
}
