/*
 * Collects user feedback: a problem type, a text description, and up to three photos. initData
 * loads the problem types, and showFeedbackProblemType appends them to problemTypes for the
 * selection dialog. Tapping the photo grid opens a camera/album sheet. After the base photo
 * activity delivers a compressed file, uploadImage sends it, and onImageUploaded records the local
 * path and the server file name together. Submitting validates the type and text, sends them with
 * the joined file names, and showAddFeedback closes the screen on success.
 */
package com.albeza.albeza_v2.ui.activity.mp;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.api.NposUserData;
import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.AddUserFeedbackRsBean;
import com.albeza.albeza_v2.bean.QueryFeedbackProblemTypeRsBean;
import com.albeza.albeza_v2.bean.UploadImgInfo;
import com.albeza.albeza_v2.adapter.record.PhotoGridAdapter;
import com.albeza.albeza_v2.device.query.AddFeedbackPresenter;
import com.albeza.albeza_v2.device.query.AddFeedbackView;
import com.albeza.albeza_v2.device.query.FeedbackProblemTypePresenter;
import com.albeza.albeza_v2.device.query.FeedbackProblemTypeView;
import com.albeza.albeza_v2.presenter.upload.FeedbackView;
import com.albeza.albeza_v2.presenter.upload.ImageUploadPresenter;
import com.albeza.albeza_v2.model.device.FieldPair;
import com.albeza.albeza_v2.util.RegionUtils;
import com.albeza.albeza_v2.ui.activity.ABPhotoActivity;
import com.albeza.albeza_v2.ui.view.ActionSheetDialog;
import com.albeza.albeza_v2.ui.view.AutoGridView;
import com.albeza.albeza_v2.ui.view.CommomTeamButtomDialog;
import com.albeza.albeza_v2_jhmf.R;
import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/mp/FeedbackActivity")
@RequiresPresenter(value = {AddFeedbackPresenter.class, ImageUploadPresenter.class, FeedbackProblemTypePresenter.class})
public class FeedbackActivity extends ABPhotoActivity implements FeedbackView, AddFeedbackView, FeedbackProblemTypeView,   ActionSheetDialog.OnSheetItemClickListener {

    @BindView(R.id.et_content_input)
    EditText etContentInput;
    @BindView(R.id.gridView)
    AutoGridView gridView;
    @BindView(R.id.tv_feedback_type)
    TextView tvFeedbackType;

    @InjectPresenter
    private AddFeedbackPresenter submitPresenter;
    @InjectPresenter
    private ImageUploadPresenter imageUploadPresenter;

    @InjectPresenter
    private FeedbackProblemTypePresenter problemTypePresenter;

