/*
 * Builds one page of the first-run guide from its arguments: index, layoutId and count. Every page
 * has a skip link that goes to login, and the last page hides that link and shows an OK button
 * that goes to login instead. openLogin records that the guide has been seen, opens the login
 * screen in a new task and finishes the host activity.
 */
package com.albeza.albeza_v2.ui.guidepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.utils.RandomUtil;
import com.albeza.common.lib.utils.SharedPrefs;
import com.albeza.albeza_v2.util.AppPackageHelper;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2_jhmf.R;

public class GuidePageFragment extends Fragment {

    private View pageView;
    private CustomButton okButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be set before the view is created; a missing key reads as 0.
        Bundle bundle = getArguments();
        int index = bundle.getInt("index");
        int layoutId = bundle.getInt("layoutId");
        int count = bundle.getInt("count");
        pageView = inflater.inflate(layoutId,null);
        // The last page is index count - 1, for example index 2 of 3 pages.
        if(index == (count - 1)) {
            RandomUtil.getContext().getResources().getString(R.string.lib_app_no);

            okButton = pageView.findViewById(R.id.id_ok);
            // Under this package check the OK button uses the same colour whether pressed or not.
            if (AppPackageHelper.isLtzPackage()) {
                okButton.setPressedBackgroundColor(getResources().getColor(R.color.guide_to_main_color));
                okButton.setNormalBackgroundColor(getResources().getColor(R.color.guide_to_main_color));
            }
            pageView.findViewById(R.id.id_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLogin();
                }
            });
        }

        pageView.findViewById(R.id.tv_jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLogin();
            }
        });

        if(index == (count - 1)){
            pageView.findViewById(R.id.tv_jump).setVisibility(View.GONE);
        }
        return pageView;
    }

    private void openLogin() {
        // The "isfirst" flag is set to false before leaving, so a later launch can see the guide
        // was already shown.
        SharedPrefs.put("isfirst", false);
        // FLAG_ACTIVITY_NEW_TASK is set on the route; the guide activity is then finished so back
        // does not return to it.
        ARouter.getInstance().build("/login/loginapp_act").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        getActivity().finish();
    }
}
