/*
 * RecyclerView adapter that shows time zone entries, one text row per entry, and marks the row
 * whose value matches the session's current time zone. Each bind compares the entry's value with
 * the UserSession time zone, ignoring case. A match gets a highlighted background and a trailing
 * check icon; any other row gets a plain background. Each bind also attaches a
 * SelectionClickListener that carries the entry, the holder and this adapter.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.onair.TimezonesEntity;

import java.util.ArrayList;
import java.util.List;

public final class TimezoneAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final TimezoneSelector.TimezoneItemClickListener listener;
    public ArrayList<TimezonesEntity> items;

    public TimezoneAdapter(Context context, List<TimezonesEntity> list, TimezoneSelector.TimezoneItemClickListener timezoneItemClickListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(timezoneItemClickListener, "timezoneItemClickListener");
        this.context = context;
        this.listener = timezoneItemClickListener;
        // The list must actually be an ArrayList, because any other List fails this cast at
        // construction. The reference is kept rather than copied, so later changes by the caller
        // are seen here.
        this.items = (ArrayList<TimezonesEntity>) list;
        BackstageDatabase.holder.getInstance().timezonesDao();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TimezoneViewHolder holder = (TimezoneViewHolder) viewHolder;
        // The session time zone is read again on every bind, so a change to it shows up as rows
        // are rebound.
        String timezone = UserSession.INSTANCE.getTimeZone();
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "mFilteredList.get(position)");
        TimezonesEntity entity = (TimezonesEntity) item;
        holder.nameView.setText(entity.getLabel());
        // Both strings are lowercased so that, for example, Asia/Kolkata and asia/kolkata count as
        // the same zone. toLowerCase uses the default locale.
        String value = entity.getValue().toLowerCase();
        Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String).toLowerCase()");
        String selected = timezone.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(selected, "this as java.lang.String).toLowerCase()");

        // Both branches set the background and the icon, because recycled holders keep whatever a
        // previous row set.
        if (value.equals(selected)) {
            TextView nameView = holder.nameView;
            Resources resources = this.context.getResources();
            nameView.setBackgroundColor(resources.getColor(R.color.zircon));
            TextView iconView = holder.nameView;
            Context context = this.context;
            iconView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_select), null);
        } else {
            TextView nameView = holder.nameView;
            Resources resources = this.context.getResources();
            nameView.setBackgroundColor(resources.getColor(R.color.white));
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // A new listener is attached on every bind and replaces the one left from the holder's
        // previous row. The trailing 1 selects that listener's kind.
        holder.nameView.setOnClickListener(new SelectionClickListener(entity, holder, this, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the row
        // still takes the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timezone, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.getContext()…_timezone, parent, false)");
        return new TimezoneViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class TimezoneViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public TimezoneViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain a TextView with this id. The lookup is done once per
            // holder, not on every bind.
            View nameTextView = itemView.findViewById(R.id.item_timezone_name_tv);
            Intrinsics.checkNotNullExpressionValue(nameTextView, "itemView.findViewById(R.id.item_timezone_name_tv)");
            this.nameView = (TextView) nameTextView;
        }
    }
}
