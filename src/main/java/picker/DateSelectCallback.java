package picker;

import android.view.View;

import java.util.Date;

/**
 * What a date picker reports: the confirmed date (with the confirm button), each change of the
 * wheels, and a cancel.
 */
public interface DateSelectCallback {

    void onDateSelected(Date date, View v);

    void onDateChanged(Date date);

    void onCancel();
}
