/*
 * Drives a filterable list screen: a vertical list of KoiListBean rows and a row of four filter
 * tabs, each opening a popup under lay_tab. Popups one to three each show a single-choice list
 * from one section of KoiScreenDetailsBean. Popup four shows two multi-choice label groups and two
 * price seek bars, and writes their state straight back into the bean's fourth section. initView
 * must run first because it builds all four popups; setKoiScreenDetailsBean then fills tab titles,
 * seek bars and labels. Each opening and each dismiss goes through updateSelectStatus to restyle
 * the matching tab, and picks and submits are reported through onclickScreenListener.
 */
package com.fennotor.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.fennotor.R;
import com.fennotor.adapter.koi.KoiScreenProgressAdapter;
import com.fennotor.adapter.koi.KoiScreenTypeAdapter;
import com.fennotor.adapter.main.MainTabKoiListAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.bean.koi.KoiScreenDetailsBean;
import com.fennotor.bean.koi.SectionListBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.edittext.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * View-side delegate: ButterKnife fills the bound fields, and the helpers get, setText, setGone,
 * getRes and dipTopx come from TitleDelegate.
 */
public class KoiListScreenOldDelegate extends TitleDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    /**
     * Created in initView, so replaceData, addData and getData must not be called before it.
     */
    private MainTabKoiListAdapter koiListAdapter;
    /**
     * One adapter per single-choice popup; each is refilled from its section's list every time its
     * popup opens.
     */
    private KoiScreenTypeAdapter koiTypeMainAdapter01;
    private KoiScreenTypeAdapter koiTypeMainAdapter02;
    private KoiScreenTypeAdapter koiTypeMainAdapter03;

    /**
     * Tab titles for the four filters; updateSelectStatus changes their text, colour and
     * right-hand arrow.
     */
    @BindView(R.id.tv_koi_type_01)
    TextView tv_koi_type_01;
    @BindView(R.id.tv_koi_type_02)
    TextView tv_koi_type_02;
    @BindView(R.id.tv_koi_type_03)
    TextView tv_koi_type_03;
    @BindView(R.id.tv_koi_type_04)
    TextView tv_koi_type_04;

    /**
     * Built once in initView and reused for every opening; each is created focusable through the
     * last constructor argument.
     */
    private PopupWindow popupWindowType01;
    private PopupWindow popupWindowType02;
    private PopupWindow popupWindowType03;
    private PopupWindow popupWindowType04;
    /**
     * Holds both the filter setup and the live filter state: popup four changes the fourth
     * section's isSelectMain flags, priceEnd and sharePriceEnd in place, so
     * getKoiScreenDetailsBean returns the current choices.
     */
    private KoiScreenDetailsBean koiScreenDetailsBean;
    /**
     * Root of popup four, kept as a field because setScreenData, setLabelData, updateType04Data
     * and the reset handler look up its bars, labels and texts.
     */
    private View vPopupWindow04;
    /**
     * Flipped on every updateSelectStatus call: while false the next call draws the open look,
     * while true it draws the closed look with the chosen value.
     */
    private boolean isSelectType;
    /**
     * Which tab (1 to 4) was opened last; set before updateSelectStatus so the restyling hits that
     * tab, and still read on dismiss. It stays 0 until the first opening, which matches no case.
     */
    private int type;
    private onclickScreenListener onclickScreenListener;
    /**
     * Last item picked in popups one to three; null until a pick, and once set the tab shows its
     * name in the highlight colour after closing.
     */
    private SectionListBean sectionListBean01;
    private SectionListBean sectionListBean02;
    private SectionListBean sectionListBean03;

    @Override
    public int getLayoutId() {
        return R.layout.activity_koi_list_screen_old;
    }

    /**
     * Sets the empty-state text and gives rt_top_view a top margin equal to the status-bar height
     * so the top bar sits below it, then wires the main list and builds the popups.
     */
    @Override
    public void initView() {
        setText(R.id.empty_text, "此物还在收纳中~");
        ((RelativeLayout.LayoutParams) get(R.id.rt_top_view).getLayoutParams()).setMargins(0, AppUtils.getStatusHeight(getActivity()),
                0, 0);

        // Plain vertical list; its rows arrive only through replaceData and addData.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        koiListAdapter = new MainTabKoiListAdapter();
        recyclerView.setAdapter(koiListAdapter);

        // All popups are built here, before any bean exists, so setScreenData and the
        // updateTypeNNData methods can find their views; bean content is filled in later.
        showPopopWindowType01();
        showPopopWindowType02();
        showPopopWindowType03();
        showPopopWindowType04();

    }


    /**
     * Builds popup one: a full-width list whose rows come from section one. A row tap makes that
     * row the only selected one, stores it in sectionListBean01, closes the popup and then
     * notifies the listener.
     */
    private void showPopopWindowType01() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopupWindow01 = mLayoutInflater.inflate(R.layout.layout_popup_window_koi_type_01_02_03, null, false);
        popupWindowType01 = new PopupWindow(vPopupWindow01, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_type_main = vPopupWindow01.findViewById(R.id.rv_type_main);
        rv_type_main.setLayoutManager(new LinearLayoutManager(getActivity()));
        koiTypeMainAdapter01 = new KoiScreenTypeAdapter();
        rv_type_main.setAdapter(koiTypeMainAdapter01);
        koiTypeMainAdapter01.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every row first keeps at most one row flagged, because the flags live
                // on the SectionListBean objects and outlast the popup.
                for (SectionListBean item : koiTypeMainAdapter01.getData()) {
                    item.isSelectMain = false;
                }
                sectionListBean01 = koiTypeMainAdapter01.getData().get(position);
                sectionListBean01.isSelectMain = true;
                // Full refresh, since any row may have lost its flag.
                koiTypeMainAdapter01.notifyDataSetChanged();
                // Dismiss comes before the callback: PopupWindow runs the dismiss listener inside
                // dismiss, so updateSelectStatus has already put the picked name on the tab when
                // the listener fires.
                popupWindowType01.dismiss();
                screenListener();


            }
        });
        // Every way of closing, whether by a pick, a view_outer tap or the system, runs
        // updateSelectStatus, which switches the tab back to its closed look.
        popupWindowType01.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateSelectStatus();
            }
        });
        // Tapping view_outer closes without a pick, so sectionListBean01 and the row flags keep
        // their earlier values.
        vPopupWindow01.findViewById(R.id.view_outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType01.dismiss();
            }
        });
    }


    /**
     * Same wiring as popup one, bound to adapter 02 and sectionListBean02 and filled from section
     * two.
     */
    private void showPopopWindowType02() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopupWindow02 = mLayoutInflater.inflate(R.layout.layout_popup_window_koi_type_01_02_03, null, false);
        popupWindowType02 = new PopupWindow(vPopupWindow02, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_type_main = vPopupWindow02.findViewById(R.id.rv_type_main);
        rv_type_main.setLayoutManager(new LinearLayoutManager(getActivity()));
        koiTypeMainAdapter02 = new KoiScreenTypeAdapter();
        rv_type_main.setAdapter(koiTypeMainAdapter02);
        koiTypeMainAdapter02.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (SectionListBean item : koiTypeMainAdapter02.getData()) {
                    item.isSelectMain = false;
                }
                sectionListBean02 = koiTypeMainAdapter02.getData().get(position);
                sectionListBean02.isSelectMain = true;
                koiTypeMainAdapter02.notifyDataSetChanged();
                popupWindowType02.dismiss();
                screenListener();
            }
        });
        popupWindowType02.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateSelectStatus();
            }
        });

        vPopupWindow02.findViewById(R.id.view_outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType02.dismiss();
            }
        });
    }


    /**
     * Same wiring as popup one, bound to adapter 03 and sectionListBean03 and filled from section
     * three.
     */
    private void showPopopWindowType03() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopupWindow03 = mLayoutInflater.inflate(R.layout.layout_popup_window_koi_type_01_02_03, null, false);
        popupWindowType03 = new PopupWindow(vPopupWindow03, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_type_main = vPopupWindow03.findViewById(R.id.rv_type_main);
        rv_type_main.setLayoutManager(new LinearLayoutManager(getActivity()));
        koiTypeMainAdapter03 = new KoiScreenTypeAdapter();
        rv_type_main.setAdapter(koiTypeMainAdapter03);
        koiTypeMainAdapter03.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (SectionListBean item : koiTypeMainAdapter03.getData()) {
                    item.isSelectMain = false;
                }
                sectionListBean03 = koiTypeMainAdapter03.getData().get(position);
                sectionListBean03.isSelectMain = true;
                koiTypeMainAdapter03.notifyDataSetChanged();
                popupWindowType03.dismiss();
                screenListener();

            }
        });
        popupWindowType03.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateSelectStatus();
            }
        });
        vPopupWindow03.findViewById(R.id.view_outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType03.dismiss();
            }
        });
    }


    /**
     * Builds popup four: two multi-choice label groups, two seek bars, a reset and a submit
     * button. Its content depends on the bean, so only listeners are set here; setScreenData,
     * setLabelData and updateType04Data fill it later.
     */
    private void showPopopWindowType04() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        vPopupWindow04 = mLayoutInflater.inflate(R.layout.layout_popup_window_koi_type_04, null, false);
        popupWindowType04 = new PopupWindow(vPopupWindow04, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LabelsView labels_type = vPopupWindow04.findViewById(R.id.labels_type);
        // Each toggle writes the new state into the SectionListBean bound to that label and
        // restyles only that label; nothing is reported until submit.
        labels_type.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                ((SectionListBean) data).isSelectMain = isSelect;
                // Selected labels get the highlight colour and the select mipmap, unselected ones
                // the gray text and outlined drawable; setLabelData uses the same pair, so redrawn
                // labels match.
                label.setTextColor(isSelect ? getRes().getColor(R.color.color_81D8D0) : getRes().getColor(R.color.color_343434));
                label.setBackground(isSelect ? getRes().getDrawable(R.mipmap.iv_koi_type_screen_lable_select) :
                        getRes().getDrawable(R.drawable.bg_c8c8c8_line_1));
            }
        });
        // Same handling for the second group, whose labels are backed by getActivityMomParamDtos.
        LabelsView labels_type_agent = vPopupWindow04.findViewById(R.id.labels_type_agent);
        labels_type_agent.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                ((SectionListBean) data).isSelectMain = isSelect;
                label.setTextColor(isSelect ? getRes().getColor(R.color.color_81D8D0) : getRes().getColor(R.color.color_343434));
                label.setBackground(isSelect ? getRes().getDrawable(R.mipmap.iv_koi_type_screen_lable_select) :
                        getRes().getDrawable(R.drawable.bg_c8c8c8_line_1));
            }
        });

        // Submit is the only control in popup four that calls the listener; dismiss runs first, so
        // the tab colour already reflects the choices.
        vPopupWindow04.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType04.dismiss();
                screenListener();
            }
        });

        // Reset puts both price limits back at their maximum, which is the "no limit" state, and
        // redraws the labels from the bean. It also clears isSelectMain on the label items.
        vPopupWindow04.findViewById(R.id.tv_init).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label lists may be null and are checked, but the bean, its fourth section
                // and its filter object must be present, as they are read without checks.
                if (koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getActivityCourseSortParamDtos() != null) {
                    for (SectionListBean item : koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getActivityCourseSortParamDtos()) {
                        item.isSelectMain = false;
                    }
                }
                if (koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getActivityMomParamDtos() != null) {
                    for (SectionListBean item : koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getActivityMomParamDtos()) {
                        item.isSelectMain = false;
                    }
                }
                // Labels are redrawn after the flags are cleared so the text provider applies the
                // unselected style to each one.
                setLabelData();
                koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().priceEnd =
                        koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getPriceMaxNum();

                SeekBar seekbar = vPopupWindow04.findViewById(R.id.seekbar);
                // If updateType04Data has installed a change listener, this setProgress fires it,
                // and it writes the same max value back into priceEnd.
                seekbar.setProgress(koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().priceEnd);
                ((TextView) vPopupWindow04.findViewById(R.id.tv_progress_value)).setText("¥" +
                        koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().priceEnd + "以上");

                koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().sharePriceEnd =
                        koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getSharePriceMaxNum();


                SeekBar seekbar_agent = vPopupWindow04.findViewById(R.id.seekbar_agent);
                seekbar_agent.setProgress(koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().sharePriceEnd);
                ((TextView) vPopupWindow04.findViewById(R.id.tv_progress_value_agent)).setText("¥" +
                        koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().sharePriceEnd + "以上");


            }
        });

        // An outside tap closes without submitting; label and bar changes made so far stay in the
        // bean, because they were written as the user made them.
        vPopupWindow04.findViewById(R.id.view_outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType04.dismiss();
            }
        });

        // Closing popup four restyles its tab; with type 4 the closed branch highlights it if any
        // filter differs from its default.
        popupWindowType04.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateSelectStatus();
            }
        });
    }

    /**
     * Entry point for filter data; initView must have run, because setScreenData writes into popup
     * four's views. Calling it again also resets both price limits to their maxima.
     */
    public void setKoiScreenDetailsBean(KoiScreenDetailsBean koiScreenDetailsBean) {
        this.koiScreenDetailsBean = koiScreenDetailsBean;
        setScreenData();
    }

    private void setScreenData() {
        // Section one is optional: its title and the setGone call on rel_type_01 happen only when
        // it exists. Sections two to four must be present, as their names are read without checks.
        if (koiScreenDetailsBean.getActivitySectionOne() != null){
            setGone(R.id.rel_type_01, true);
            tv_koi_type_01.setText(koiScreenDetailsBean.getActivitySectionOne().getSectionName());

        }
        tv_koi_type_02.setText(koiScreenDetailsBean.getActivitySectionTwo().getSectionName());
        tv_koi_type_03.setText(koiScreenDetailsBean.getActivitySectionThree().getSectionName());
        tv_koi_type_04.setText(koiScreenDetailsBean.getActivitySectionFour().getSectionName());

        // priceEnd starts at its max, which updateSelectStatus treats as no price filter and which
        // the text shows with the '以上' suffix.
        koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().priceEnd =
                koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getPriceMaxNum();
        SeekBar seekbar = vPopupWindow04.findViewById(R.id.seekbar);
        seekbar.setProgress(koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().priceEnd);
        ((TextView) vPopupWindow04.findViewById(R.id.tv_progress_value)).setText("¥" +
                koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().priceEnd + "以上");


        koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().sharePriceEnd =
                koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getSharePriceMaxNum();
        SeekBar seekbar_agent = vPopupWindow04.findViewById(R.id.seekbar_agent);
        seekbar_agent.setProgress(koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().sharePriceEnd);
        ((TextView) vPopupWindow04.findViewById(R.id.tv_progress_value_agent)).setText("¥" +
                koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().sharePriceEnd + "以上");

        setLabelData();
    }

    /**
     * Opens popup one: type is set first so updateSelectStatus styles tab one as open, then the
     * rows are replaced with section one's list. If the bean or that list is missing, the popup
     * opens with whatever rows it already had.
     */
    public void updateType01Data() {
        type = 1;
        updateSelectStatus();
        popupWindowType01.showAsDropDown(get(R.id.lay_tab));
        if (koiScreenDetailsBean != null && koiScreenDetailsBean.getActivitySectionOne() != null &&
                koiScreenDetailsBean.getActivitySectionOne().getSectionList() != null) {
            koiTypeMainAdapter01.replaceData(koiScreenDetailsBean.getActivitySectionOne().getSectionList());
        }
    }

    /**
     * Same as updateType01Data for tab two and section two.
     */
    public void updateType02Data() {
        type = 2;
        updateSelectStatus();
        popupWindowType02.showAsDropDown(get(R.id.lay_tab));
        if (koiScreenDetailsBean != null && koiScreenDetailsBean.getActivitySectionTwo() != null &&
                koiScreenDetailsBean.getActivitySectionTwo().getSectionList() != null) {
            koiTypeMainAdapter02.replaceData(koiScreenDetailsBean.getActivitySectionTwo().getSectionList());
        }
    }

    /**
     * Same as updateType01Data for tab three and section three.
     */
    public void updateType03Data() {
        type = 3;
        updateSelectStatus();
        popupWindowType03.showAsDropDown(get(R.id.lay_tab));
        if (koiScreenDetailsBean != null && koiScreenDetailsBean.getActivitySectionThree() != null &&
                koiScreenDetailsBean.getActivitySectionThree().getSectionList() != null) {
            koiTypeMainAdapter03.replaceData(koiScreenDetailsBean.getActivitySectionThree().getSectionList());
        }
    }

    /**
     * Opens popup four and rebuilds its scales and bars from the bean on each opening, so limits
     * changed by setScreenData or reset show up the next time.
     */
    public void updateType04Data() {
        type = 4;
        updateSelectStatus();
        popupWindowType04.showAsDropDown(get(R.id.lay_tab));
        // Everything below needs the bean.
        if (koiScreenDetailsBean == null) return;
        RecyclerView rv_progress = vPopupWindow04.findViewById(R.id.rv_progress);
        List<String> items = new ArrayList<>();
        if (koiScreenDetailsBean.getActivitySectionFour() != null &&
                koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto() != null) {
            // Scale labels run from 0 in steps of the section size up to the last whole step,
            // which gets a '+'. E.g. max 1000 and step 200 give size 5 and labels 0, 200, 400,
            // 600, 800, 1000+. With max 1100, integer division still gives 5, so the last label is
            // also 1000+.
            int size = koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getPriceMaxNum()
                    / koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getPriceSectionNum();
            for (int i = 0; i <= size; i++) {
                if (i == size) {
                    items.add((koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getPriceSectionNum() * i) + "+");
                } else {
                    items.add(String.valueOf(koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getPriceSectionNum() * i));
                }

            }
            // One grid column per label, so all labels share a single row.
            rv_progress.setLayoutManager(new GridLayoutManager(getActivity(), items.size()));
            rv_progress.setAdapter(new KoiScreenProgressAdapter(items));

            // rvItemWidth is half a column: the width left after subtracting dipTopx(30), divided
            // by twice the label count. E.g. 990 px left and six labels give 990 / 12 = 82, so the
            // left padding is -77 and the right -54, pulling the grid past both edges.
            int rvItemWidth = (AppUtils.getScreenWidth(getActivity()) - dipTopx(30)) / (items.size() * 2);
            rv_progress.setPadding(-(rvItemWidth - 5), 0, -(rvItemWidth - 28), 0);
        }

        SeekBar seekbar = vPopupWindow04.findViewById(R.id.seekbar);
        // Max comes from the bean on each opening; priceEnd is then set as progress, and SeekBar
        // clamps it into 0 to max.
        seekbar.setMax(koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getPriceMaxNum());
        seekbar.setProgress(koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().priceEnd);
        // At max the price shows '以上', which is the no-limit state; anything lower shows '以下'.
        if (seekbar.getProgress() == koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getPriceMaxNum()) {
            ((TextView) vPopupWindow04.findViewById(R.id.tv_progress_value)).setText("¥" + seekbar.getProgress() + "以上");
        } else {
            ((TextView) vPopupWindow04.findViewById(R.id.tv_progress_value)).setText("¥" + seekbar.getProgress() + "以下");
        }
        // Writes back the clamped progress, so priceEnd never stays above the current max.
        koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().priceEnd = seekbar.getProgress();
        // Replaces any listener left from an earlier opening.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is held at 10 or more. E.g. a drag to 4 calls setProgress(10), which
                // re-enters this method with 10, takes the same branch and leaves priceEnd at 10.
                if (progress <= 10) {
                    seekBar.setProgress(10);
                    ((TextView) vPopupWindow04.findViewById(R.id.tv_progress_value)).setText("¥" + seekBar.getProgress() + "以下");
                } else {
                    if (progress == seekBar.getMax()) {
                        ((TextView) vPopupWindow04.findViewById(R.id.tv_progress_value)).setText("¥" + progress + "以上");
                    } else {
                        ((TextView) vPopupWindow04.findViewById(R.id.tv_progress_value)).setText("¥" + progress + "以下");
                    }
                }
                // priceEnd follows every change, whether from the user or from code, so the bean
                // always matches the bar.
                koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().priceEnd = seekBar.getProgress();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The second bar and label group are made visible only when the share-price max is
        // positive and the stored user's getExpert() returns 1; nothing here hides them again.
        if (koiScreenDetailsBean.getActivitySectionFour() != null &&
                koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto() != null && koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getSharePriceMaxNum() > 0
                && MainApplication.getUserInfo() != null && MainApplication.getUserInfo().getExpert() == 1
        ) {
            vPopupWindow04.findViewById(R.id.lay_lables_agent).setVisibility(View.VISIBLE);
            vPopupWindow04.findViewById(R.id.view_01).setVisibility(View.VISIBLE);

            RecyclerView rv_progress_agent = vPopupWindow04.findViewById(R.id.rv_progress_agent);
            List<String> items2 = new ArrayList<>();
            // Same scale construction as the first bar, using the share-price max and step.
            int size = koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getSharePriceMaxNum()
                    / koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getSharePriceSectionNum();
            for (int i = 0; i <= size; i++) {
                if (i == size) {
                    items2.add((koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getSharePriceSectionNum() * i) + "+");
                } else {
                    items2.add(String.valueOf(koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getSharePriceSectionNum() * i));
                }
            }

            rv_progress_agent.setLayoutManager(new GridLayoutManager(getActivity(), items2.size()));
            rv_progress_agent.setAdapter(new KoiScreenProgressAdapter(items2));
            int rvItemWidth = (AppUtils.getScreenWidth(getActivity()) - dipTopx(30)) / (items2.size() * 2);
            rv_progress_agent.setPadding(-(rvItemWidth - 5), 0, -(rvItemWidth - 28), 0);

            SeekBar seekbar_agent = vPopupWindow04.findViewById(R.id.seekbar_agent);
            // Configured like the first bar, with the share-price max and sharePriceEnd.
            seekbar_agent.setMax(koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getSharePriceMaxNum());
            seekbar_agent.setProgress(koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().sharePriceEnd);
            if (seekbar_agent.getProgress() == koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getSharePriceMaxNum()) {

                ((TextView) vPopupWindow04.findViewById(R.id.tv_progress_value_agent)).setText("¥" + seekbar_agent.getProgress() + "以上");
            } else {
                ((TextView) vPopupWindow04.findViewById(R.id.tv_progress_value_agent)).setText("¥" + seekbar_agent.getProgress() + "以下");
            }
            koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().sharePriceEnd = seekbar_agent.getProgress();
            seekbar_agent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Same floor of 10 as the first bar, applied through the captured
                    // seekbar_agent.
                    if (progress <= 10) {
                        seekbar_agent.setProgress(10);
                        ((TextView) vPopupWindow04.findViewById(R.id.tv_progress_value_agent)).setText("¥" + seekbar_agent.getProgress() + "以下");
                    } else {
                        if (progress == seekBar.getMax()) {
                            ((TextView) vPopupWindow04.findViewById(R.id.tv_progress_value_agent)).setText("¥" + progress + "以上");
                        } else {
                            ((TextView) vPopupWindow04.findViewById(R.id.tv_progress_value_agent)).setText("¥" + progress + "以下");
                        }
                    }

                    koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().sharePriceEnd = seekBar.getProgress();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

        }


        // Sizing runs through post so that lay_main's height is read after layout; rel_main
        // becomes dipTopx(50) taller than lay_main, capped at dipTopx(442). E.g. if dipTopx(50) is
        // 150 and dipTopx(442) is 1326, a 900 px lay_main gives 1050, while 1300 px would give
        // 1450 and be cut to 1326.
        RelativeLayout rel_main = vPopupWindow04.findViewById(R.id.rel_main);
        final LinearLayout lay_main = vPopupWindow04.findViewById(R.id.lay_main);
        rel_main.post(new Runnable() {
            @Override
            public void run() {
                int currentHeight = dipTopx(50) + lay_main.getHeight();
                rel_main.getLayoutParams().height = currentHeight;
                if (currentHeight >= dipTopx(442)){
                    rel_main.getLayoutParams().height = dipTopx(442);

                }
            }
        });
    }

    /**
     * Binds both label groups to the bean's lists; the provider sets each label's colour,
     * background and text, so a redraw after flags change restyles every label. A null or empty
     * list leaves its group untouched.
     */
    private void setLabelData() {
        if (koiScreenDetailsBean != null && koiScreenDetailsBean.getActivitySectionFour() != null &&
                koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto() != null) {

            if (koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getActivityCourseSortParamDtos() != null &&
                    koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getActivityCourseSortParamDtos().size() > 0) {

                // Only the first group's container is made visible here; lay_lables_agent is shown
                // by updateType04Data under its expert check.
                vPopupWindow04.findViewById(R.id.lay_lables).setVisibility(View.VISIBLE);
                ((LabelsView) vPopupWindow04.findViewById(R.id.labels_type)).setLabels(koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().
                        getActivityCourseSortParamDtos(), new LabelsView.LabelTextProvider<SectionListBean>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, SectionListBean data) {
                        // Reads the item by position from the bean's list, which is the list just
                        // passed to setLabels.
                        SectionListBean sectionListBean = koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().
                                getActivityCourseSortParamDtos().get(position);
                        label.setTextColor(sectionListBean.isSelectMain ? getRes().getColor(R.color.color_81D8D0) : getRes().getColor(R.color.color_343434));
                        label.setBackground(sectionListBean.isSelectMain ? getRes().getDrawable(R.mipmap.iv_koi_type_screen_lable_select) :
                                getRes().getDrawable(R.drawable.bg_c8c8c8_line_1));
                        // 字符显示展示 字数 , 超过 显示 ...
                        int lineMaxNumber = AppUtils.getLineMaxNumber(sectionListBean.getName(), label.getPaint(), DisplayUtil.dip2px(getActivity(), 75));
                        String filterContent;
                        // Long names are cut to lineMaxNumber - 2 characters plus '...'; e.g.
                        // lineMaxNumber 6 and a 9-character name give its first 4 characters and
                        // '...'. Names that fit are kept whole.
                        if (sectionListBean.getName().length() > lineMaxNumber) {
                            filterContent = sectionListBean.getName().substring(0, lineMaxNumber - 2) + "...";
                        } else {
                            filterContent = sectionListBean.getName();
                        }

                        return filterContent;
                    }
                });
            }

            if (koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getActivityMomParamDtos() != null &&
                    koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getActivityMomParamDtos().size() > 0) {


                ((LabelsView) vPopupWindow04.findViewById(R.id.labels_type_agent)).setLabels(koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().
                        getActivityMomParamDtos(), new LabelsView.LabelTextProvider<SectionListBean>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, SectionListBean data) {
                        // Same styling and cutting as the first group, using
                        // getActivityMomParamDtos.
                        SectionListBean sectionListBean = koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().
                                getActivityMomParamDtos().get(position);
                        label.setTextColor(sectionListBean.isSelectMain ? getRes().getColor(R.color.color_81D8D0) : getRes().getColor(R.color.color_343434));
                        label.setBackground(sectionListBean.isSelectMain ? getRes().getDrawable(R.mipmap.iv_koi_type_screen_lable_select) :
                                getRes().getDrawable(R.drawable.bg_c8c8c8_line_1));
                        // 字符显示展示 字数 , 超过 显示 ...
                        int lineMaxNumber = AppUtils.getLineMaxNumber(sectionListBean.getName(), label.getPaint(), DisplayUtil.dip2px(getActivity(), 75));
                        String filterContent;
                        if (sectionListBean.getName().length() > lineMaxNumber) {
                            filterContent = sectionListBean.getName().substring(0, lineMaxNumber - 2) + "...";
                        } else {
                            filterContent = sectionListBean.getName();
                        }

                        return filterContent;
                    }
                });
            }

        }
    }


    /**
     * Toggles the look of the tab chosen by type: the open call draws an up arrow in the highlight
     * colour, and the next call draws the gray down arrow and sets the text and colour from the
     * current choice. Each updateTypeNNData call opens and each dismiss closes, so the calls
     * alternate as long as they stay paired.
     */
    public void updateSelectStatus() {
        // The local copy keeps the state from before the flip below.
        boolean isSelectType = this.isSelectType;
        if (!isSelectType) {
            this.isSelectType = true;
            Drawable drawable = getRes().getResources().getDrawable(R.mipmap.iv_koi_type_arrow_up);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Opening changes only the arrow and the colour; the title stays as it is.
            switch (type) {
                case 1:
                    tv_koi_type_01.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_type_01.setTextColor(getRes().getColor(R.color.color_81D8D0));
                    break;
                case 2:
                    tv_koi_type_02.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_type_02.setTextColor(getRes().getColor(R.color.color_81D8D0));
                    break;
                case 3:
                    tv_koi_type_03.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_type_03.setTextColor(getRes().getColor(R.color.color_81D8D0));
                    break;
                case 4:
                    tv_koi_type_04.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_type_04.setTextColor(getRes().getColor(R.color.color_81D8D0));
                    break;
            }
        } else {
            this.isSelectType = false;
            Drawable drawable = getRes().getResources().getDrawable(R.mipmap.iv_koi_type_arrow_down_gray);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // For tabs one to three the title becomes the picked item's name, and the colour is
            // the highlight only once something has been picked.
            switch (type) {
                case 1:
                    if (sectionListBean01 != null) {
                        tv_koi_type_01.setText(sectionListBean01.getName());
                    }
                    tv_koi_type_01.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_type_01.setTextColor(sectionListBean01 == null ? getRes().getColor(R.color.color_343434) : getRes().getColor(R.color.color_81D8D0));
                    break;
                case 2:
                    if (sectionListBean02 != null) {
                        tv_koi_type_02.setText(sectionListBean02.getName());
                    }
                    tv_koi_type_02.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_type_02.setTextColor(sectionListBean02 == null ? getRes().getColor(R.color.color_343434) : getRes().getColor(R.color.color_81D8D0));
                    break;
                case 3:
                    if (sectionListBean03 != null) {
                        tv_koi_type_03.setText(sectionListBean03.getName());
                    }
                    tv_koi_type_03.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_type_03.setTextColor(sectionListBean03 == null ? getRes().getColor(R.color.color_343434) : getRes().getColor(R.color.color_81D8D0));
                    break;
                case 4:
                    // Tab four has no single pick: it is highlighted if any label in either group
                    // is selected or either price limit differs from its max. E.g. priceEnd 600
                    // against a max of 1000 highlights it.
                    boolean isSelect = false;
                    // Without a bean only the default gray look is possible.
                    if (koiScreenDetailsBean == null) {
                        tv_koi_type_04.setCompoundDrawables(null, null, drawable, null);
                        tv_koi_type_04.setTextColor(getRes().getColor(R.color.color_343434));
                        break;
                    }
                    if (koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getActivityCourseSortParamDtos() != null) {
                        for (SectionListBean item : koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getActivityCourseSortParamDtos()
                        ) {
                            if (item.isSelectMain) {
                                isSelect = true;
                                break;
                            }
                        }
                    }

                    if (koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getActivityMomParamDtos() != null) {
                        for (SectionListBean item : koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getActivityMomParamDtos()
                        ) {
                            if (item.isSelectMain) {
                                isSelect = true;
                                break;
                            }
                        }
                    }

                    // The max is the no-limit value set by setScreenData and reset, so any other
                    // value counts as an active filter.
                    if (koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().priceEnd !=
                            koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getPriceMaxNum()) {
                        isSelect = true;
                    }

                    if (koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().sharePriceEnd !=
                            koiScreenDetailsBean.getActivitySectionFour().getActivityFilterParamDto().getSharePriceMaxNum()) {
                        isSelect = true;
                    }

                    tv_koi_type_04.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_type_04.setTextColor(isSelect ? getRes().getColor(R.color.color_81D8D0) : getRes().getColor(R.color.color_343434));
                    break;


            }

        }
    }

    /**
     * Forwards the caller's editor-action listener to the search field.
     */
    public void setEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        editSearch.setOnEditorActionListener(onEditorActionListener);
    }

    public ClearEditText getEditSearch() {
        return editSearch;

    }

    /**
     * Null is ignored and keeps the current rows; an empty list replaces them with nothing.
     */
    public void replaceData(List<KoiListBean> mData) {
        if (mData == null) return;
        koiListAdapter.replaceData(mData);
    }

    /**
     * Appends after the current rows; null is ignored.
     */
    public void addData(List<KoiListBean> mData) {
        if (mData == null) return;
        koiListAdapter.addData(mData);
    }

    /**
     * Passes show and !show to setGone, so the list and lt_empty always get opposite values.
     */
    public void statusEmptyContentView(boolean show) {
        setGone(R.id.recyclerView, show);
        setGone(R.id.lt_empty, !show);

    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public List<KoiListBean> getData() {
        return koiListAdapter.getData();
    }

    /**
     * Exposes the bean whose fourth section holds the live label flags and price limits set in
     * popup four.
     */
    public KoiScreenDetailsBean getKoiScreenDetailsBean() {
        return koiScreenDetailsBean;
    }
    // 筛选 监听
    public interface onclickScreenListener {
        /**
         * Carries no data about which filter changed.
         */
        void onclick();
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setOnclickScreenListener(KoiListScreenOldDelegate.onclickScreenListener onclickScreenListener) {
        this.onclickScreenListener = onclickScreenListener;
    }
    /**
     * Notification used by the row picks in popups one to three and by popup four's submit; it
     * does nothing while no listener is set.
     */
    private void screenListener() {
        if (onclickScreenListener != null) {
            onclickScreenListener.onclick();
        }
    }
}
