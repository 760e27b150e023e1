/*
 * Supplies one year label per row for a calendar's year grid. Row position p shows the
 * constraints' start year plus p, and the item count is the year span, so rows run upward from the
 * start year. Each bind sets the text, a spoken description, a style chosen by precedence, and a
 * click listener that carries that year.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;
import com.studymetro.attendee.R;

import java.util.Calendar;
import java.util.Locale;

public final class YearAdapter extends RecyclerView.Adapter {

    public final MaterialCalendar<?> materialCalendar;

    public static final class YearViewHolder extends RecyclerView.ViewHolder {
        public final TextView yearView;

        public YearViewHolder(TextView itemView) {
            super(itemView);
            yearView = itemView;
        }
    }

    public YearAdapter(MaterialCalendar<?> dateSelector) {
        this.materialCalendar = dateSelector;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView =
                (TextView)
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.mtrl_calendar_year, parent, false);
        return new YearViewHolder(textView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        YearViewHolder holder = (YearViewHolder) viewHolder;
        // For example, with start year Y, position 3 shows Y+3.
        int year = position + materialCalendar.calendarConstraints.start.year;
        holder.yearView.setText(String.format(Locale.getDefault(), "%d", year));
        TextView textView = holder.yearView;
        Context context = textView.getContext();
        // Field 1 is Calendar.YEAR, so the current year gets its own description string.
        textView.setContentDescription(UtcDates.getTodayCalendar().get(1) == year ? // if current year
                String.format(context.getString(R.string.mtrl_picker_navigate_to_current_year_description), Integer.valueOf(year))
                : String.format(context.getString(R.string.mtrl_picker_navigate_to_year_description), Integer.valueOf(year)));
        final CalendarStyle styles = materialCalendar.calendarStyle;
        // A fresh calendar is needed because the loop below overwrites it with each selected day,
        // so the today comparison on the next line must happen before the loop.
        Calendar calendar = UtcDates.getTodayCalendar();
        CalendarItemStyle style = calendar.get(1) == year ? styles.todayYear : styles.year;

        // Any selected day that falls in this year overrides the today or plain style, so the
        // selected style wins over the today style.
        for (Long day : materialCalendar.dateSelector.getSelectedDays()) {
            calendar.setTimeInMillis(day);
            if (calendar.get(1) == year) {
                style = styles.selectedYear;
            }
        }
        style.styleItem(textView);
        textView.setOnClickListener(new YearClickListener(this, year));
    }

    @Override
    public final int getItemCount() {
        return materialCalendar.calendarConstraints.yearSpan;
    }

    /**
     * Treats its argument as a year and reverses the bind mapping: with start Y, an argument of
     * Y+3 gives 3.
     */
    public final int positionOfYear(int position) {
        return position - materialCalendar.calendarConstraints.start.year;
    }
}
