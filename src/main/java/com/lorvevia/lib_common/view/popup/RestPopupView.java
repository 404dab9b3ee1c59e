/*
 * Drawer popup that lets the current user flip two switches and pick a rest length in minutes from
 * a horizontal, snapping list. onCreate binds the views, installs both switch listeners and ends
 * by calling setupRecycler. loadSettings reads the per-user flags and minutes from AppPrefs, sets
 * the switches and scrolls the list; saveSettings writes the rest-time flag back. App-use changes
 * and snapped minute values are stored as soon as they happen and may post ENABLE_APP_USE_HINT or
 * DISABLE_APP_USE_HINT through EventBusUtils.
 */
package com.lorvevia.lib_common.view.popup;

import com.lorvevia.lib_common.R;
import android.content.Context;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.lorvevia.api.entity.user.User;
import com.lorvevia.api.util.AppToastUtils;
import com.lorvevia.lib_common.adapter.RestAdapter;
import com.lorvevia.lib_common.entity.Event;
import com.lorvevia.lib_common.event.bus.EventCode;
import com.lorvevia.lib_common.util.AppPrefs;
import com.lorvevia.lib_common.util.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class RestPopupView extends MyDrawerPopupView {

    /**
     * Current user, assigned in onCreate; its user id keys every AppPrefs read and write in this
     * class.
     */
    public User user;

    public SwitchCompat appSwitch, restSwitch;

    /**
     * Mirrors of the two switch states. appUseOn is written to AppPrefs on each change, while
     * restTimeOn reaches AppPrefs only through saveSettings.
     */
    public boolean appUseOn, restTimeOn;

    // Skip the first callback, which comes from restoring the saved state
    public boolean suppressAppSwitch = true, suppressRestSwitch = true;

    /**
     * Adapter index of the chosen entry in minuteOptions, set both by the idle-scroll handler and
     * by loadSettings.
     */
    public int selectedPosition;

    public RestAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SnapHelper snapHelper;

    /**
     * Minute strings shown by the adapter. Indices 0 to 2 and 14 to 15 all hold "5", so the
     * choices 5 to 60 sit at indices 2 to 13.
     */
    public List minuteOptions;

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_popup_rest;
    }

    public RestPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        user = User.getCurrent();
        appSwitch = findViewById(R.id.switch_app_use);
        restSwitch = findViewById(R.id.switch_rest_time);
        // setupRecycler, called at the end of this method, uses recyclerView, so this lookup must
        // come before it.
        recyclerView = findViewById(R.id.recycler_rest);

        appSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Event event;
                // The preference is written before the suppression check, so even the consumed
                // first callback persists the value.
                appUseOn = isChecked;
                AppPrefs.setAppUseEnabled(user.getUser_id(), appUseOn);
                // When loadSettings restores a checked state, the resulting callback only clears
                // the flag here. Later toggles show the toast when turned on and post the matching
                // enable or disable event.
                if (suppressAppSwitch) {
                    suppressAppSwitch = false;
                } else {
                    if (isChecked) {
                        AppToastUtils.showToast("设置成功");
                        event = new Event<>(EventCode.ENABLE_APP_USE_HINT);
                    } else {
                        event = new Event<>(EventCode.DISABLE_APP_USE_HINT);
                    }
                    EventBusUtils.postEvent(event);
                }
            }
        });

        restSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the field changes here; the value is persisted later by saveSettings.
                restTimeOn = isChecked;
                if (suppressRestSwitch) {
                    suppressRestSwitch = false;
                } else {
                    if (isChecked) {
                        AppToastUtils.showToast("设置成功");
                    }
                }
            }
        });

        setupRecycler();
    }

    /**
     * Builds the horizontal minute picker. LinearSnapHelper settles the list on one child, and
     * when scrolling stops, that child's adapter position selects the minute string to store.
     */
    public final void setupRecycler() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView returns the child the snap helper settled on, and its adapter
                    // index indexes minuteOptions; for example, index 7 gives "30", so 30 is
                    // stored.
                    selectedPosition = RestPopupView.this.recyclerView.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
                    AppPrefs.setRestMinutes(user.getUser_id(), Integer.parseInt((String) minuteOptions.get(selectedPosition)));
                    // A newly stored length posts ENABLE_APP_USE_HINT again only while the stored
                    // app-use flag is on; otherwise nothing is posted.
                    if (AppPrefs.isAppUseEnabled(user.getUser_id())) {
                        EventBusUtils.postEvent(new Event<>(EventCode.ENABLE_APP_USE_HINT));
                    }
                }
            }
        });

        // The entries are plain strings that are parsed with Integer.parseInt on snap, so each
        // must be a decimal number. The extra "5" entries at both ends can also be snapped onto,
        // and they store 5.
        minuteOptions = new ArrayList();
        minuteOptions.add("5");
        minuteOptions.add("5");
        minuteOptions.add("5");
        minuteOptions.add("10");
        minuteOptions.add("15");
        minuteOptions.add("20");
        minuteOptions.add("25");
        minuteOptions.add("30");
        minuteOptions.add("35");
        minuteOptions.add("40");
        minuteOptions.add("45");
        minuteOptions.add("50");
        minuteOptions.add("55");
        minuteOptions.add("60");
        minuteOptions.add("5");
        minuteOptions.add("5");

        adapter = new RestAdapter();
        adapter.submitList(minuteOptions);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void saveSettings() {
        super.saveSettings();
        AppPrefs.setRestTimeEnabled(user.getUser_id(), restTimeOn);
    }

    @Override
    public void loadSettings() {
        super.loadSettings();

        appUseOn = AppPrefs.isAppUseEnabled(user.getUser_id());
        restTimeOn = AppPrefs.isRestTimeEnabled(user.getUser_id());
        appSwitch.setChecked(appUseOn);
        restSwitch.setChecked(restTimeOn);

        // setChecked(false) on a switch that is already unchecked fires no callback, so the flag
        // is cleared here; otherwise the user's first real toggle would be swallowed.
        if (!appUseOn) {
            suppressAppSwitch = false;
        }
        if (!restTimeOn) {
            suppressRestSwitch = false;
        }
        // Maps the stored minutes to the index of their entry, from 5 at index 2 up to 60 at index
        // 13. Any other value leaves selectedPosition unchanged.
        int min = AppPrefs.getRestMinutes(user.getUser_id());
        switch (min) {
            case 5:
                selectedPosition = 2;
                break;
            case 10:
                selectedPosition = 3;
                break;
            case 15:
                selectedPosition = 4;
                break;
            case 20:
                selectedPosition = 5;
                break;
            case 25:
                selectedPosition = 6;
                break;
            case 30:
                selectedPosition = 7;
                break;
            case 35:
                selectedPosition = 8;
                break;
            case 40:
                selectedPosition = 9;
                break;
            case 45:
                selectedPosition = 10;
                break;
            case 50:
                selectedPosition = 11;
                break;
            case 55:
                selectedPosition = 12;
                break;
            case 60:
                selectedPosition = 13;
                break;
            default:
                break;
        }
        // Requests a scroll to two entries past the selection; for example, a stored 30 gives
        // position 7 and a request for index 9. When the scroll goes idle, the handler stores
        // whichever entry ends up snapped.
        recyclerView.smoothScrollToPosition(2 + selectedPosition);
    }
}
