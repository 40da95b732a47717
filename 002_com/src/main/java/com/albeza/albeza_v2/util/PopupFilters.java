/*
 * Builds filter panels inside a DropDownView from a caller-owned Map of strings. Each static show
 * method inflates a layout, binds option grids, a search box and date fields to that map, installs
 * the view as the drop-down's expanded content, and then toggles the drop-down open or closed. The
 * map is both input and output. Stored position strings choose the highlighted grid cell on open,
 * and grid clicks and pickers write position and value keys into it at once, before any confirm.
 * Clear resets widgets and writes default strings back. Confirm copies any remaining field text
 * in, collapses the drop-down and hands the same map to OnPopupWindowClickListener.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.view.OnTimeSelectListener3;
import com.albeza.common.lib.view.TimePickerView3;
import com.albeza.albeza_v2.adapter.OptionGridAdapter;
import com.albeza.albeza_v2.adapter.SettleOptionAdapter;
import com.albeza.albeza_v2.adapter.SingleChoiceAdapter;
import com.albeza.albeza_v2.adapter.TimeOptionAdapter;
import com.albeza.albeza_v2.bean.AutoSelectItem;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.model.device.FieldPair;
import com.albeza.albeza_v2.ui.view.CustomButton;
import com.albeza.albeza_v2.ui.view.DropDownView;
import com.albeza.albeza_v2.ui.view.MyGridView;
import com.albeza.albeza_v2_jhmf.R;
import com.albeza.shop_library.utils.LogUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds only static helpers and no fields, so all panel state lives in the inflated view's widgets
 * and in the map each call receives; nothing carries over between calls except what the map holds.
 */
public final class PopupFilters {
    /**
     * Callback pairing a chosen index with its OptionTypeInfo item; the show methods below report
     * through OnPopupWindowClickListener, which carries the whole filter map instead of one item.
     */
    public interface OnOptionSelectListener {
        void onOptionSelect(int index, OptionTypeInfo item);
    }

