/*
 * Account-center screen that shows the user's nickname, identity, bank card and phone binding
 * state, sends taps to the matching edit or bind screens, and replaces the avatar. The user object
 * is read from the application in initData. Its binding flags are written into the views in
 * onResume, and onViewClicked later branches on the same flags and on the nickname marker's
 * visibility. An avatar change runs through several steps: the chooser dialog, a permission check
 * in UserCenterPermissionsDispatcher, the camera or picker activity, onActivityResult, Luban
 * compression, and finally the upload. cameraPath carries the camera output file from openCamera
 * to the result. A successful upload stores the returned url on the user object and reloads the
 * header image.
 */
package com.pelrorex.rainbow.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.FileUtils;
import com.pelrorex.rainbow.utils.UpLoadImageUtils;
import com.pelrorex.rainbow.utils.UpLoadImgManager;
import com.pelrorex.rainbow.utils.Uri2PathUtil;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.yuanyuan.commons.utils.PermissionUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@RuntimePermissions
public class UserCenter extends ToolBarActivity {
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    /**
     * onResume makes this marker visible for usernames starting with "m-", and onViewClicked
     * treats that visibility as the test for whether the nickname may be edited.
     */
    @BindView(R.id.iv_nickname_in)
    ImageView iv_nickname_in;
    @BindView(R.id.iv_true_name_in)
    ImageView iv_true_name_in;
    @BindView(R.id.tv_true_name)
    TextView tv_true_name;
    @BindView(R.id.iv_id_number_in)
    ImageView iv_id_number_in;
    @BindView(R.id.tv_id_number)
    TextView tv_id_number;
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.iv_id_bankname_in)
    ImageView iv_id_bankname_in;
    @BindView(R.id.iv_id_bankcard_in)
    ImageView iv_id_bankcard_in;
    @BindView(R.id.tv_bind_phone)
    TextView tv_bind_phone;
    @BindView(R.id.flLoad)
    FrameLayout flLoad;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @Inject
    ApiService apiService;
    /**
     * Taken from the application in initData; when it is null, initView and onResume leave every
     * view as laid out, and it is also where the new avatar url is stored after an upload.
     */
    UserInfo currentUser;

    @Override
    protected void initData(AppComponent appComponent) {
            currentUser=AppApplication.getInstance().getCurrentUser();

    }

    @Override
    protected void initView() {
      setToolBar(R.layout.act_user_center,"账户中心");
        // Only the avatar is loaded here; the text rows are filled in onResume, so they are
        // rewritten each time the screen comes back to the foreground, for example after returning
        // from a bind screen.
        if(currentUser!=null){
            loadNetPic(currentUser.imgUrl,iv_head);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(currentUser!=null){
            tv_nickname.setText(currentUser.username);
            // Usernames with the "m-" prefix get the editable nickname marker, and for them the
            // identity rows are not touched at all, so they keep whatever state the layout gives
            // them.
            if(currentUser.username.startsWith("m-")){
                iv_nickname_in.setVisibility(View.VISIBLE);
            }else{
                // The markers are shown for unbound items and hidden once bound, and onViewClicked
                // uses the same flags to decide whether a tap opens a bind screen.
                if(currentUser.bindingIdentify){
                    tv_true_name.setText(currentUser.realName);
                    tv_id_number.setText(currentUser.identify);
                    iv_true_name_in.setVisibility(View.INVISIBLE);
                    iv_id_number_in.setVisibility(View.INVISIBLE);
                }else{
                    iv_true_name_in.setVisibility(View.VISIBLE);
                    iv_id_number_in.setVisibility(View.VISIBLE);
                }
            }
            if(currentUser.isBankBind){
                tv_bank_card.setText(currentUser.bankAccount);
                tv_bank_name.setText(currentUser.bankName);
                iv_id_bankname_in.setVisibility(View.INVISIBLE);
                iv_id_bankcard_in.setVisibility(View.INVISIBLE);
            }else{
                iv_id_bankname_in.setVisibility(View.VISIBLE);
                iv_id_bankcard_in.setVisibility(View.VISIBLE);
            }
            // When the phone is bound, its number replaces the row text and every compound
            // drawable is cleared; an unbound phone keeps the layout's text and drawable.
            if(currentUser.isMobileBind){
                tv_bind_phone.setText(currentUser.mobile);
                tv_bind_phone.setCompoundDrawables(null,null,null,null);
            }
        }

    }

    @OnClick({R.id.ll_modify_psw, R.id.ll_nickname, R.id.ll_id_number, R.id.ll_true_name, R.id.ll_head_icon, R.id.ll_bank_name,R.id.ll_bank_card,R.id.ll_bind_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_modify_psw:
                toActivity(ModifyPsw.class);
                break;
            case R.id.ll_nickname:
                // Opens the editor only when onResume has shown the marker, which means only for
                // "m-" usernames; the current name is passed along as the "nickname" extra.
                if(iv_nickname_in.getVisibility()==View.VISIBLE){
                    Intent intent = new Intent();
                    intent.putExtra("nickname",currentUser.username);
                    toActivity(intent,ModifyNickname.class,false);
                }
                break;
            case R.id.ll_id_number:
            case R.id.ll_true_name:
                // Tapping either identity row does nothing once the identity is bound.
                if(!currentUser.bindingIdentify){
                    toActivity(BindIdentify.class);
                }
                break;
            case R.id.ll_head_icon:
                showQRCodeDialog();
                break;
            case R.id.ll_bank_name:
            case R.id.ll_bank_card:
                // A bound bank card makes both rows inert; otherwise bank binding requires a bound
                // identity, and without one the user sees a toast and is sent to identity binding
                // instead.
                if(!currentUser.isBankBind){
                    if(currentUser.bindingIdentify){
                        toActivity(BindBankCard.class);
                    }else{
                        showToast("绑定银行卡需实名认证，请先进行实名认证");
                        toActivity(BindIdentify.class);
                    }

                }
                break;
            case R.id.ll_bind_phone:
                if(!currentUser.isMobileBind){
                    toActivity(BindPhone.class);
                }
                break;
        }
    }

    /**
     * Shows the full-screen avatar source chooser; each option dismisses the dialog right after
     * starting its permission check, so the permission prompt or the next activity is not covered
     * by it.
     */
    private void showQRCodeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_user_avatar, null);
        final Dialog dialog = new Dialog(this, R.style.TipsDialog);
        dialog.setContentView(view);
        view.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.llCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenterPermissionsDispatcher.showCameraWithCheck(UserCenter.this);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.llAlbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenterPermissionsDispatcher.showReadStorageWithCheck(UserCenter.this);
                dialog.dismiss();
            }
        });
        // -1 is MATCH_PARENT for both width and height, so the dialog window fills the screen.
        dialog.getWindow().setLayout(-1, -1);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Starts the camera with EXTRA_OUTPUT pointing at a new file and records that file's path in
     * cameraPath, because onActivityResult uploads from that path rather than from the result
     * intent.
     */
    private void openCamera(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri=null;
        // 指定调用相机拍照后的照片存储的路径 ,Android7.0+使用FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            Date curDate = new Date(System.currentTimeMillis());
            String str = formatter.format(curDate);
            String imageName = str + "camera.jpg";
            File imageFile = new File(Environment.getExternalStorageDirectory(), imageName);
            cameraPath = imageFile.getAbsolutePath();
             uri = FileProvider.getUriForFile(context, context.getPackageName()+ ".fileprovider",imageFile);
        }else{
            // Older versions pass a plain file uri in the app's external Pictures directory, and
            // that uri's path serves as cameraPath.
            uri=getDestinationUri();
            cameraPath = uri.getPath();
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }
    /**
     * Asks for any openable image through ACTION_GET_CONTENT; the chosen uri comes back in
     * onActivityResult under REQUEST_CODE_ALBUM.
     */
    private void openAlbum() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * These request codes let onActivityResult tell album picks from camera shots; they are
     * separate from the permission request codes 3 and 4 used in the dispatcher.
     */
    public static final int REQUEST_CODE_ALBUM = 102;
    public static final int REQUEST_CODE_CAMERA = 103;
    /**
     * Absolute path of the camera output file; it is set in openCamera before the camera starts
     * and read when the camera result arrives.
     */
    private String cameraPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so neither the upload nor the loading overlay starts.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case REQUEST_CODE_ALBUM:
                    List<String> list=new ArrayList<>();
                    // The picked content uri is turned into a file path, because upload and Luban
                    // work with paths.
                    String path = Uri2PathUtil.getRealPathFromUri(context, data.getData());
                    list.add(path);
                    upload(path);
                    Log.e("Avatar path=",path);
                    break;
                // The camera result uploads the file that was passed as EXTRA_OUTPUT.
                case REQUEST_CODE_CAMERA:
                    // with EXTRA_OUTPUT set, the camera may return no result intent or data uri
                    if (data != null && data.getData() != null) {
                        Log.e("Avatar uri=",data.getData().getPath());
                    }
                    upload(cameraPath);
                    break;
            }
        }
    }
    /**
     * Shows the loading overlay, compresses the image, then uploads it. On success the avatar url is
     * replaced and the loading overlay is hidden.
     */
    private void upload(String path){
        // The overlay is hidden only in the upload manager's success and failure callbacks.
        flLoad.setVisibility(View.VISIBLE);
        Drawable drawable=iv_loading.getBackground();
        // The loading animation starts only when the background is an AnimationDrawable; any other
        // background is left as a static image.
        if(drawable instanceof AnimationDrawable){
            ((AnimationDrawable) iv_loading.getBackground()).start();
        }
        // Luban leaves files of 100 KB or less uncompressed (ignoreBy takes kilobytes) and writes
        // its output into the "sport" album directory returned by FileUtils.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getAlbumStorageDir("sport").getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false excludes empty paths and GIFs from compression; the
                        // extension is matched case-insensitively, so ".GIF" counts as well.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is wrapped in single-item path and file lists, the
                        // form that UpLoadImageUtils.uploadList takes.
                        String path=file.getAbsolutePath();
                        List<String> imgpath=new ArrayList<>();
                        imgpath.add(path);
                        List<File> files=new ArrayList<>();
                        files.add(new File(path));
                        UpLoadImageUtils.uploadList(imgpath,files);
                        UpLoadImageUtils.setLoadImgManager(new UpLoadImgManager(){
                            @Override
                            public void onSuccess(String data) {
                               // Stores the returned string on currentUser as the new avatar url,
                               // then reloads the header from it and hides the overlay.
                               currentUser.imgUrl=data;
                                loadNetPic(currentUser.imgUrl,iv_head);
                                flLoad.setVisibility(View.GONE);
                            }
                            @Override
                            public void onFailure(String e) {
                                flLoad.setVisibility(View.GONE);
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * Builds a file uri named fr_crop_ followed by the current milliseconds and ".jpg", placed in
     * the app-specific external Pictures directory; only openCamera uses it, on versions below API
     * 24.
     */
    private Uri getDestinationUri() {
        String fileName = String.format("fr_crop_%s.jpg", System.currentTimeMillis());
        return Uri.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName));
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which matches request codes 3 and 4 and calls the
        // granted, denied or never-ask method below.
        UserCenterPermissionsDispatcher.onRequestPermissionsResult(this, requestCode,grantResults);
    }
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    void showReadStorage() {
        // Rechecks the permission and returns quietly if it is missing, so openAlbum runs only
        // while reading storage is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        openAlbum();
    }
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE})
    void showDeniedForReadStorage() {
        showOpenPermissionDialog();
    }
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE})
    void showNeverAskForReadStorage() {
        // The denied and never-ask-again cases for both permissions all lead to the same settings
        // prompt.
        showOpenPermissionDialog();
    }
    @NeedsPermission({Manifest.permission.CAMERA})
    void showCamera() {
        // Same guard as showReadStorage, so openCamera runs only while the camera permission is
        // held.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        openCamera();
    }
    @OnPermissionDenied({Manifest.permission.CAMERA})
    void showDeniedForCamera() {
        showOpenPermissionDialog();
    }
    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void showNeverAskForCamera() {
        showOpenPermissionDialog();
    }

    /**
     * The prompt can't be closed by touching outside it; its positive button opens this app's
     * system settings page, and its negative button does nothing more.
     */
    private void showOpenPermissionDialog() {
        CustomDialog dialog = new CustomDialog(context, 4).setTitle("提示")
                .setMessage(R.string.gallery_permission_hint).setButton("去设置")
                .setClicklistener(new CustomDialog.DialogBtnClickListener() {
                    @Override
                    public void postiveBtnClick(View v, CustomDialog dialog) {
                        PermissionUtils.OpenAPPDetailSetting(context);
                    }

                    @Override
                    public void negativeBtnClick(View v, CustomDialog dialog) {

                    }
                });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keylistener);
        dialog.show();
    }
}