    // Both are set by the type dialog. selectedTypeId is the value submitFeedback requires and
    // sends as problemType.
    private String selectedTypeName = "";
    private String selectedTypeId = "";
    // Created in initData before the load request, so the reply has a list to append to.
    private List<FieldPair> problemTypes;
    private PhotoGridAdapter photoAdapter;
    // Grows together with uploadedFileNames, one entry each per successful upload, so the same
    // index refers to the same photo in both lists. It is also the list handed to the photo
    // adapter.
    private ArrayList<String> localPhotoPaths = new ArrayList<>();
    private ArrayList<String> uploadedFileNames = new ArrayList<>();
    // Built on first use, then reused for every later tap.
    private ActionSheetDialog photoSheetDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_problem_help;
    }

    @Override
    protected String setTitle() {
        return "意见反馈";
    }

    @Override
    protected void initView() {

    }

    private void loadProblemTypes() {
        Map<String, Object> requestMap = new HashMap<>();
        problemTypePresenter.queryFeedbackProblemType(requestMap);
    }

    @Override
    protected void eventOnClick() {
        photoAdapter = new PhotoGridAdapter(mContext,localPhotoPaths);
        gridView.setAdapter(photoAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last child acts as the add slot. Once three photos are held, tapping it does
                // nothing. Tapping any other item also opens the photo sheet while fewer than
                // three are held.
                int count = parent.getChildCount();
                if (position == (count - 1)) {
                    // 最后一项：最多三张图片
                    if (localPhotoPaths.size() != 3) {
                        showPhotoSheet();
                    }
                } else if (localPhotoPaths.size() < 3) {
                    showPhotoSheet();
                }

            }
        });
    }

    private void showPhotoSheet() {
        if (photoSheetDialog == null) {
            // Both items report to this activity's onClick, which treats which 1 as the camera and
            // 2 as the album.
            photoSheetDialog = new ActionSheetDialog(this)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("拍照" , this)
                    .addSheetItem("我的相册", this);
        }
        photoSheetDialog.show();
    }


    @Override
    protected void initData() {
        // The list must exist before loadProblemTypes, because the reply handler appends to it.
        problemTypes = new ArrayList<>();
        loadProblemTypes();
    }

    @OnClick({R.id.rl_feedback_type, R.id.btn_toupdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_feedback_type://反馈类型
                showProblemTypeDialog(tvFeedbackType, problemTypes);
                break;
            case R.id.btn_toupdate:
                // This message appears before validation, so a validation message from
                // submitFeedback may follow it.
                showError("提交数据");
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        Map<String, Object> requestMap = new HashMap<>();
        String user_id = NposUserData.getInstance().getUser_id();
        // Both the type id and the trimmed text must be non-empty. Otherwise a message is shown
        // and no request is made.
        String feedbackType = selectedTypeId;
        String content = etContentInput.getText().toString().trim();

        if (TextUtils.isEmpty(feedbackType)) {
            showError("请选择问题反馈类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showError("请描述您具体遇到的问题及意见");
            return;
        }

        // Sent as an empty string when nothing was uploaded; otherwise the names are joined by
        // RegionUtils.joinSns.
        String printScreenStr = "";
        if (null != uploadedFileNames && !uploadedFileNames.isEmpty()) {
            printScreenStr = RegionUtils.joinSns(uploadedFileNames);
        }

        requestMap.put("userId", user_id);
        requestMap.put("problemType", feedbackType);
        requestMap.put("content", content);
        requestMap.put("printscreen", printScreenStr);

        Logger.d(("====toUpLoadData:" + new Gson().toJson( requestMap )));

        // The server reply arrives in showAddFeedback.
        submitPresenter.addFeedback(requestMap);
    }

    private void showProblemTypeDialog(TextView textView, List<FieldPair> data) {
        CommomTeamButtomDialog.with(mContext)
                .setView(R.layout.commom_feedback_select_dialog_view)
                .setSelectDatas(data)
                .setDataSelectedListener(new CommomTeamButtomDialog.OnDataSelectedListener() {
                    @Override
                    public void onSelected(FieldPair t) {
                        // The pair's code is what the user sees in the text view, and its title is
                        // what gets sent as the problem type.
                        selectedTypeName = t.getCode();
                        selectedTypeId = t.getTitle();
                        textView.setText(selectedTypeName);
                    }
                })
                .show();
    }

    @Override
    public void onClick(int which) {
        // The current time in milliseconds becomes the file name, so each capture or pick gets a
        // new name.
        String name = String.valueOf(System.currentTimeMillis());
        setFileName(name);
        // Any other value of which is ignored.
        switch (which) {
            case 1:
                captureImage(true);
                break;
            case 2:
                pickImage(true);
                break;
            default:break;
        }
    }

    @Override
    protected String getFolderName() {
        return "albeza";
    }

    @Override
    protected void onImageCompressed(File mCompressfile, Bitmap bitmap, int index) {
        // Only the compressed file's path is uploaded.
        uploadImage(mCompressfile.getAbsolutePath());
    }

    private void uploadImage(final String path) {
        // One path is uploaded per request, and its reply is paired with that same path, so a
        // second upload or a failed one cannot shift the pairing.
        List<String> uploadPaths = new ArrayList<>(1);
        uploadPaths.add(path);
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("filePath", path);
        imageUploadPresenter.uploadImages(uploadPaths, requestMap, new Callbacks.ResultCallback<UploadImgInfo>() {
            @Override
            public void onSuccess(String tag, UploadImgInfo info) {
                onImageUploaded(path, info);
            }

            @Override
            public void onFailure(String tag, String msg) {
                // A failed upload adds nothing to either list, so the photo count stays the same.
                showError(msg);
            }
        });
    }

    @Override
    public void showFeedbackProblemType(QueryFeedbackProblemTypeRsBean bean) {
        if (bean == null) {
            return;
        }
        Logger.d(("=============showQueryFeedbackProblemTypeData::" + new Gson().toJson(bean)));
        // A failed or empty reply is dropped silently, so the dialog then has no types to offer.
        if ( !bean.getHeader().getSucceed()) {
            return;
        }
        List<QueryFeedbackProblemTypeRsBean.BodyBean> body = bean.getBody();
        if (body.isEmpty()) {
            return;
        }
        // Entries are appended and earlier ones are kept, so the list grows with each successful
        // load.
        for (QueryFeedbackProblemTypeRsBean.BodyBean problemType : body) {
            FieldPair fieldPair = new FieldPair(problemType.getType_name(),  problemType.getProblem_type(), problemType.getId(), "");
            problemTypes.add(fieldPair);
        }
    }

    @Override
    public void onImageUploaded(UploadImgInfo info) {
        // Uploads here go through uploadImage, which hands each reply on with its own path.
    }

    private void onImageUploaded(String localPath, UploadImgInfo info) {
        // Only a successful header records the photo. Otherwise the server's error text is shown
        // as a toast.
        if (info.getHeader().getSucceed()) {
            String fileName = info.getBody().getFileName();

            localPhotoPaths.add(localPath);
            uploadedFileNames.add(fileName);

            // Needed because localPhotoPaths, the list given to the adapter, has just grown.
            photoAdapter.notifyDataSetChanged();
            photoAdapter.notifyDataSetInvalidated();
        }else{
            ToastUtils.show( info.getHeader().getErrMsg() );
        }
    }

    @Override
    public void showAddFeedback(AddUserFeedbackRsBean bean) {
        if (bean == null) {
            return;
        }
        // On success the header's getError text is shown and the screen finishes. On failure
        // errMsg is shown and the screen stays open.
        if (bean.getHeader().getSucceed()) {
            showError(bean.getHeader().getError());
            finish();
        }else{
            showError(bean.getHeader().getErrMsg());
        }
    }
}
