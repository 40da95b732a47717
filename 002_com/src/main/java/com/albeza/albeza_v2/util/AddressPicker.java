package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.albeza.albeza_v2.base.Callbacks;
import com.albeza.albeza_v2.bean.ListNposAddressInfo;
import com.albeza.albeza_v2.presenter.merchant.NposAddressListPresenter;
import com.albeza.common.lib.bean.Cityinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, a city and a district, one list after the other, from the region tree the
 * server sends (reqMerchantAreaList). The region comes back as the three names joined by spaces,
 * e.g. "浙江省 杭州市 余杭区", or as the first two where the caller adds the district. Cancelling
 * reports an empty error.
 */
public class AddressPicker {

    /**
     * Receives the picked region, or why none was picked ("" when the user cancelled).
     */
    public interface AddressPickerListener {
        void onSelected(String region, Cityinfo province, Cityinfo city, Cityinfo district);

        void onError(String errorMsg);
    }

    private final Activity activity;
    private final boolean cancelable;
    private final boolean districtInText;
    private List<Cityinfo> provinces;
    private boolean loading = false;
    private AddressPickerListener pendingListener;

    private AddressPicker(Builder builder) {
        this.activity = builder.activity;
        this.cancelable = builder.cancelable;
        this.districtInText = builder.districtInText;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * (Re)loads the region tree from the server.
     */
    public void loadData() {
        loading = true;
        new NposAddressListPresenter(false).complete(new Callbacks.ResultCallback<ListNposAddressInfo>() {
            @Override
            public void onSuccess(String tag, ListNposAddressInfo data) {
                loading = false;
                if (data.getHeader() != null && data.getHeader().getSucceed() && data.getBody() != null) {
                    provinces = data.getBody();
                    if (pendingListener != null) {
                        AddressPickerListener listener = pendingListener;
                        pendingListener = null;
                        pickProvince(listener);
                    }
                } else {
                    fail(data.getHeader() != null ? data.getHeader().getErrMsg() : "");
                }
            }

            @Override
            public void onFailure(String tag, String errorMsg) {
                loading = false;
                fail(errorMsg);
            }
        });
    }

    /**
     * Opens the lists, loading the regions first when they are not loaded yet.
     */
    public void show(AddressPickerListener listener) {
        if (provinces != null && !loading) {
            pickProvince(listener);
            return;
        }
        pendingListener = listener;
        if (!loading) {
            loadData();
        }
    }

    private void fail(String errorMsg) {
        if (pendingListener != null) {
            AddressPickerListener listener = pendingListener;
            pendingListener = null;
            listener.onError(errorMsg);
        }
    }

    private void pickProvince(final AddressPickerListener listener) {
        pick("选择省份", provinces, listener, new OnPicked() {
            @Override
            public void onPicked(final Cityinfo province) {
                pick("选择城市", province.getChildren(), listener, new OnPicked() {
                    @Override
                    public void onPicked(final Cityinfo city) {
                        pick("选择区县", city.getChildren(), listener, new OnPicked() {
                            @Override
                            public void onPicked(Cityinfo district) {
                                String text = province.getCity_name() + " " + city.getCity_name();
                                listener.onSelected(districtInText ? text + " " + district.getCity_name() : text,
                                        province, city, district);
                            }
                        });
                    }
                });
            }
        });
    }

    private interface OnPicked {
        void onPicked(Cityinfo region);
    }

    /**
     * One list of regions; tapping a region closes it and hands the region on.
     */
    private void pick(String title, final List<Cityinfo> regions, final AddressPickerListener listener,
                      final OnPicked onPicked) {
        List<String> names = new ArrayList<>();
        if (regions != null) {
            for (Cityinfo region : regions) {
                names.add(region.getCity_name());
            }
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                onPicked.onPicked(regions.get(which));
                            }
                        })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.onError("");
                    }
                })
                .setCancelable(cancelable)
                .create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                listener.onError("");
            }
        });
        dialog.show();
    }

    /**
     * Settings of a picker.
     */
    public static class Builder {
        private final Activity activity;
        private boolean cancelable = true;
        private boolean districtInText = true;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Whether back or a tap outside closes the lists (as a cancel).
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Whether the picked text ends with the district ("浙江省 杭州市 余杭区", the default) or
         * stops at the city ("浙江省 杭州市"), for a caller that joins "-" and the district itself.
         */
        public Builder setDistrictInText(boolean districtInText) {
            this.districtInText = districtInText;
            return this;
        }

        public AddressPicker build() {
            return new AddressPicker(this);
        }
    }
}
