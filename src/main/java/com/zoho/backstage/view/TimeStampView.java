package com.zoho.backstage.view;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.TimeStampValue;

/**
 * Text view showing how long ago a moment was ("5 minutes ago"); empty without a moment.
 */
public class TimeStampView extends AppCompatTextView {
    public TimeStampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeStamp(TimeStampValue timeStamp) {
        if (timeStamp == null) {
            setText(null);
        } else {
            setText(DateUtils.getRelativeTimeSpanString(timeStamp.millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        }
    }
}
