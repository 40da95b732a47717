/*
 * Debug screen that lets a tester choose which backend base URL the app uses, keeping the choice
 * in SharedPrefs. initView reads the stored mode from "test_key", shows the matching URL and
 * checks its radio button, then fills the three URL labels. Picking a radio button makes
 * onCheckedChanged write the mode, the full URL and two domain keys. customAddressConfirm stores a
 * typed address as mode 3, blanks two other domain keys and calls EventBusHelper's exitApp. The
 * modes used are 0 official, 1 test, 3 custom and 4 staging.
 */
package com.albeza.albeza_v2.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.base.BaseActivity;
import com.albeza.common.lib.utils.EventBusHelper;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.albeza_v2_jhmf.R;

import java.util.List;

@Route(path = "/config/path/updateip")
public class TestUpdateIPAct extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

	@BindView(R.id.tv_test_url) TextView tv_test_url;
	@BindView(R.id.tv_quasiproduction_url_test) TextView tv_quasiproduction_url_test;
	@BindView(R.id.te_official_url) TextView te_official_url;
	@BindView(R.id.radiogroup) RadioGroup radiogroup;
	@BindView(R.id.rb_test) RadioButton rb_test;
	@BindView(R.id.rb_quasiproduction_test) RadioButton rb_quasiproduction_test;
	@BindView(R.id.rb_official) RadioButton rb_official;
	@BindView(R.id.msg) TextView msg;
	@BindView(R.id.et_custom_address) EditText et_custom_address;
	@BindView(R.id.btn_custom_confirm) Button btn_custom_confirm;

	@Override protected String setTitle() {
		return "测试界面";
	}

	@Override
	public int getLayoutId() {
		return R.layout.test_update_ip;
	}

	@Override
	public void initView() {
		// With nothing stored the mode defaults to 0 (official). Mode 3 shows the stored custom
		// URL but checks no button. A value with no case, such as 2, leaves the message empty and
		// no button checked.
		switch (SharedPrefs.getInt("test_key",0)){
			case 0:
				showUrl("https://prod.api-one.example/front/");
				rb_official.setChecked(true);
				break;
			case 1:
				showUrl("https://test.api-two.example/core2/front/");
				rb_test.setChecked(true);
				break;
			case 3:
				// The official URL is the fallback if mode 3 is set but no URL was saved.
				showUrl(SharedPrefs.getString("test_key_url","https://prod.api-one.example/front/"));
				break;
			case 4:
				showUrl("https://staging.api-three.example/front/");
				rb_quasiproduction_test.setChecked(true);
				break;
		}
		// The labels are filled after the switch, and onCheckedChanged reads its displayed URL
		// back from them, so they must be set before the user can change the selection.
		te_official_url.setText("https://prod.api-one.example/front/");
		tv_quasiproduction_url_test.setText("https://staging.api-three.example/front/");
		tv_test_url.setText("https://test.api-two.example/core2/front/");
	}

	@Override
	public void initListener() {
		radiogroup.setOnCheckedChangeListener(this);
	}

	@Override
	protected int getBarColorId() {
		return R.color.unify_bg;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId){
			case R.id.rb_test:
				SharedPrefs.putInt("test_key",1);
				SharedPrefs.putString("test_key_url","https://test.api-two.example/core2/front/");
				SharedPrefs.putString("key_currentuse_domain_A","https://test.api-two.example/core2");
				SharedPrefs.putString("key_currentuse_domain_B","https://prod.api-one.example");
				showUrl(tv_test_url.getText().toString().trim());
				break;
			case R.id.rb_official:
				SharedPrefs.putInt("test_key",0);
				SharedPrefs.putString("test_key_url","https://prod.api-one.example/front/");
				SharedPrefs.putString("key_currentuse_domain_A","https://prod.api-one.example");
				SharedPrefs.putString("key_currentuse_domain_B","https://prod.api-one.example");
				showUrl(te_official_url.getText().toString().trim());
				break;
			case R.id.rb_quasiproduction_test:
				SharedPrefs.putInt("test_key",4);
				SharedPrefs.putString("test_key_url","https://staging.api-three.example/front/");
				SharedPrefs.putString("key_currentuse_domain_A","https://staging.api-three.example");
				SharedPrefs.putString("key_currentuse_domain_B","https://prod.api-one.example");
				showUrl(tv_quasiproduction_url_test.getText().toString().trim());
				break;
		}
	}

	public void customAddressConfirm(View view) {
		String text = et_custom_address.getText().toString().trim();
		if(!TextUtils.isEmpty(text)){
			showUrl(text);
			SharedPrefs.putInt("test_key",3);
			SharedPrefs.putString("test_key_url",text+"/front/");
		}
		SharedPrefs.putString("key_currentuse_domain","");
		SharedPrefs.putString("key_refreshuse_domain","");
		EventBusHelper.getInstance().exitApp(mContext);
	}

	/**
	 * Replaces the whole message text each time, so only the latest URL is shown.
	 */
	public void showUrl(String url){
		msg.setText("------当前ip地址信息------\nurl="+url);
	}

	@Override public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

	}

	@Override public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

	}
}
