/*
 * View contract for a header submission; success delivers the server's message text.
 */
package com.albeza.albeza_v2.address;

import com.albeza.common.lib.mvp.ui.view.BaseView;

public interface HeaderView extends BaseView {
   void showSubmitResult(String src);
}