    /**
     * Team filter with a search box and three single-choice grids. Its position keys are spelled
     * with "_postion" (jjmcType_postion, jjslType_postion, memberType_postion), which are
     * different map keys from the "_position" keys the other methods use, so the caller must seed
     * and read these exact spellings.
     */
    public static void showDevManagerTeamFilter(final Context context, final DropDownView ddv,
                                                final Map<Object, String> filters,
                                                final List<AutoSelectItem> jjMcName,
                                                final List<AutoSelectItem> jjSl,
                                                final List<AutoSelectItem> memberType,
                                                final OnPopupWindowClickListener onFilterReadyListener) {
        // Inflated with no parent and attached only by setExpandedView below. A new view and new
        // adapters are built on every call, even a call that ends by collapsing the drop-down.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_devmanager_team_filter, null, false);
        com.albeza.albeza_v2.ui.view.CustomButton  cancel = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_cancel);
        com.albeza.albeza_v2.ui.view.CustomButton submit = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_ok);
        final EditText inputSearch = (EditText)view.findViewById(R.id.et_input);

        MyGridView gv_jjmc = (MyGridView)view.findViewById(R.id.gv_jjmc);
        MyGridView gv_jjsl = (MyGridView)view.findViewById(R.id.gv_jjsl);
        MyGridView gv_memberType = (MyGridView)view.findViewById(R.id.gv_teammember_type);;


        final SingleChoiceAdapter jjmcAdapter = new SingleChoiceAdapter(context, jjMcName);
        // Restores the highlight from the map: a stored "2" selects the third item.
        // Integer.valueOf throws NumberFormatException when the key is missing or not a number, so
        // the caller must seed it before the first open.
        jjmcAdapter.setSelectedPosition(Integer.valueOf(filters.get("jjmcType_postion")));
        gv_jjmc.setAdapter(jjmcAdapter);
        // Color 0 is fully transparent, so the GridView's own press and selection highlight is
        // hidden and the adapter's selected position is the only visible marker.
        gv_jjmc.setSelector(new ColorDrawable(0));
        gv_jjmc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click moves the highlight and writes both the index and the item's value into
                // the map at once. Closing the drop-down without confirming therefore still leaves
                // the new choice in the caller's map.
                jjmcAdapter.setSelectedPosition(position);
                filters.put("jjmcType_postion", position+"");
                filters.put("jjmcType",jjMcName.get(position).getValue());

            }
        });

        // The search box is filled from the map on open, but its text goes back into the map only
        // on confirm or clear, unlike the grids, which write on every click.
        inputSearch.setText(filters.get("inputSearch"));



        final SingleChoiceAdapter jjslAdapter = new SingleChoiceAdapter(context, jjSl);
        // Same restore-from-map step as the first grid; jjslType_postion must also be present as
        // an integer string or opening throws.
        jjslAdapter.setSelectedPosition(Integer.valueOf(filters.get("jjslType_postion")));
        gv_jjsl.setAdapter(jjslAdapter);
        gv_jjsl.setSelector(new ColorDrawable(0));
        gv_jjsl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jjslAdapter.setSelectedPosition(position);
                filters.put("jjslType_postion", position+"");
                filters.put("jjslType",jjSl.get(position).getValue());//页面上设置需要传递的参数

            }
        });




        final SingleChoiceAdapter memberTypeadapter = new SingleChoiceAdapter(context, memberType);
        // memberType_postion is parsed the same way. After a clear it holds "1", so reopening
        // highlights the second member-type cell.
        memberTypeadapter.setSelectedPosition(Integer.valueOf(filters.get("memberType_postion")));
        gv_memberType.setAdapter(memberTypeadapter);
        gv_memberType.setSelector(new ColorDrawable(0));
        gv_memberType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                memberTypeadapter.setSelectedPosition(position);
                filters.put("memberType_postion", position+"");
                filters.put("memberType",memberType.get(position).getValue());//页面上设置需要传递的参数

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear resets the widgets and the map but leaves the panel open, and it does not
                // call the listener; the caller learns of the reset only when confirm is pressed.
                inputSearch.setText("");
                jjmcAdapter.resetSelection();
                jjslAdapter.resetSelection();
                memberTypeadapter.resetSelection();
                // Member type is not emptied like the other two grids. It is reset and then set to
                // position 1, matching the "1" written below for both memberType and
                // memberType_postion, while jjmc and jjsl go to position "0" with empty values.
                memberTypeadapter.setSelectedPosition(1);
                filters.put("inputSearch", "");
                filters.put("jjmcType", "");
                filters.put("jjmcType_postion", "0");
                filters.put("jjslType", "");
                filters.put("jjslType_postion", "0");
                filters.put("memberType", "1");
                filters.put("memberType_postion", "1");
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the search text needs reading here, because grid choices were already
                // stored by their click handlers.
                String s = inputSearch.getText().toString();
                filters.put("inputSearch", s);
                // Logs the whole map serialized to JSON by Gson, so every key, including ones set
                // by other panels sharing the map, appears in the log.
                Logger.d("==onPopupWindowOnClick"+new Gson().toJson(filters));
                ddv.collapseDropDown();
                // The listener receives the same mutable map the caller passed in, not a copy.
                // With a null listener, confirm only collapses the panel.
                if (onFilterReadyListener != null) onFilterReadyListener.onPopupWindowOnClick(filters);
            }
        });

        // Installs the freshly bound view before the toggle, so an expand always shows widgets
        // that reflect the map's current values.
        ddv.setExpandedView(view);
        // Both callbacks are empty, so expanding or collapsing triggers no extra work from this
        // class.
        ddv.setDropDownListener(new DropDownView.DropDownListener() {
            @Override
            public void onExpandDropDown() {

            }

            @Override
            public void onCollapseDropDown() {

            }
        });
        // Toggle: when the panel is already open, this call closes it, even though a new view was
        // just installed; otherwise it opens with that view.
        if (ddv.isExpanded()) {
            ddv.collapseDropDown();
        } else {
            ddv.expandDropDown();
        }

    }

    /**
     * Filter with a search box, a three-item time shortcut grid, begin and end date fields, and
     * three single-choice grids. Dates are stored as "yyyy-MM-dd" text. The shortcut index goes
     * under actives_times_position, where a clear writes "-1".
     */
    public static void showMineAllFilter(final Context context, final DropDownView ddv,
                                         final Map<Object, String> filters,
                                         final List<AutoSelectItem> jjMcName,
                                         final List<AutoSelectItem> activesStatus,
                                         final List<AutoSelectItem> purchasingMethod,
                                         final OnPopupWindowClickListener onFilterReadyListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_devmanager_mine_all_filter, null, false);
        com.albeza.albeza_v2.ui.view.CustomButton  cancel = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_cancel);
        com.albeza.albeza_v2.ui.view.CustomButton submit = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_ok);
        MyGridView gv_jjmc = (MyGridView) view.findViewById(R.id.gv_jjmc);
        final EditText inputSearch = (EditText)view.findViewById(R.id.et_input);
        MyGridView times = (MyGridView) view.findViewById(R.id.gv_active_time);

        final TextView beginTime = (TextView)view.findViewById(R.id.tv_begin_time);
        final TextView endTime = (TextView)view.findViewById(R.id.tv_end_time);
        // The date fields show whatever strings the map holds. A missing key shows an empty field,
        // because TextView treats null text as empty.
        beginTime.setText(filters.get("beginTime"));
        endTime.setText(filters.get("endTime"));
        inputSearch.setText(filters.get("inputSearch"));

        MyGridView gv_actives_status = (MyGridView) view.findViewById(R.id.gv_actives_status);
        MyGridView gv_purchasingMethodtype = (MyGridView) view.findViewById(R.id.gv_purchasingMethod_type);

        // The shortcut items are rebuilt on each call. Only their index is stored, and the click
        // handler branches on that index, not on the items' values.
        List<AutoSelectItem> items = new ArrayList<>();
        items.add(new AutoSelectItem("近7天","0"));
        items.add(new AutoSelectItem("近1个月","1"));
        items.add(new AutoSelectItem("近3个月","2"));
        final TimeOptionAdapter timeOptionAdapter = new TimeOptionAdapter(context, items);
        // actives_times_position must be seeded as an integer string, for example "-1" for none,
        // or Integer.valueOf throws before the panel opens.
        timeOptionAdapter.setSelectedPosition(Integer.valueOf(filters.get("actives_times_position")));
        times.setAdapter(timeOptionAdapter);
        times.setSelector(new ColorDrawable(0));
        times.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A shortcut tap fills only the two text fields. End becomes DateUtil.getToday(),
                // and begin is chosen by index: 0 uses getSevenDaysAgo, 1 getOneMonthAgo, 2
                // getThreeMonthsAgo. The map's beginTime and endTime change only when confirm
                // copies these texts in.
                timeOptionAdapter.setSelectedPosition(position);
                endTime.setText(DateUtil.getToday());
                if(position == 0){
                    beginTime.setText(DateUtil.getSevenDaysAgo());
                }else if(1 == position){
                    beginTime.setText(DateUtil.getOneMonthAgo());
                }else if(2 == position){
                    beginTime.setText(DateUtil.getThreeMonthsAgo());
                }

            }
        });

        beginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is opened on each tap; its callback runs later, so the field and the
                // map change only once a date is confirmed in the picker.
                PickerUtils.showDatePicker(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Picking a begin date by hand drops the shortcut highlight, because the
                        // range no longer matches a preset. The formatted date is written to both
                        // the field and the map at once.
                        timeOptionAdapter.resetSelection();
                        String beginTimeStr = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        beginTime.setText(beginTimeStr);
                        filters.put("beginTime", beginTimeStr);
                    }
                });
            }
        });
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.showDatePicker(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The end date follows the same rule as the begin date: the shortcut
                        // highlight is cleared, then the date is stored as "yyyy-MM-dd" in both
                        // the field and the map.
                        timeOptionAdapter.resetSelection();
                        String endTimeStr = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        endTime.setText(endTimeStr);
                        filters.put("endTime", endTimeStr);
                    }
                });
            }
        });

        //机具名称
        final SingleChoiceAdapter jjmcAdapter = new SingleChoiceAdapter(context, jjMcName);
        // This panel uses the "jjmcType_position" spelling, so its selection is not shared with
        // showDevManagerTeamFilter's "_postion" key even when both use the same map.
        jjmcAdapter.setSelectedPosition(Integer.valueOf(filters.get("jjmcType_position")));
        gv_jjmc.setAdapter(jjmcAdapter);
        gv_jjmc.setSelector(new ColorDrawable(0));
        gv_jjmc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jjmcAdapter.setSelectedPosition(position);
                filters.put("jjmcType_position", position+"");
                filters.put("jjmcType",jjMcName.get(position).getValue());

            }
        });


        //活动状态
        final SingleChoiceAdapter activesStatusAdapter = new SingleChoiceAdapter(context, activesStatus);
        // activesStatusType_position is parsed the same way as the other grid positions and must
        // be present.
        activesStatusAdapter.setSelectedPosition(Integer.valueOf(filters.get("activesStatusType_position")));
        gv_actives_status.setAdapter(activesStatusAdapter);
        gv_actives_status.setSelector(new ColorDrawable(0));
        gv_actives_status.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                activesStatusAdapter.setSelectedPosition(position);
                filters.put("activesStatusType_position", position+"");
                filters.put("activesStatusType", activesStatus.get(position).getValue());
            }
        });

        //采购方式
        final SingleChoiceAdapter purchasingMethodAdapter = new SingleChoiceAdapter(context, purchasingMethod);
        // The key is spelled "purcherMthodType_position" and is read that way; its value key is
        // "purcherMthodType".
        purchasingMethodAdapter.setSelectedPosition(Integer.valueOf(filters.get("purcherMthodType_position")));
        gv_purchasingMethodtype.setAdapter(purchasingMethodAdapter);
        gv_purchasingMethodtype.setSelector(new ColorDrawable(0));
        gv_purchasingMethodtype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                purchasingMethodAdapter.setSelectedPosition(position);
                filters.put("purcherMthodType_position", position+"");
                filters.put("purcherMthodType", purchasingMethod.get(position).getValue());
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear writes "0" for the three grid positions but "-1" for the shortcut index.
                // Reopening therefore passes 0 to each grid adapter and -1 to the time adapter.
                inputSearch.setText("");
                beginTime.setText("");
                endTime.setText("");
                jjmcAdapter.resetSelection();
                activesStatusAdapter.resetSelection();
                purchasingMethodAdapter.resetSelection();
                timeOptionAdapter.resetSelection();
                filters.put("jjmcType", "");
                filters.put("jjmcType_position", "0");
                filters.put("inputSearch", "");
                filters.put("beginTime", "");
                filters.put("endTime", "");
                filters.put("actives_times_position", "-1");
                filters.put("activesStatusType", "");
                filters.put("activesStatusType_position", "0");
                filters.put("purcherMthodType", "");
                filters.put("purcherMthodType_position", "0");
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = inputSearch.getText().toString();
                filters.put("inputSearch", s);
                // The shortcut index is read from the adapter at confirm time, so a date picked by
                // hand, which reset the adapter, stores whatever getSelectedPosition reports after
                // resetSelection.
                filters.put("actives_times_position", timeOptionAdapter.getSelectedPosition()+"");
                // Copying the visible date texts is the only way a shortcut's dates reach the map.
                // Dates picked by hand were already stored, so this rewrites the same values.
                filters.put("beginTime", beginTime.getText().toString());
                filters.put("endTime", endTime.getText().toString());
                LogUtils.d("==onPopupWindowOnClick"+new Gson().toJson(filters));
                ddv.collapseDropDown();
                if (onFilterReadyListener != null) onFilterReadyListener.onPopupWindowOnClick(filters);
            }
        });

        ddv.setExpandedView(view);
        ddv.setDropDownListener(new DropDownView.DropDownListener() {
            @Override
            public void onExpandDropDown() {

            }

            @Override
            public void onCollapseDropDown() {

            }
        });
        if (ddv.isExpanded()) {
            ddv.collapseDropDown();
        } else {
            ddv.expandDropDown();
        }

    }

    /**
     * Smallest device panel: a search box and one single-choice grid, following the same map
     * protocol as the panels above.
     */
    public static void showBeActivesFilter(final Context context, final DropDownView ddv,
                                           final Map<Object, String> filters,
                                           final List<AutoSelectItem> jjMcName,
                                           final OnPopupWindowClickListener onFilterReadyListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_devmanager_mine_beactives_filter, null, false);
        com.albeza.albeza_v2.ui.view.CustomButton  cancel = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_cancel);
        com.albeza.albeza_v2.ui.view.CustomButton submit = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_ok);
        final EditText inputSearch = (EditText)view.findViewById(R.id.et_input);
        MyGridView gv_jjmc = (MyGridView) view.findViewById(R.id.gv_jjmc);

        inputSearch.setText(filters.get("inputSearch"));
        //机具名称
        final SingleChoiceAdapter jjmcAdapter = new SingleChoiceAdapter(context, jjMcName);
        // jjmcType_position must be present in the map as an integer string; Integer.valueOf
        // throws otherwise.
        jjmcAdapter.setSelectedPosition(Integer.valueOf(filters.get("jjmcType_position")));
        gv_jjmc.setAdapter(jjmcAdapter);
        gv_jjmc.setSelector(new ColorDrawable(0));
        gv_jjmc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jjmcAdapter.setSelectedPosition(position);
                filters.put("jjmcType_position", position+"");
                filters.put("jjmcType",jjMcName.get(position).getValue());

            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jjmcAdapter.resetSelection();
                inputSearch.setText("");
                // Clear also blanks beginTime and endTime in the map although this layout has no
                // date fields, so a map shared with a dated panel loses its dates here.
                filters.put("jjmcType", "");
                filters.put("jjmcType_position", "0");
                filters.put("inputSearch", "");
                filters.put("beginTime", "");
                filters.put("endTime", "");
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = inputSearch.getText().toString();
                // Confirm reads only the search text; the grid choice is already in the map.
                filters.put("inputSearch", s);
                LogUtils.d("==onPopupWindowOnClick"+new Gson().toJson(filters));
                ddv.collapseDropDown();
                if (onFilterReadyListener != null) onFilterReadyListener.onPopupWindowOnClick(filters);
            }
        });

        ddv.setExpandedView(view);
        ddv.setDropDownListener(new DropDownView.DropDownListener() {
            @Override
            public void onExpandDropDown() {

            }

            @Override
            public void onCollapseDropDown() {

            }
        });
        if (ddv.isExpanded()) {
            ddv.collapseDropDown();
        } else {
            ddv.expandDropDown();
        }

    }

    /**
     * Same structure as showMineAllFilter, with assessment-period and assessment-result grids in
     * place of status and purchasing method. It shares the beginTime, endTime,
     * actives_times_position and jjmcType_position keys with that panel.
     */
    public static void showOverAssFilter(final Context context, final DropDownView ddv,
                                           final Map<Object, String> filters,
                                           final List<AutoSelectItem> jjMcName,
                                           final List<AutoSelectItem> assPeriodList,
                                           final List<AutoSelectItem> assResultsList,
                                           final OnPopupWindowClickListener onFilterReadyListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_devmanager_mine_overass_filter, null, false);
        com.albeza.albeza_v2.ui.view.CustomButton  cancel = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_cancel);
        com.albeza.albeza_v2.ui.view.CustomButton submit = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_ok);
        MyGridView gv_jjmc = (MyGridView) view.findViewById(R.id.gv_jjmc);

        final EditText inputSearch = (EditText)view.findViewById(R.id.et_input);
        final TextView beginTime = (TextView)view.findViewById(R.id.tv_begin_time);
        final TextView endTime = (TextView)view.findViewById(R.id.tv_end_time);

        MyGridView times = (MyGridView) view.findViewById(R.id.gv_active_time);

        // All three text fields are restored from the map; missing keys show empty text.
        inputSearch.setText(filters.get("inputSearch"));
        beginTime.setText(filters.get("beginTime"));
        endTime.setText(filters.get("endTime"));

        List<AutoSelectItem> items = new ArrayList<>();
        items.add(new AutoSelectItem("近7天","0"));
        items.add(new AutoSelectItem("近1个月","1"));
        items.add(new AutoSelectItem("近3个月","2"));
        final TimeOptionAdapter timeOptionAdapter = new TimeOptionAdapter(context, items);
        // The shortcut position must be an integer string in the map, as in showMineAllFilter.
        timeOptionAdapter.setSelectedPosition(Integer.valueOf(filters.get("actives_times_position")));
        times.setAdapter(timeOptionAdapter);
        times.setSelector(new ColorDrawable(0));
        times.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // As in showMineAllFilter, a shortcut sets only the visible texts: end to today
                // and begin by index 0, 1 or 2. The map is updated from these texts on confirm.
                timeOptionAdapter.setSelectedPosition(position);
                endTime.setText(DateUtil.getToday());
                if(position == 0){
                    beginTime.setText(DateUtil.getSevenDaysAgo());
                }else if(1 == position){
                    beginTime.setText(DateUtil.getOneMonthAgo());
                }else if(2 == position){
                    beginTime.setText(DateUtil.getThreeMonthsAgo());
                }

            }
        });


        // The two assessment grids are looked up here, but their adapters are bound only after the
        // date wiring below.
        MyGridView gv_assPeriodType = (MyGridView)view.findViewById(R.id.gv_assperiod_type);
        MyGridView gv_assResultstype = (MyGridView)view.findViewById(R.id.gv_assresults_type);

        beginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.showDatePicker(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // As in showMineAllFilter, a hand-picked date clears the shortcut
                        // highlight, so submit records no shortcut index.
                        timeOptionAdapter.resetSelection();
                        String beginTimeStr = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        beginTime.setText(beginTimeStr);
                        filters.put("beginTime", beginTimeStr);
                    }
                });
            }
        });
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.showDatePicker(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The end picker mirrors the begin picker: it clears the shortcut
                        // highlight and stores "yyyy-MM-dd" in both the field and the map.
                        timeOptionAdapter.resetSelection();
                        String endTimeStr = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        endTime.setText(endTimeStr);
                        filters.put("endTime", endTimeStr);
                    }
                });
            }
        });


        //机具名称
        final SingleChoiceAdapter jjmcAdapter = new SingleChoiceAdapter(context, jjMcName);
        jjmcAdapter.setSelectedPosition(Integer.valueOf(filters.get("jjmcType_position")));
        gv_jjmc.setAdapter(jjmcAdapter);
        gv_jjmc.setSelector(new ColorDrawable(0));
        gv_jjmc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jjmcAdapter.setSelectedPosition(position);
                filters.put("jjmcType_position", position+"");
                filters.put("jjmcType",jjMcName.get(position).getValue());

            }
        });

        //考核周期
        final SingleChoiceAdapter assPeriodTypeAdapter = new SingleChoiceAdapter(context, assPeriodList);
        // assPeriodType_position is parsed without a null fallback and must be seeded before
        // opening.
        assPeriodTypeAdapter.setSelectedPosition(Integer.valueOf(filters.get("assPeriodType_position")));
        gv_assPeriodType.setAdapter(assPeriodTypeAdapter);
        gv_assPeriodType.setSelector(new ColorDrawable(0));
        gv_assPeriodType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                assPeriodTypeAdapter.setSelectedPosition(position);
                filters.put("assPeriodType_position", position+"");
                filters.put("assPeriodType",assPeriodList.get(position).getValue());

            }
        });

        //考核结果
        final SingleChoiceAdapter assResultsTypeAdapter = new SingleChoiceAdapter(context, assResultsList);
        // assResultsType_position needs the same seeding; a clear writes "0".
        assResultsTypeAdapter.setSelectedPosition(Integer.valueOf(filters.get("assResultsType_position")));
        gv_assResultstype.setAdapter(assResultsTypeAdapter);
        gv_assResultstype.setSelector(new ColorDrawable(0));
        gv_assResultstype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                assResultsTypeAdapter.setSelectedPosition(position);
                filters.put("assResultsType_position", position+"");
                filters.put("assResultsType",assResultsList.get(position).getValue());

            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear resets every widget and writes "0" for the grid positions and "-1" for the
                // shortcut, matching what showMineAllFilter writes for its shared keys.
                inputSearch.setText("");
                beginTime.setText("");
                endTime.setText("");
                jjmcAdapter.resetSelection();
                assPeriodTypeAdapter.resetSelection();
                assResultsTypeAdapter.resetSelection();
                timeOptionAdapter.resetSelection();
                filters.put("jjmcType", "");
                filters.put("jjmcType_position", "0");
                filters.put("inputSearch", "");
                filters.put("beginTime", "");
                filters.put("endTime", "");
                filters.put("actives_times_position", "-1");
                filters.put("assPeriodType", "");
                filters.put("assPeriodType_position", "0");
                filters.put("assResultsType", "");
                filters.put("assResultsType_position", "0");
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = inputSearch.getText().toString();
                // Both date texts are read before any write, then stored together with the search
                // text and the shortcut index. The grid values are already in the map.
                String stringBeginTime = beginTime.getText().toString();
                String stringEndTime = endTime.getText().toString();
                filters.put("inputSearch", s);
                filters.put("beginTime", stringBeginTime);
                filters.put("endTime", stringEndTime);
                filters.put("actives_times_position", timeOptionAdapter.getSelectedPosition()+"");
                LogUtils.d("==onPopupWindowOnClick"+new Gson().toJson(filters));
                ddv.collapseDropDown();
                if (onFilterReadyListener != null) onFilterReadyListener.onPopupWindowOnClick(filters);
            }
        });

        ddv.setExpandedView(view);
        ddv.setDropDownListener(new DropDownView.DropDownListener() {
            @Override
            public void onExpandDropDown() {

            }

            @Override
            public void onCollapseDropDown() {

            }
        });
        if (ddv.isExpanded()) {
            ddv.collapseDropDown();
        } else {
            ddv.expandDropDown();
        }

    }

    /**
     * Search-only panel: a text field, clear and confirm buttons, and the same toggle as the other
     * panels.
     */
    public static void showRevDevDetailsTeam(final Context context, final DropDownView ddv,
                                         final Map<Object, String> filters,
                                         final OnPopupWindowClickListener onFilterReadyListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_revdev_details_team, null, false);
        com.albeza.albeza_v2.ui.view.CustomButton  cancel = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_cancel);
        com.albeza.albeza_v2.ui.view.CustomButton submit = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_ok);
        final EditText inputSearch = (EditText)view.findViewById(R.id.et_input);
        inputSearch.setText(filters.get("inputSearch"));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear empties both the field and the map key but does not notify; the empty
                // value reaches the listener only on confirm.
                inputSearch.setText("");
                filters.put("inputSearch", "");
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is stored under inputSearch just before the map is logged and
                // passed on.
                String s = inputSearch.getText().toString();
                filters.put("inputSearch", s);
                LogUtils.d("==onPopupWindowOnClick"+new Gson().toJson(filters));
                ddv.collapseDropDown();
                if (onFilterReadyListener != null) onFilterReadyListener.onPopupWindowOnClick(filters);
            }
        });

        ddv.setExpandedView(view);
        ddv.setDropDownListener(new DropDownView.DropDownListener() {
            @Override
            public void onExpandDropDown() {

            }

            @Override
            public void onCollapseDropDown() {

            }
        });
        if (ddv.isExpanded()) {
            ddv.collapseDropDown();
        } else {
            ddv.expandDropDown();
        }

    }


    /**
     * Payment-type and device grids plus begin and end dates, with no search box. Every control
     * writes to the map as it changes, so confirm only logs and notifies.
     */
    public static void showRevDevDetailsMine(final Context context, final DropDownView ddv,
                                             final Map<Object, String> filters,
                                             final List<AutoSelectItem> payType,
                                             final List<AutoSelectItem> jjMcName,
                                             final OnPopupWindowClickListener onFilterReadyListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_revdev_details_mine, null, false);
        com.albeza.albeza_v2.ui.view.CustomButton  cancel = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_cancel);
        com.albeza.albeza_v2.ui.view.CustomButton submit = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_ok);
        final TextView beginTime = (TextView)view.findViewById(R.id.tv_begin_time);
        final TextView endTime = (TextView)view.findViewById(R.id.tv_end_time);
        MyGridView gv_payType = (MyGridView) view.findViewById(R.id.gv_purchaseorder_paymode);
        MyGridView gv_jjmc = (MyGridView) view.findViewById(R.id.gv_jjmc);

        //支付方式
        final SingleChoiceAdapter payTpyeAdapter = new SingleChoiceAdapter(context, payType);
        // Integer.parseInt, like Integer.valueOf elsewhere, throws NumberFormatException when
        // payType_position is missing or not numeric.
        payTpyeAdapter.setSelectedPosition(Integer.parseInt(filters.get("payType_position")));
        gv_payType.setAdapter(payTpyeAdapter);
        gv_payType.setSelector(new ColorDrawable(0));
        gv_payType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                payTpyeAdapter.setSelectedPosition(position);
                filters.put("payType_position", position+"");
                filters.put("payType",payType.get(position).getValue());

            }
        });

        //机具名称
        final SingleChoiceAdapter jjmcAdapter = new SingleChoiceAdapter(context, jjMcName);
        // jjmcType_position is parsed the same way, so it must be seeded before opening.
        jjmcAdapter.setSelectedPosition(Integer.parseInt(filters.get("jjmcType_position")));
        gv_jjmc.setAdapter(jjmcAdapter);
        gv_jjmc.setSelector(new ColorDrawable(0));
        gv_jjmc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jjmcAdapter.setSelectedPosition(position);
                filters.put("jjmcType_position", position+"");
                filters.put("jjmcType",jjMcName.get(position).getValue());

            }
        });

        // Dates are shown from the map and stored as "yyyy-MM-dd" text when picked. There is no
        // shortcut grid here, so nothing else needs resetting.
        beginTime.setText(filters.get("beginTime"));
        beginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.showDatePicker(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String beginTimeStr = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        beginTime.setText(beginTimeStr);
                        filters.put("beginTime", beginTimeStr);
                    }
                });
            }
        });
        endTime.setText(filters.get("endTime"));
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.showDatePicker(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String endTimeStr = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        endTime.setText(endTimeStr);
                        filters.put("endTime", endTimeStr);
                    }
                });
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear also writes an empty inputSearch although this layout has no search field.
                // Both grids are set straight to position 0 rather than via resetSelection, and
                // their values become empty.
                filters.put("inputSearch", "");
                beginTime.setText("");
                filters.put("beginTime", "");
                endTime.setText("");
                filters.put("endTime", "");
                filters.put("payType_position", "0");
                filters.put("payType", "");
                payTpyeAdapter.setSelectedPosition(0);
                filters.put("jjmcType_position", "0");
                filters.put("jjmcType", "");
                jjmcAdapter.setSelectedPosition(0);

            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // There are no text fields to copy, because the map is already complete when
                // confirm is pressed.
                LogUtils.d("==onPopupWindowOnClick"+new Gson().toJson(filters));
                ddv.collapseDropDown();
                if (onFilterReadyListener != null) onFilterReadyListener.onPopupWindowOnClick(filters);
            }
        });

        ddv.setExpandedView(view);
        ddv.setDropDownListener(new DropDownView.DropDownListener() {
            @Override
            public void onExpandDropDown() {

            }

            @Override
            public void onCollapseDropDown() {

            }
        });
        if (ddv.isExpanded()) {
            ddv.collapseDropDown();
        } else {
            ddv.expandDropDown();
        }

    }




    /**
     * Settlement and transaction filter that uses plain Buttons and SettleOptionAdapter grids. Its
     * dates include time of day and are stored in the map as millisecond counts, not as formatted
     * text.
     */
    public static void showRecodeFilter(final Context context, final DropDownView ddv,
                                        final Map<Object, String> filters,
                                        final List<AutoSelectItem> settleTypeList,
                                        final List<AutoSelectItem> transTypeList,
                                        final List<AutoSelectItem> settleStatusList,
                                        final OnPopupWindowClickListener onFilterReadyListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_recode_filter, null, false);
        Button cancel = (Button) view.findViewById(R.id.btn_clear_all);
        Button submit = (Button) view.findViewById(R.id.btn_confirm);
        final TextView beginTime = (TextView)view.findViewById(R.id.tv_start_time);
        final TextView endTime = (TextView)view.findViewById(R.id.tv_end_time);

        MyGridView gv_settleType = (MyGridView) view.findViewById(R.id.gv_settletype);
        MyGridView gv_transType = (MyGridView) view.findViewById(R.id.gv_transtype);
        MyGridView gv_settleStatus = (MyGridView) view.findViewById(R.id.gv_sttlestaus);



        //结算方式
        final SettleOptionAdapter settleTypeAdapter = new SettleOptionAdapter(context, settleTypeList);
        // A missing position key falls back to "-1", so this panel opens on an empty map without
        // throwing and with no cell highlighted; a present but non-numeric value still throws.
        settleTypeAdapter.setSelectedPosition(Integer.parseInt(filters.get("settleType_position")==null?"-1":filters.get("settleType_position")));
        gv_settleType.setAdapter(settleTypeAdapter);
        gv_settleType.setSelector(new ColorDrawable(0));
        gv_settleType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                settleTypeAdapter.setSelectedPosition(position);
                filters.put("settleType_position", position+"");
                filters.put("settleType",settleTypeList.get(position).getValue());

            }
        });

        //交易类型
        final SettleOptionAdapter transTypeAdapter = new SettleOptionAdapter(context, transTypeList);
        // The transaction-type grid uses the same null-to-"-1" fallback and the same immediate
        // write on click.
        transTypeAdapter.setSelectedPosition(Integer.parseInt(filters.get("transType_position")==null?"-1":filters.get("transType_position")));
        gv_transType.setAdapter(transTypeAdapter);
        gv_transType.setSelector(new ColorDrawable(0));
        gv_transType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                transTypeAdapter.setSelectedPosition(position);
                filters.put("transType_position", position+"");
                filters.put("transType",transTypeList.get(position).getValue());

            }
        });

        //结算状态
        final SettleOptionAdapter settleStatusAdapter = new SettleOptionAdapter(context, settleStatusList);
        // The settlement-status grid follows the same pattern and stores settleStatus_position and
        // settleStatus.
        settleStatusAdapter.setSelectedPosition(Integer.parseInt(filters.get("settleStatus_position")==null?"-1":filters.get("settleStatus_position")));
        gv_settleStatus.setAdapter(settleStatusAdapter);
        gv_settleStatus.setSelector(new ColorDrawable(0));
        gv_settleStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                settleStatusAdapter.setSelectedPosition(position);
                filters.put("settleStatus_position", position+"");
                filters.put("settleStatus",settleStatusList.get(position).getValue());

            }
        });


        // beginTime holds a millisecond string that is parsed and shown as "yyyy-MM-dd HH:mm". An
        // empty or missing value leaves the field blank, while a non-numeric one makes
        // Long.parseLong throw on open.
        if(!TextUtils.isEmpty(filters.get("beginTime"))){
            beginTime.setText(PickerUtils.formatDate(new Date(Long.parseLong(filters.get("beginTime"))), "yyyy-MM-dd HH:mm"));
        }
        beginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the date-and-time picker. The field shows minutes while the map receives
                // date.getTime(), so the value round-trips through the number each time the panel
                // reopens.
                PickerUtils.showDateTimePicker(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String beginTimeStr = PickerUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                        beginTime.setText(beginTimeStr);
                        filters.put("beginTime", date.getTime()+"");
                    }
                });
            }
        });

        // The end field is restored the same way: it is parsed only when non-empty and displayed
        // to the minute.
        if(!TextUtils.isEmpty(filters.get("endTime"))){
            endTime.setText(PickerUtils.formatDate(new Date(Long.parseLong(filters.get("endTime"))), "yyyy-MM-dd HH:mm"));
        }
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.showDateTimePicker(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String endTimeStr = PickerUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                        endTime.setText(endTimeStr);
                        filters.put("endTime", date.getTime()+"");
                    }
                });
            }
        });

        // Clear writes "-1" for every position and passes -1 to each adapter, matching the
        // fallback used on open, so a cleared panel and a fresh map look alike.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginTime.setText("");
                filters.put("beginTime", "");
                endTime.setText("");
                filters.put("endTime", "");
                filters.put("settleType_position", "-1");
                filters.put("settleType", "");
                settleTypeAdapter.setSelectedPosition(-1);
                filters.put("transType_position", "-1");
                filters.put("transType", "");
                transTypeAdapter.setSelectedPosition(-1);
                filters.put("settleStatus_position", "-1");
                filters.put("settleStatus", "");
                settleStatusAdapter.setSelectedPosition(-1);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every control already wrote to the map on change, so confirm only logs,
                // collapses and notifies.
                LogUtils.d("==onPopupWindowOnClick"+new Gson().toJson(filters));
                ddv.collapseDropDown();
                if (onFilterReadyListener != null) onFilterReadyListener.onPopupWindowOnClick(filters);
            }
        });

        ddv.setExpandedView(view);
        ddv.setDropDownListener(new DropDownView.DropDownListener() {
            @Override
            public void onExpandDropDown() {

            }

            @Override
            public void onCollapseDropDown() {

            }
        });
        if (ddv.isExpanded()) {
            ddv.collapseDropDown();
        } else {
            ddv.expandDropDown();
        }

    }

    /**
     * Single-grid variant of showRecodeFilter for getType. It uses the same millisecond date
     * storage, the same "-1" defaults and the same immediate writes.
     */
    public static void showRecodeFilter2(final Context context, final DropDownView ddv,
                                        final Map<Object, String> filters,
                                        final List<AutoSelectItem> getTypeList,
                                        final OnPopupWindowClickListener onFilterReadyListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_recode_filter2, null, false);
        Button cancel = (Button) view.findViewById(R.id.btn_clear_all);
        Button submit = (Button) view.findViewById(R.id.btn_confirm);
        final TextView beginTime = (TextView)view.findViewById(R.id.tv_start_time);
        final TextView endTime = (TextView)view.findViewById(R.id.tv_end_time);

        MyGridView gv_getType = (MyGridView) view.findViewById(R.id.gv_gettype);




        //入帐方式
        final SettleOptionAdapter getTypeAdapter = new SettleOptionAdapter(context, getTypeList);
        // A missing getType_position falls back to "-1", so opening does not require the key to be
        // seeded.
        getTypeAdapter.setSelectedPosition(Integer.parseInt(filters.get("getType_position")==null?"-1":filters.get("getType_position")));
        gv_getType.setAdapter(getTypeAdapter);
        gv_getType.setSelector(new ColorDrawable(0));
        gv_getType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getTypeAdapter.setSelectedPosition(position);
                filters.put("getType_position", position+"");
                filters.put("getType",getTypeList.get(position).getValue());

            }
        });


        // Stored milliseconds are parsed and formatted to the minute for display; an empty value
        // leaves the field blank.
        if(!TextUtils.isEmpty(filters.get("beginTime"))){
            beginTime.setText(PickerUtils.formatDate(new Date(Long.parseLong(filters.get("beginTime"))), "yyyy-MM-dd HH:mm"));
        }
        beginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.showDateTimePicker(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String beginTimeStr = PickerUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                        beginTime.setText(beginTimeStr);
                        // The map receives the raw millisecond count, not the displayed string, so
                        // callers must treat beginTime here as a number.
                        filters.put("beginTime", date.getTime()+"");
                    }
                });
            }
        });

        if(!TextUtils.isEmpty(filters.get("endTime"))){
            endTime.setText(PickerUtils.formatDate(new Date(Long.parseLong(filters.get("endTime"))), "yyyy-MM-dd HH:mm"));
        }
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.showDateTimePicker(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String endTimeStr = PickerUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                        endTime.setText(endTimeStr);
                        filters.put("endTime", date.getTime()+"");
                    }
                });
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginTime.setText("");
                filters.put("beginTime", "");
                endTime.setText("");
                filters.put("endTime", "");
                // Clear writes "-1" for the position and an empty getType, and passes -1 to the
                // adapter, matching the open-time fallback.
                filters.put("getType_position", "-1");
                filters.put("getType", "");
                getTypeAdapter.setSelectedPosition(-1);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("==onPopupWindowOnClick"+new Gson().toJson(filters));
                ddv.collapseDropDown();
                if (onFilterReadyListener != null) onFilterReadyListener.onPopupWindowOnClick(filters);
            }
        });

        ddv.setExpandedView(view);
        ddv.setDropDownListener(new DropDownView.DropDownListener() {
            @Override
            public void onExpandDropDown() {

            }

            @Override
            public void onCollapseDropDown() {

            }
        });
        if (ddv.isExpanded()) {
            ddv.collapseDropDown();
        } else {
            ddv.expandDropDown();
        }

    }

    /**
     *  交易查询列表筛选
     */
    public static void showTransactionQueryFilter( final Context context,final DropDownView ddv,
                                                          final Map<Object, String> filters,
                                                          final List<AutoSelectItem> jjmcItems,
                                                          final List<AutoSelectItem> payTypeItems,
                                                          final OnPopupWindowClickListener onFilterReadyListener) {
        // Transaction query panel: one date field picked either as a day or as a month, search
        // text under searchKey, a single-choice device grid and an OptionGridAdapter type grid.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_transaction_query_list_filter, null, false);
        com.albeza.albeza_v2.ui.view.CustomButton cancel = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_cancel);
        com.albeza.albeza_v2.ui.view.CustomButton submit = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_ok);
        final EditText inputSearch = (EditText)view.findViewById(R.id.et_input);
        MyGridView gv_jjmc = (MyGridView) view.findViewById(R.id.gv_dev_name);
        MyGridView gv_payType = (MyGridView) view.findViewById(R.id.gv_transaction_type);

        RelativeLayout rl_dev_type = (RelativeLayout)view.findViewById(R.id.rl_dev_type);
        final TextView tvTransTime = (TextView)view.findViewById(R.id.tv_dev_type);
        // transTime holds the same formatted text that is shown, so no parsing is needed on
        // reopen. dateType records which granularity produced it.
        tvTransTime.setText(filters.get("transTime"));
        rl_dev_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker's index selects the format. Index 0 gives "yyyy-MM-dd" with dateType
                // "day", and index 1 gives "yyyy-MM" with dateType "month". Any other index writes
                // an empty transTime and leaves dateType unchanged.
                PickerUtils.showDayOrMonthPicker(context,new OnTimeSelectListener3() {
                    @Override
                    public void onTimeSelect(int index, Date date, TimePickerView3 view) {
                        Logger.d("=====onTimeSelect=type::"+index);
                        String beginTimeStr = "";
                        if(index == 0){
                            beginTimeStr = PickerUtils.formatDate(date, "yyyy-MM-dd");
                            filters.put("dateType", "day");
                        }else if(1 == index){
                            beginTimeStr = PickerUtils.formatDate(date, "yyyy-MM");
                            filters.put("dateType", "month");
                        }

                        Logger.d("=====beginTime:"+beginTimeStr);
                        tvTransTime.setText(beginTimeStr);
                        filters.put("transTime", beginTimeStr);
                    }
                });
            }
        });

        // The search text comes from the searchKey key, not the inputSearch key the other panels
        // use, and confirm writes it back under searchKey.
        inputSearch.setText(filters.get("searchKey"));

        final SingleChoiceAdapter jjmcAdapter = new SingleChoiceAdapter(context, jjmcItems);
        gv_jjmc.setAdapter(jjmcAdapter);
        // jjmcType_position has no null fallback here; Integer.valueOf throws if it is absent.
        jjmcAdapter.setSelectedPosition(Integer.valueOf(filters.get("jjmcType_position")));
        gv_jjmc.setSelector(new ColorDrawable(0));
        gv_jjmc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                jjmcAdapter.setSelectedPosition(position);
                filters.put("jjmcType_position", position+"");
                filters.put("jjmcType",jjmcItems.get(position).getValue());

            }
        });

        final OptionGridAdapter payTypeAdapter = new OptionGridAdapter(context, payTypeItems);
        gv_payType.setAdapter(payTypeAdapter);
        // payType_position is parsed the same way and must be seeded before opening.
        payTypeAdapter.setSelectedPosition(Integer.valueOf(filters.get("payType_position")));
        gv_payType.setSelector(new ColorDrawable(0));
        gv_payType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                payTypeAdapter.setSelectedPosition(position);
                filters.put("payType_position", position+"");
                filters.put("payType",payTypeItems.get(position).getValue());

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filters.put("searchKey", "");
                inputSearch.setText("");
                filters.put("transTime", "");
                tvTransTime.setText("");
                // Clear calls resetSelection and then selects position 0 on both grids, matching
                // the "0" written to the map. The stored values are emptied, and transTime is
                // blanked while dateType is left as it was.
                jjmcAdapter.resetSelection();
                jjmcAdapter.setSelectedPosition(0);
                filters.put("jjmcType_position", "0");
                filters.put("jjmcType", "");
                payTypeAdapter.resetSelection();
                payTypeAdapter.setSelectedPosition(0);
                filters.put("payType_position", "0");
                filters.put("payType", "");
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the search text needs copying, because the date and both grids were written
                // when they changed.
                String s = inputSearch.getText().toString();
                filters.put("searchKey", s);
                LogUtils.d("==onPopupWindowOnClick"+new Gson().toJson(filters));
                ddv.collapseDropDown();
                if (onFilterReadyListener != null) onFilterReadyListener.onPopupWindowOnClick(filters);
            }
        });

        ddv.setExpandedView(view);
        ddv.setDropDownListener(new DropDownView.DropDownListener() {
            @Override
            public void onExpandDropDown() {

            }

            @Override
            public void onCollapseDropDown() {

            }
        });
        if (ddv.isExpanded()) {
            ddv.collapseDropDown();
        } else {
            ddv.expandDropDown();
        }
    }

    /**
     *  第三方数据列表筛选
     */
    public static void showThirdDataListFilter(final Context context,final DropDownView ddv,
                                                   final Map<Object, String> filters,
                                                   final OnPopupWindowClickListener onFilterReadyListener) {
        // Third-party data panel: a search box and a grid with two fixed ordering options.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_thirddata_list_filter, null, false);
        com.albeza.albeza_v2.ui.view.CustomButton cancel = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_cancel);
        com.albeza.albeza_v2.ui.view.CustomButton submit = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_ok);
        final EditText inputSearch = (EditText)view.findViewById(R.id.et_input);
        MyGridView gv_trading_volume = (MyGridView) view.findViewById(R.id.gv_trading_volume);


        // The two ordering options carry values "1" and "2". The list is captured by the click
        // handler below, so it must stay effectively final.
        List<AutoSelectItem> orderByList = new ArrayList<>();
        orderByList.clear();
        orderByList.add(new AutoSelectItem("本月交易量由高到低","1"));
        orderByList.add(new AutoSelectItem("本月交易量由低到高","2"));

        inputSearch.setText(filters.get("inputSearch"));

        final OptionGridAdapter orderByAdapter = new OptionGridAdapter(context, orderByList);
        // orderBy_position must be present; parseInt throws otherwise. A click stores the chosen
        // option's value under orderBy.
        orderByAdapter.setSelectedPosition(Integer.parseInt(filters.get("orderBy_position")));
        gv_trading_volume.setAdapter(orderByAdapter);
        gv_trading_volume.setSelector(new ColorDrawable(0));
        gv_trading_volume.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                orderByAdapter.setSelectedPosition(position);
                filters.put("orderBy_position", position+"");
                filters.put("orderBy", orderByList.get(position).getValue());

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputSearch.setText("");
                filters.put("inputSearch", "");
                // Clear selects the first option and writes its value "1", so after a clear the
                // map always holds an ordering.
                filters.put("orderBy_position", "0");
                filters.put("orderBy", "1");
                orderByAdapter.setSelectedPosition(0);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm stores the search text; the ordering was already written on click.
                String s = inputSearch.getText().toString();
                filters.put("inputSearch", s);
                LogUtils.d("==onPopupWindowOnClick"+new Gson().toJson(filters));
                ddv.collapseDropDown();
                if (onFilterReadyListener != null) onFilterReadyListener.onPopupWindowOnClick(filters);
            }
        });

        ddv.setExpandedView(view);
        ddv.setDropDownListener(new DropDownView.DropDownListener() {
            @Override
            public void onExpandDropDown() {

            }

            @Override
            public void onCollapseDropDown() {

            }
        });
        if (ddv.isExpanded()) {
            ddv.collapseDropDown();
        } else {
            ddv.expandDropDown();
        }
    }



    /**
     * Team filter with a search box and three OptionGridAdapter grids. Unlike the other panels, it
     * installs no DropDownListener and logs nothing on confirm.
     */
    public static void showTeamFilter(final Context context, final DropDownView ddv,
                                      final Map<Object, String> filters,
                                      final List<AutoSelectItem> fenrunItems,
                                      final List<AutoSelectItem> jyItems,
                                      final List<AutoSelectItem> authItems,
                                      final List<AutoSelectItem> memberType,
                                      final OnPopupWindowClickListener onFilterReadyListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_team_filter, null, false);
        com.albeza.albeza_v2.ui.view.CustomButton  cancel = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_cancel);
        com.albeza.albeza_v2.ui.view.CustomButton submit = (com.albeza.albeza_v2.ui.view.CustomButton)view.findViewById(R.id.ctb_ok);

        final EditText inputSearch = (EditText)view.findViewById(R.id.et_input);

        MyGridView gv_fenrun = (MyGridView) view.findViewById(R.id.gv_fenrun_type);
        MyGridView gv_auth = (MyGridView) view.findViewById(R.id.gv_isauth_type);
        MyGridView gv_memberType = (MyGridView) view.findViewById(R.id.gv_teammember_type);

        inputSearch.setText(filters.get("inputSearch"));

        final OptionGridAdapter fenrunAdapter = new OptionGridAdapter(context, fenrunItems);
        // fenrunType_position, authType_position and memberType_position are all parsed without a
        // fallback and must be seeded before opening.
        fenrunAdapter.setSelectedPosition(Integer.valueOf(filters.get("fenrunType_position")));
        gv_fenrun.setAdapter(fenrunAdapter);
        gv_fenrun.setSelector(new ColorDrawable(0));
        gv_fenrun.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The usual immediate write: the highlight, the index and the value all change on
                // click, before confirm.
                fenrunAdapter.setSelectedPosition(position);
                filters.put("fenrunType_position", position+"");
                filters.put("fenrunType",fenrunItems.get(position).getValue());

            }
        });

        final OptionGridAdapter authAdapter = new OptionGridAdapter(context, authItems);
        authAdapter.setSelectedPosition(Integer.valueOf(filters.get("authType_position")));
        gv_auth.setAdapter(authAdapter);
        gv_auth.setSelector(new ColorDrawable(0));
        gv_auth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                authAdapter.setSelectedPosition(position);
                filters.put("authType_position", position+"");
                filters.put("authType",authItems.get(position).getValue());

            }
        });


        final OptionGridAdapter memberAdapter = new OptionGridAdapter(context, memberType);
        memberAdapter.setSelectedPosition(Integer.valueOf(filters.get("memberType_position")));
        gv_memberType.setAdapter(memberAdapter);
        gv_memberType.setSelector(new ColorDrawable(0));
        gv_memberType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                memberAdapter.setSelectedPosition(position);
                filters.put("memberType_position", position+"");
                filters.put("memberType",memberType.get(position).getValue());

            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenrunAdapter.resetSelection();
                authAdapter.resetSelection();
                memberAdapter.resetSelection();
                // As in showDevManagerTeamFilter, member type is reset to position 1 with value
                // "1", while the other grids go to "0" with empty values. Clear also writes
                // jylType and jylType_position, keys that no grid in this panel sets.
                memberAdapter.setSelectedPosition(1);
                inputSearch.setText("");
                filters.put("inputSearch", "");
                filters.put("fenrunType", "");
                filters.put("fenrunType_position", "0");
                filters.put("jylType", "");
                filters.put("jylType_position", "0");
                filters.put("authType", "");
                filters.put("authType_position", "0");
                filters.put("memberType", "1");
                filters.put("memberType_position", "1");
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm stores the search text, collapses the drop-down and passes the map on
                // without logging it.
                String s = inputSearch.getText().toString();
                filters.put("inputSearch", s);
                ddv.collapseDropDown();
                if (onFilterReadyListener != null) onFilterReadyListener.onPopupWindowOnClick(filters);
            }
        });

        ddv.setExpandedView(view);
        if (ddv.isExpanded()) {
            ddv.collapseDropDown();
        } else {
            ddv.expandDropDown();
        }

    }

    /**
     * 交易记录筛选
     *
     * @param context
     * @param ddv
     * @param filters
     * @param tradeTypes
     * @param settleTypes
     * @param devActives
     * @param listener
     */
    public static void showTradeRecordFilter(final Context context, final DropDownView ddv, final Map<Object, String> filters,
                                             final List<AutoSelectItem> tradeTypes,
                                             final List<AutoSelectItem> settleTypes,
                                             final List<FieldPair> devActives,
                                             final OnPopupWindowClickListener listener) {

        // Each date field keeps display text and, in its view tag, the millisecond string that
        // confirm copies into the map; the device field does the same with a label and a code.
        // This split lets the shortcut grid change dates without touching the map until confirm.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_trade_record_filter, null, false);
        Button cancel = (CustomButton) view.findViewById(R.id.ctb_cancel);
        Button submit = (CustomButton) view.findViewById(R.id.ctb_ok);

        final MyGridView gVTradingType = (MyGridView) view.findViewById(R.id.gv_trade_type);
        final RelativeLayout rlDevActive = (RelativeLayout) view.findViewById(R.id.rl_dev_active_container);
        final TextView tvDevNum = (TextView) view.findViewById(R.id.tv_dev_num_value);

        final OptionGridAdapter tradingTypeAdapter = new OptionGridAdapter(context, tradeTypes);
        // A missing transType_position falls back to "-1", so the panel opens with no trade type
        // highlighted.
        tradingTypeAdapter.setSelectedPosition(Integer.parseInt(filters.get("transType_position") == null ? "-1" : filters.get("transType_position")));
        gVTradingType.setAdapter(tradingTypeAdapter);
        gVTradingType.setSelector(new ColorDrawable(0));
        gVTradingType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tradingTypeAdapter.setSelectedPosition(position);
                filters.put("transType_position", position + "");
                filters.put("transType", tradeTypes.get(position).getValue());
            }
        });


        final TextView beginTime = (TextView) view.findViewById(R.id.tv_begin_time);
        final TextView endTime = (TextView) view.findViewById(R.id.tv_end_time);
        // On open, each tag is set in both branches, either to the stored milliseconds or to an
        // empty string. getTag() on confirm is therefore never null.
        if (filters.get("beginTime") != null && !TextUtils.isEmpty(filters.get("beginTime"))) {
            beginTime.setText(DateUtil.formatDate(Long.parseLong(filters.get("beginTime"))));
            beginTime.setTag(filters.get("beginTime"));
        } else {
            beginTime.setText("");
            beginTime.setTag("");
        }
        if (filters.get("endTime") != null && !TextUtils.isEmpty(filters.get("endTime"))) {
            endTime.setText(DateUtil.formatDate(Long.parseLong(filters.get("endTime"))));
            endTime.setTag(filters.get("endTime"));
        } else {
            endTime.setText("");
            endTime.setTag("");
        }
        GridView gVSettleType = (GridView) view.findViewById(R.id.gv_settle_type);
        final OptionGridAdapter settleTypeAdapter = new OptionGridAdapter(context, settleTypes);
        // The settlement grid uses the same "-1" fallback and writes its position and value on
        // click.
        settleTypeAdapter.setSelectedPosition(Integer.parseInt(filters.get("settleType_position") == null ? "-1" : filters.get("settleType_position")));
        gVSettleType.setAdapter(settleTypeAdapter);
        gVSettleType.setSelector(new ColorDrawable(0));
        gVSettleType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                settleTypeAdapter.setSelectedPosition(position);
                filters.put("settleType_position", position + "");
                filters.put("settleType", settleTypes.get(position).getValue());
            }
        });


        GridView gVTradingTime = (GridView) view.findViewById(R.id.gv_trade_time);
        // Four shortcut options indexed 0 to 3. Only the index is stored, under times_position.
        List<AutoSelectItem> timeOptions = new ArrayList<>();
        timeOptions.add(new AutoSelectItem("今日", "0"));
        timeOptions.add(new AutoSelectItem("昨日", "1"));
        timeOptions.add(new AutoSelectItem("最近7日", "2"));
        timeOptions.add(new AutoSelectItem("最近30日", "3"));
        final TimeOptionAdapter timeOptionAdapter = new TimeOptionAdapter(context, timeOptions);
        // A missing times_position means no shortcut is highlighted; Integer.valueOf still throws
        // on a non-numeric value.
        timeOptionAdapter.setSelectedPosition(Integer.valueOf(filters.get("times_position") == null ? "-1" : filters.get("times_position")));
        gVTradingTime.setAdapter(timeOptionAdapter);
        gVTradingTime.setSelector(new ColorDrawable(0));
        gVTradingTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each shortcut sets the text from a DateUtil day string and the tag from
                // parseDate of that same string. For example, index 2 sets begin from
                // getSevenDaysAgo and end from getToday. These tags are Long objects rather than
                // Strings, and confirm's toString turns them into the same millisecond digits.
                timeOptionAdapter.setSelectedPosition(position);
                // Any exception thrown while parsing is caught and dropped, so texts and tags set
                // before the failing call keep their new values.
                try {
                    if (position == 0) {
                        beginTime.setText(DateUtil.getToday());
                        beginTime.setTag(DateUtil.parseDate(DateUtil.getToday()).getTime());
                        endTime.setText(DateUtil.getToday());
                        endTime.setTag(DateUtil.parseDate(DateUtil.getToday()).getTime());
                    } else if (1 == position) {
                        beginTime.setText(DateUtil.getYesterday());
                        beginTime.setTag(DateUtil.parseDate(DateUtil.getYesterday()).getTime());
                        endTime.setText(DateUtil.getYesterday());
                        endTime.setTag(DateUtil.parseDate(DateUtil.getYesterday()).getTime());
                    } else if (2 == position) {
                        beginTime.setText(DateUtil.getSevenDaysAgo());
                        beginTime.setTag(DateUtil.parseDate(DateUtil.getSevenDaysAgo()).getTime());
                        endTime.setText(DateUtil.getToday());
                        endTime.setTag(DateUtil.parseDate(DateUtil.getToday()).getTime());
                    } else if (3 == position) {
                        beginTime.setText(DateUtil.getThirtyDaysAgo());
                        beginTime.setTag(DateUtil.parseDate(DateUtil.getThirtyDaysAgo()).getTime());
                        endTime.setText(DateUtil.getToday());
                        endTime.setTag(DateUtil.parseDate(DateUtil.getToday()).getTime());
                    }
                } catch (Exception e) {
                }
            }
        });

        beginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A date picked by hand sets the text, the tag and the map together, then clears
                // the shortcut highlight because the range no longer matches a preset.
                PickerUtils.showDatePicker(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String beginTimeStr = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        beginTime.setText(beginTimeStr);
                        beginTime.setTag(date.getTime() + "");
                        filters.put("beginTime", date.getTime() + "");
                        timeOptionAdapter.resetSelection();
                    }
                });
            }
        });
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.showDatePicker(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String endTimeStr = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        endTime.setText(endTimeStr);
                        endTime.setTag(date.getTime() + "");
                        filters.put("endTime", date.getTime() + "");
                        timeOptionAdapter.resetSelection();
                    }
                });
            }
        });

        // The device label and code are restored from equmentNumName and equmentNumType. Missing
        // keys show the default label with an empty code, the same state a clear produces.
        String devType = filters.get("equmentNumName");
        String devActiveTag = filters.get("equmentNumType");
        tvDevNum.setText(devType != null ? devType : "全部");
        tvDevNum.setTag(devActiveTag != null ? devActiveTag : "");
        rlDevActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OptionPicker is anchored to tvDevNum. The chosen FieldPair's two strings go into
                // the text and the tag, and confirm copies them to equmentNumName and
                // equmentNumType.
                OptionPicker.with(context).setData(devActives).build().show(tvDevNum, new OptionPicker.OptionSelectListener() {
                    @Override
                    public void onOptionSelected(FieldPair selected) {
                        String title = selected.getCode();
                        String code = selected.getTitle();
                        tvDevNum.setText(title);
                        tvDevNum.setTag(code);
                    }
                });
            }
        });

        View.OnClickListener clearListener;
        cancel.setOnClickListener(clearListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear resets all three grids, empties both the text and the tag of each date,
                // writes "-1" for every position and restores the default device label with an
                // empty code.
                tradingTypeAdapter.resetSelection();
                settleTypeAdapter.resetSelection();
                timeOptionAdapter.resetSelection();
                endTime.setText("");
                beginTime.setText("");
                endTime.setTag("");
                beginTime.setTag("");
                filters.put("beginTime", "");
                filters.put("endTime", "");
                filters.put("transType_position", "-1");
                filters.put("transType", "");
                filters.put("settleType_position", "-1");
                filters.put("settleType", "");
                filters.put("times_position", "-1");
                filters.put("equmentNumType", "");
                filters.put("equmentNumName", "全部");
                tvDevNum.setTag("");
                tvDevNum.setText("全部");
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm copies positions from the adapters and dates from the tags, not the
                // texts, so the map receives millisecond strings; an empty tag yields an empty
                // string.
                filters.put("transType_position", tradingTypeAdapter.getSelectedPosition() + "");
                filters.put("settleType_position", settleTypeAdapter.getSelectedPosition() + "");
                filters.put("times_position", timeOptionAdapter.getSelectedPosition() + "");
                filters.put("beginTime", beginTime.getTag().toString());
                filters.put("endTime", endTime.getTag().toString());
                filters.put("equmentNumName", tvDevNum.getText().toString());
                filters.put("equmentNumType", tvDevNum.getTag().toString());

                LogUtils.d("==onPopupWindowOnClick" + new Gson().toJson(filters));
                ddv.collapseDropDown();
                if (listener != null) listener.onPopupWindowOnClick(filters);
            }
        });

        ddv.setExpandedView(view);
        ddv.setDropDownListener(new DropDownView.DropDownListener() {
            @Override
            public void onExpandDropDown() {

            }

            @Override
            public void onCollapseDropDown() {

            }
        });
        if (ddv.isExpanded()) {
            ddv.collapseDropDown();
        } else {
            ddv.expandDropDown();
        }


    }

    /**
     * 到账记录的筛选框
     *
     * @param context
     * @param ddv
     * @param filters
     * @param getTypeList
     * @param listener
     */
    public static void showGetRecordArrivalFilter(final Context context, final DropDownView ddv,
                                                  final Map<Object, String> filters, final List<AutoSelectItem> getTypeList,
                                                  final OnPopupWindowClickListener listener) {

        // Arrival-record filter with one getType grid and two dates stored as millisecond strings
        // through view tags, as in showTradeRecordFilter but without shortcuts.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_get_record_arrival_filter, null, false);
        Button cancel = (com.albeza.albeza_v2.ui.view.CustomButton) view.findViewById(R.id.ctb_cancel);
        Button submit = (com.albeza.albeza_v2.ui.view.CustomButton) view.findViewById(R.id.ctb_ok);

        final TextView beginTime = (TextView) view.findViewById(R.id.tv_begin_time);
        final TextView endTime = (TextView) view.findViewById(R.id.tv_end_time);
        MyGridView gv_getType = (MyGridView) view.findViewById(R.id.gv_gettype);


        final OptionGridAdapter getTypeAdapter = new OptionGridAdapter(context, getTypeList);
        // A missing getType_position falls back to "-1", so opening does not depend on the key
        // being seeded.
        getTypeAdapter.setSelectedPosition(Integer.parseInt(filters.get("getType_position") == null ? "-1" : filters.get("getType_position")));
        gv_getType.setAdapter(getTypeAdapter);
        gv_getType.setSelector(new ColorDrawable(0));
        gv_getType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getTypeAdapter.setSelectedPosition(position);
                filters.put("getType_position", position + "");
                filters.put("getType", getTypeList.get(position).getValue());

            }
        });

        // The tag mirrors the stored millisecond string, or is empty, in both branches, so confirm
        // can always call getTag().toString().
        if (filters.get("beginTime") != null && !TextUtils.isEmpty(filters.get("beginTime"))) {
            beginTime.setText(DateUtil.formatDate(Long.parseLong(filters.get("beginTime"))));
            beginTime.setTag(filters.get("beginTime"));

        } else {
            beginTime.setText("");
            beginTime.setTag("");

        }

        if (filters.get("endTime") != null && !TextUtils.isEmpty(filters.get("endTime"))) {
            endTime.setText(DateUtil.formatDate(Long.parseLong(filters.get("endTime"))));
            endTime.setTag(filters.get("endTime"));
        } else {
            endTime.setText("");
            endTime.setTag("");
        }

        beginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.showDatePicker(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String beginTimeStr = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        beginTime.setText(beginTimeStr);
                        beginTime.setTag(date.getTime() + "");
                        // A date picked by hand goes to both the tag and the map. Confirm then
                        // rewrites the map from the tag, which holds the same value.
                        filters.put("beginTime", date.getTime() + "");
                    }
                });
            }
        });
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.showDatePicker(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String endTimeStr = PickerUtils.formatDate(date, "yyyy-MM-dd");
                        endTime.setText(endTimeStr);
                        endTime.setTag(date.getTime() + "");
                        filters.put("endTime", date.getTime() + "");
                    }
                });
            }
        });

        // Clear empties each date's text, tag and map entry together, so the three never disagree
        // after a reset.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginTime.setText("");
                beginTime.setTag("");
                filters.put("beginTime", "");
                endTime.setText("");
                endTime.setTag("");
                filters.put("endTime", "");
                // 默认没有选中入账方式
                filters.put("getType_position", "-1");
                filters.put("getType", "");
                getTypeAdapter.setSelectedPosition(-1);

            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dates are taken from the tags, so the map receives millisecond strings or
                // empty strings, never the formatted display text.
                filters.put("beginTime", beginTime.getTag().toString());
                filters.put("endTime", endTime.getTag().toString());
                LogUtils.d("==onPopupWindowOnClick" + new Gson().toJson(filters));
                ddv.collapseDropDown();
                if (listener != null) listener.onPopupWindowOnClick(filters);
            }
        });

        ddv.setExpandedView(view);
        ddv.setDropDownListener(new DropDownView.DropDownListener() {
            @Override
            public void onExpandDropDown() {

            }

            @Override
            public void onCollapseDropDown() {

            }
        });
        if (ddv.isExpanded()) {
            ddv.collapseDropDown();
        } else {
            ddv.expandDropDown();
        }


    }

    /**
     * Receives the caller's own map after confirm. It therefore sees every key the panel wrote,
     * including grid choices stored by clicks before confirm.
     */
    public interface OnPopupWindowClickListener {
        void onPopupWindowOnClick(Map<Object, String> filters);
    }
}
